/*
 * Lists one store's menu items in a RecyclerView, showing one description per row.
 * onCreateViewHolder inflates item_menu into a MenuViewHolder, which keeps a reference to this
 * adapter and reads storeId and menuItems when its row is tapped. A null list shows no rows.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.rest.model.MenuItem;

import java.util.List;

/**
 * Menu items of one store. storeId is sent along with every item click.
 */
public class MenuAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;

    final String storeId;

    final List<MenuItem> menuItems;

    public MenuAdapter(Context context, String storeId, List<MenuItem> menuItems) {
        this.inflater = LayoutInflater.from(context);
        this.storeId = storeId;
        this.menuItems = menuItems;
    }

    @Override
    public int getItemCount() {
        return menuItems != null ? menuItems.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMenuViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMenuItem((MenuViewHolder) holder, position);
    }

    /**
     * Only the description is bound here; the click handler reads the item's other fields from the
     * same list at tap time.
     */
    public void bindMenuItem(MenuViewHolder holder, int position) {
        holder.text.setText(menuItems.get(position).getDescription());
    }

    public MenuViewHolder createMenuViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_menu, parent, false);
        return new MenuViewHolder(this, v);
    }
}
