/*
 * Shows a list of addresses in a RecyclerView whose rows can be swiped, using a row layout chosen
 * by the caller. onCreateViewHolder inflates that layout into an AddressViewHolder.
 * onBindViewHolder fills the holder's three text views from the Address at that position and, when
 * the row has a swipe layout, registers the row with the swipe item manager. The holder reads this
 * adapter's address list and selectMode to decide what a tap posts, so the list passed in is
 * shared state: removeAddress changes it and notifies the view.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.rest.model.Address;

import java.util.List;

public class AddressAdapter extends RecyclerSwipeAdapter {

    private final LayoutInflater inflater;

    private final int layoutId;

    List<Address> addresses;

    /**
     * Read by AddressViewHolder.onItemClick: true posts a go-to-menu event and false a
     * go-to-add-address event.
     */
    final boolean selectMode;
    
    public AddressAdapter(Context context, int layoutId, List<Address> addresses, boolean selectMode) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.addresses = addresses;
        this.selectMode = selectMode;
    }

    @Override
    public int getItemCount() {
        return addresses != null ? addresses.size() : 0;
        
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAddressViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAddress((AddressViewHolder) holder, position);
    }
    
    public void removeAddress(Address address) {
        // The position is looked up before removing, because afterwards indexOf can no longer find
        // the address; both notifications use that position.
        int position = addresses.indexOf(address);
        addresses.remove(address);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, addresses.size());
    }
    
    public void bindAddress(AddressViewHolder holder, int position) {
        Address address = addresses.get(position);
        
        // For example, street "Oak St" and number "12" give "Oak St, 12", and a neighborhood and
        // city give "neighborhood - city".
        String streetAndNumber = String.format("%s, %s", address.getStreet(), address.getNumber());
        String neighborhoodAndCity = String.format("%s - %s", address.getNeighborhood(), address.getCity());
        
        holder.typeText.setText(address.getType());
        holder.streetText.setText(streetAndNumber);
        holder.neighborhoodText.setText(neighborhoodAndCity);
        
        // Layouts without an address_swipe view leave swipeLayout null, so only swipeable rows are
        // bound to the swipe library's item manager by position.
        if (holder.swipeLayout != null) {
            mItemManger.bindView(holder.itemView, position);

        }
    }
    
    public void setAddresses(List<Address> addresses) {
    	// Only the list reference is replaced; no notify call is made here.
    	this.addresses = addresses;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.address_swipe;
    }
    
    public AddressViewHolder createAddressViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(layoutId, parent, false);
        return new AddressViewHolder(this, v);
    }
}
