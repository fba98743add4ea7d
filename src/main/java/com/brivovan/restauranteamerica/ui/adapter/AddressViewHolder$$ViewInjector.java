/*
 * Binds the views of an address row into an AddressViewHolder and wires its click handlers. The
 * swipe layout and the delete button are looked up as optional, so a layout without them leaves
 * swipeLayout null and gets no delete listener. The type, street, neighborhood and item views are
 * required. reset clears the view fields but leaves the click listeners in place.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

// ButterKnife finds this class through the holder's class name plus "$$ViewInjector".
public class AddressViewHolder$$ViewInjector<T extends AddressViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.address_swipe, null);
        target.swipeLayout = finder.castView(view, R.id.address_swipe, "field 'swipeLayout'");
        view = finder.findRequiredView(source, R.id.address_type, "field 'type'");
        target.typeText = finder.castView(view, R.id.address_type, "field 'type'");
        view = finder.findRequiredView(source, R.id.address_street, "field 'street'");
        target.streetText = finder.castView(view, R.id.address_street, "field 'street'");
        view = finder.findRequiredView(source, R.id.address_neighborhood, "field 'neighborhood'");
        target.neighborhoodText = finder.castView(view, R.id.address_neighborhood, "field 'neighborhood'");
        // A tap anywhere on the row reaches onItemClick through a debouncing listener.
        view = finder.findRequiredView(source, R.id.address_item, "method 'onItemClick'");
        view.setOnClickListener(new AddressViewHolderItemClickListener(this, target));
        view = finder.findOptionalView(source, R.id.address_delete, null);
        // Only rows whose layout has a delete button get a delete listener.
        if (view != null) {
             view.setOnClickListener(new AddressViewHolderDeleteClickListener(this, target));
        }
    }

    @Override
    public void reset(T target) {
        target.swipeLayout = null;
        target.typeText = null;
        target.streetText = null;
        target.neighborhoodText = null;
    }
}
