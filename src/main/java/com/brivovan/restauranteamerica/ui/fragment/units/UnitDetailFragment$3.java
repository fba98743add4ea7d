package com.brivovan.restauranteamerica.ui.fragment.units;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;

class UnitDetailFragment$3
        implements GoogleMap.OnMyLocationChangeListener {

    final UnitDetailFragment fragment;

    UnitDetailFragment$3(final UnitDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onMyLocationChange(final Location location) {
        // Only the first fix is used: the listener removes itself, so the nearest unit is chosen
        // once.
        fragment.map.setOnMyLocationChangeListener(null);

        fragment.location = location;
        fragment.locationReady = true;

        if (fragment.unitsLoaded) {
            fragment.showNearestUnit();
        }
    }
}
