package com.brivovan.restauranteamerica.ui.fragment.units;

import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

class UnitDetailFragment$2
        implements GoogleMap.OnMapClickListener {

    final UnitDetailFragment fragment;
    final LatLng latLng;

    UnitDetailFragment$2(final UnitDetailFragment unitdetailfragment, final LatLng latLng) {
        super();
        fragment = unitdetailfragment;
        this.latLng = latLng;
    }

    /**
     * The tapped point is ignored. The unit position captured at construction is always posted.
     */
    @Override
    public void onMapClick(final LatLng latlng) {
        RAEventBus.getInstance().postOpenFullMapEvent(latLng);
    }
}
