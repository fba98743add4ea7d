// Stand-in for Google Maps' OnMapReadyCallback (no support-library Maps is served).
package com.google.android.gms.maps;

/** Called on the main thread once the map of a SupportMapFragment exists. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
