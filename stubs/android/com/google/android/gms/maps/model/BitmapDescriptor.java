// Stand-in for Google Maps' BitmapDescriptor (no support-library Maps is served).
package com.google.android.gms.maps.model;

/** A marker image, kept as its drawable resource id. */
public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
