/*
 * ArrayAdapter for auto-complete suggestions that shows each item in the ac_item text view and
 * marks at most one row as activated, so the row layout can style the chosen entry.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.brivovan.restauranteamerica.R;

import java.util.List;

public class AutoCompleteAdapter<T> extends ArrayAdapter<T> {
    
    /**
     * Null means no row is selected; setSelectedPosition(null) clears the mark.
     */
    private Integer selectedPosition = null;

    public AutoCompleteAdapter(Context context, List<T> objects) {
        super(context, R.layout.item_ac_item, R.id.ac_item, objects);
    }

    public AutoCompleteAdapter(Context context, T[] objects) {
        super(context, R.layout.item_ac_item, R.id.ac_item, objects);
    }

    private boolean isSelected(int position) {
        return selectedPosition != null && selectedPosition == position;
    }

    public void setSelectedPosition(Integer selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        // Activated is set on every call, not only for the selected row, so a recycled view drops
        // an old mark.
        v.setActivated(isSelected(position));
        return v;
    }
}
