/*
 * Holds a menu row's description view and makes the whole row clickable. A tap looks up the item
 * at the row's current layout position and posts a go-to-product-groups event on the event bus.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.rest.model.MenuItem;

public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	final MenuAdapter adapter;
	
    TextView text;

    public MenuViewHolder(MenuAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        ButterKnife.inject(this, v);
        // The holder itself is the row's click listener, so a tap anywhere on the row reaches
        // onClick.
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The item's product group id is sent with the store's id, its description as the title
        // and its image.
        MenuItem item = adapter.menuItems.get(getLayoutPosition());
        String groupId = item.getProductGroupId();
        String title = item.getDescription();
        String imageUrl = item.getImageUrl();
        RAEventBus.getInstance().postGoToProductGroupsEvent(adapter.storeId, groupId, title, imageUrl);
    }
}
