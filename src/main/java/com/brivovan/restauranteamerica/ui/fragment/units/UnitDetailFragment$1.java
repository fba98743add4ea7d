package com.brivovan.restauranteamerica.ui.fragment.units;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class UnitDetailFragment$1
        implements OnMapReadyCallback {

    final UnitDetailFragment fragment;

    UnitDetailFragment$1(final UnitDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Map-ready callback for the map added in onCreateView. Single-unit mode places the unit;
     * all-units mode starts waiting for a location fix.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        fragment.map = googleMap;

        if (fragment.singleUnit) {
            fragment.showUnitOnMap();
        } else {
            fragment.enableLocationTracking();
        }
    }
}
