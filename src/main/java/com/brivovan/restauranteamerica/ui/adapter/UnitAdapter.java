/*
 * Lists units as single-label rows built from the double-line list layout. The list is kept by
 * reference, so the adapter shows whatever that list holds when it is asked. Tapping a row posts a
 * unit-detail event carrying the Unit at that row.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.rest.model.Unit;

import java.util.List;

public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.UnitViewHolder> {

    private final LayoutInflater inflater;
    final List<Unit> units;

    public UnitAdapter(final Context context, final List<Unit> units) {
        inflater = LayoutInflater.from(context);
        // A null list is allowed and yields zero rows. No row is then ever bound or clicked, so
        // the get calls below never see null.
        this.units = units;
    }

    @Override
    public int getItemCount() {
        return units != null ? units.size() : 0;
    }

    @Override
    public UnitViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = inflater.inflate(R.layout.view_simple_list_item_double, parent, false);
        return new UnitViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final UnitViewHolder holder, final int position) {
        // Only the title goes into left_text. The double layout's other text view stays as the
        // layout defines it.
        holder.text.setText(units.get(position).getTitle());
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView text;

        public UnitViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // getLayoutPosition is the row as drawn at tap time, and it indexes the same list used
            // for binding.
            final Unit unit = units.get(getLayoutPosition());
            RAEventBus.getInstance().postUnitDetailEvent(unit);
        }

    }

}
