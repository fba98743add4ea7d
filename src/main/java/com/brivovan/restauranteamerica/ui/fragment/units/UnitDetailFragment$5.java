package com.brivovan.restauranteamerica.ui.fragment.units;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class UnitDetailFragment$5
        implements OnMapReadyCallback {

    final UnitDetailFragment fragment;

    UnitDetailFragment$5(final UnitDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Used after the nearest unit is bound. It places that unit on the map regardless of the mode.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        fragment.map = googleMap;
        fragment.showUnitOnMap();
    }
}
