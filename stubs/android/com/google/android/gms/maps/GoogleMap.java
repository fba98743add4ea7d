// Stand-in for Google Maps' GoogleMap (no support-library Maps is served): keeps camera and markers and draws them plainly.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map is a flat grid of degrees around the camera target: 256 px per 360 degrees at zoom 0,
 * doubling with each zoom level. Markers are red dots with their titles; a tap reports the point
 * under it.
 */
public class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    final View view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private LatLng target = new LatLng(0, 0);
    private float zoom;
    private boolean myLocationEnabled;
    private float touchX = -1;
    private float touchY = -1;
    private OnMapClickListener mapClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;

    GoogleMap(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(14 * density);
        view = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawMap(canvas);
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                touchX = event.getX();
                touchY = event.getY();
                return super.onTouchEvent(event);
            }
        };
        view.setBackgroundColor(Color.rgb(229, 227, 223));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click without a touch (performClick) reports the centre.
                if (mapClickListener != null) {
                    // Taps map to coordinates on a flat grid of degrees here, while the real map
                    // projects them with Web Mercator, so latitudes far from the centre differ.
                    mapClickListener.onMapClick(touchX < 0 ? target : new LatLng(
                            target.latitude - (touchY - v.getHeight() / 2f) / pixelsPerDegree(),
                            target.longitude + (touchX - v.getWidth() / 2f) / pixelsPerDegree()));
                }
            }
        });
    }

    /** Turns the my-location layer on or off. */
    public void setMyLocationEnabled(boolean enabled) {
        // Only a flag is stored here, and nothing is drawn; the real GoogleMap shows the
        // my-location layer and throws a SecurityException without location permission.
        myLocationEnabled = enabled;
    }

    /** Moves the camera. */
    public void moveCamera(CameraUpdate cameraUpdate) {
        target = cameraUpdate.target;
        zoom = cameraUpdate.zoom;
        view.invalidate();
    }

    public void addMarker(MarkerOptions markerOptions) {
        markers.add(markerOptions);
        view.invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /**
     * With the my-location layer on, the listener gets the device's newest last known location,
     * on the main thread, if the LocationManager has one.
     */
    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
        // The listener is called once with the last known location, unlike the real map, which
        // keeps reporting location changes.
        if (myLocationEnabled && listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    LocationManager locationManager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
                    Location location = null;
                    for (String provider : locationManager.getProviders(true)) {
                        Location last = locationManager.getLastKnownLocation(provider);
                        if (last != null && (location == null || last.getTime() > location.getTime())) {
                            location = last;
                        }
                    }
                    if (location != null && myLocationChangeListener != null) {
                        myLocationChangeListener.onMyLocationChange(location);
                    }
                }
            });
        }
    }

    private float pixelsPerDegree() {
        return (float) (256 * Math.pow(2, zoom) / 360) * density;
    }

    void drawMap(Canvas canvas) {
        for (MarkerOptions marker : markers) {
            float x = view.getWidth() / 2f + (float) (marker.getPosition().longitude - target.longitude) * pixelsPerDegree();
            float y = view.getHeight() / 2f - (float) (marker.getPosition().latitude - target.latitude) * pixelsPerDegree();
            paint.setColor(Color.rgb(211, 47, 47));
            canvas.drawCircle(x, y, 8 * density, paint);
            if (marker.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(marker.getTitle(), x + 12 * density, y + 5 * density, paint);
            }
        }
    }
}
