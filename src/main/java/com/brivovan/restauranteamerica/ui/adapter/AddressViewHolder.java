/*
 * Holds the views of one address row, which ButterKnife fills in the constructor. Taps become
 * event-bus posts for the address at the row's current layout position. When the row has a swipe
 * layout, it is set to pull out from the right edge.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.brivovan.restauranteamerica.bus.RAEventBus;

public class AddressViewHolder extends RecyclerView.ViewHolder {

    SwipeLayout swipeLayout;

    TextView typeText;

    TextView streetText;

    TextView neighborhoodText;

    final AddressAdapter adapter;

    public AddressViewHolder(AddressAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.inject(this, itemView);
        
        if(swipeLayout != null) {
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.setDragEdge(SwipeLayout.DragEdge.Right);
        }
    }

    /**
     * The adapter's selectMode chooses between a go-to-menu event and a go-to-add-address event;
     * both carry the same address.
     */
    public void onItemClick() {
        if (adapter.selectMode) {
            RAEventBus.getInstance().postGoToMenuEvent(
                    adapter.addresses.get(getLayoutPosition()));
        } else {
            RAEventBus.getInstance().postGoToAddAddressEvent(
                    adapter.addresses.get(getLayoutPosition()));
        }
    }

    /**
     * Posts a delete-address event for the row's address; the adapter's list is not changed here.
     */
    public void onDeleteClick() {
        RAEventBus.getInstance().postGoToDeleteAddressEvent(
                adapter.addresses.get(getLayoutPosition()));

    }
}
