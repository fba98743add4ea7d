/*
 * Shows one restaurant unit's photo, address, info, hours and map marker. The unit is either
 * passed in as JSON or is the unit nearest the device. In single-unit mode onCreateView starts the
 * image load and the map at once. In all-units mode the units come from the arguments or from a
 * REST request answered on the event bus, and the first location fix from the map is paired with
 * them to pick the nearest unit, which bindUnit then shows. Two flag pairs gate these steps,
 * imageLoaded with mapReady and locationReady with unitsLoaded, so whichever callback of a pair
 * arrives second does the work.
 */
package com.brivovan.restauranteamerica.ui.fragment.units;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.units.RequestUnitsEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Unit;
import com.brivovan.restauranteamerica.rest.response.RequestUnitsResponse;
import com.brivovan.restauranteamerica.utils.ViewUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class UnitDetailFragment extends Fragment {

    /**
     * Which argument key is present picks the mode in onCreate. The fragment must be built with
     * newInstance or newInstanceForAllUnits, because otherwise getArguments() is null.
     */
    private static final String KEY_UNIT = "key_unit_json";
    private static final String KEY_ALL_UNITS = "key_all_units_json";

    // Views injected by ButterKnife.
    ProgressBar progress;

    /**
     * Views are left package-private so the generated injector can assign them directly.
     */
    LinearLayout layout;

    ImageView image;

    TextView address;

    TextView info;

    TextView time;

    ViewStub emptyViewStub;

    private SupportMapFragment mapFragment;
    /**
     * Set by whichever getMapAsync callback ran last and null until then, so showUnitOnMap and
     * enableLocationTracking are only called from those callbacks.
     */
    GoogleMap map;
    private Unit unit;
    /**
     * Besides choosing the start path, this flag decides, in showUnitOnMap and the image
     * callbacks, between showContent and showEmptyState.
     */
    boolean singleUnit;
    /**
     * Set by the image callback and by showUnitOnMap respectively; the later of the two reveals
     * the layout.
     */
    boolean imageLoaded;
    boolean mapReady;
    /**
     * Holds the first fix from the map's location listener.
     */
    Location location;
    boolean locationReady;
    boolean unitsLoaded;
    /**
     * Null when the units request failed or answered with a code other than 200, which makes
     * findNearestUnit return null.
     */
    private List<Unit> units;

    public UnitDetailFragment() {
    }

    /**
     * The unit JSON is parsed with the RestService Gson in onCreate.
     */
    public static UnitDetailFragment newInstance(final String unitJson) {
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_UNIT, unitJson);

        final UnitDetailFragment unitDetailFragment = new UnitDetailFragment();
        unitDetailFragment.setArguments(bundle);

        return unitDetailFragment;
    }

    /**
     * Takes a serialized RequestUnitsResponse; passing null makes onActivityCreated request the
     * units from the server instead.
     */
    public static UnitDetailFragment newInstanceForAllUnits(final String unitsJson) {
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_ALL_UNITS, unitsJson);

        final UnitDetailFragment unitDetailFragment = new UnitDetailFragment();
        unitDetailFragment.setArguments(bundle);

        return unitDetailFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        singleUnit = getArguments().containsKey(KEY_UNIT);
        if (singleUnit) {
            unit = RestService.getInstance().getGson().fromJson(getArguments().getString(KEY_UNIT), Unit.class);
        }

        imageLoaded = false;
        mapReady = false;

        locationReady = false;
        unitsLoaded = false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        final View root = inflater.inflate(R.layout.fragment_unit_detail, container, false);
        // Must come before showUnitDetails, which writes into the injected views.
        ButterKnife.inject(this, root);

        // The map fragment is added once: a view made again (back from the full map, or after a
        // rotation) reuses the one the child fragment manager kept. Its ready callback takes the
        // single-unit path or the location-tracking path.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        final boolean newMap = mapFragment == null;
        if (newMap) mapFragment = new SupportMapFragment();
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {
                map = googleMap;

                if (singleUnit) {
                    showUnitOnMap();
                } else {
                    enableLocationTracking();
                }
            }
        });

        // getMapAsync was registered on the instance before this add, and its callback fires once
        // the fragment's map exists.
        if (newMap) getChildFragmentManager().beginTransaction().add(R.id.map, mapFragment).commit();

        if (singleUnit) {
            showUnitDetails();
        } else {
            // Registered in onCreateView, which runs before onActivityCreated can call
            // requestUnits, so a listener is in place before the request starts.
            RAEventBus.getInstance().registerListener(this);
        }

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.reset(this);

        // Mirrors the registration in onCreateView, which happens only in all-units mode.
        if (!singleUnit) {
            RAEventBus.getInstance().unregisterListener(this);
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!singleUnit) {
            final String unitsJson = getArguments().getString(KEY_ALL_UNITS, null);
            // A preloaded list marks the units loaded at once. If the location fix came first, the
            // nearest unit is picked here; otherwise the location listener picks it later.
            if (unitsJson != null) {
                final RequestUnitsResponse response = RestService.getInstance().getGson().fromJson(unitsJson, RequestUnitsResponse.class);
                units = response.getUnits();
                unitsLoaded = true;
                if (locationReady) {
                    showNearestUnit();
                }

            } else {
                requestUnits();
            }
        }
    }

    private void requestUnits() {
        final String clientKey = ClientPreferencesManager.getClientKey(getActivity());
        RestService.getInstance().requestUnits(clientKey);
    }

    /**
     * The event bus calls this with the units request result. A failed request still sets
     * unitsLoaded, so the search runs and ends in the empty state.
     */
    @SuppressWarnings("unused")
    public void onEvent(final RequestUnitsEvent event) {
        units = null;

        final RequestUnitsResponse response = event.getResponse();
        if (response != null && response.getCode() == 200) {
            units = event.getResponse().getUnits();
        }

        unitsLoaded = true;
        if (locationReady) {
            showNearestUnit();
        }
    }

    /**
     * In all-units mode singleUnit stays false, so the map callback and the image callbacks both
     * end in showEmptyState. With unit now set, that shows the layout and posts the route event.
     */
    private void bindUnit(final Unit unit) {
        this.unit = unit;

        // Looks up the map fragment of onCreateView so the chosen unit can be placed on it.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // A second callback on the same map is needed because the one from onCreateView went to
        // enableLocationTracking.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {
                map = googleMap;
                showUnitOnMap();
            }
        });

        showUnitDetails();
    }

    /**
     * Runs only once map is set. It centres the camera on the unit at zoom 20 and adds a marker. A
     * tap anywhere on the map posts the unit's own position, not the tapped point, to open the
     * full map.
     */
    void showUnitOnMap() {
        final LatLng latLng = new LatLng(unit.getLatitude(), unit.getLongitude());

        map.setMyLocationEnabled(true);

        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 20);
        map.moveCamera(cameraUpdate);

        // Anchor (0, 1) puts the icon's bottom-left corner on the unit's position.
        final MarkerOptions markerOptions = new MarkerOptions()
                .title(getString(R.string.format_marker, unit.getTitle()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker))
                .anchor(0.0f, 1f)
                .position(latLng);

        map.addMarker(markerOptions);
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(final LatLng tappedPoint) {
                RAEventBus.getInstance().postOpenFullMapEvent(latLng);
            }
        });

        // In single-unit mode the reveal is showContent. In all-units mode it is showEmptyState,
        // which shows the layout because a unit is bound.
        mapReady = true;
        if (imageLoaded) {
            if (singleUnit) {
                showContent();
            } else {
                showEmptyState();
            }
        }
    }

    /**
     * onError also sets imageLoaded, so a failed download still lets the layout appear once the
     * map is ready.
     */
    private void showUnitDetails() {
        Picasso.with(getActivity())
                .load(unit.getImageUrl())
                .into(image, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageLoaded = true;
                        if (mapReady) {
                            if (singleUnit) {
                                showContent();
                            } else {
                                showEmptyState();
                            }
                        }
                    }

                    @Override
                    public void onError() {
                        imageLoaded = true;
                        if (mapReady) {
                            if (singleUnit) {
                                showContent();
                            } else {
                                showEmptyState();
                            }
                        }
                    }
                });

        // The address and the neighbourhood go on two lines.
        address.setText(String.format("%s\n%s", unit.getAddress(), unit.getNeighborhood()));

        final String kids;
        // Only the exact string "1" counts as a kid area; null, "0" or any other value shows it as
        // unavailable.
        if (unit.getKids() != null && unit.getKids().equals("1")) {
            kids = getString(R.string.kid_area_available);
        } else {
            kids = getString(R.string.kid_area_unavailable);
        }

        info.setText(getString(R.string.format_unit_info, unit.getCapacity(), kids, unit.getValet()));
        time.setText(unit.getTime());
    }

    /**
     * The listener removes itself on the first fix, so the nearest unit is computed once from that
     * location and is not updated as the device moves.
     */
    void enableLocationTracking() {
        map.setMyLocationEnabled(true);

        map.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(final Location myLocation) {
                map.setOnMyLocationChangeListener(null);

                location = myLocation;
                locationReady = true;

                if (unitsLoaded) {
                    showNearestUnit();
                }
            }
        });

    }

    /**
     * A null result covers an empty list, a failed request or a missing location, and each of
     * these shows the empty state.
     */
    void showNearestUnit() {
        final Unit nearestUnit = findNearestUnit();

        if (nearestUnit != null) {
            bindUnit(nearestUnit);
        } else {
            showEmptyState();
        }
    }

    /**
     * Scans linearly using Location.distanceTo in metres. For example, distances of 500, 120 and
     * 300 pick the second unit. A tie keeps the earlier unit because the test is strict.
     */
    private Unit findNearestUnit() {
        Unit nearestUnit = null;
        // The first unit always becomes the starting nearest, even at 0 m.
        float distance = 0;

        if (units != null && !units.isEmpty() && location != null) {
            for (final Unit unit : units) {
                // The provider string only labels this Location; distanceTo uses just the latitude
                // and longitude.
                final Location unitLocation = new Location("code");
                unitLocation.setLatitude(unit.getLatitude());
                unitLocation.setLongitude(unit.getLongitude());

                final float unitDistance = location.distanceTo(unitLocation);
                if (nearestUnit == null || unitDistance < distance) {
                    distance = unitDistance;
                    nearestUnit = unit;
                }
            }
        }

        return nearestUnit;
    }

    void showContent() {
        // ButterKnife.reset nulls these views in onDestroyView, so a map or image callback that
        // arrives after the view is gone does nothing.
        if (progress != null && layout != null) {
            progress.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);

            // The route event is posted only while the views still exist.
            RAEventBus.getInstance().postShowTraceRouteEvent(unit);
        }
    }

    void showEmptyState() {
        // A late callback after onDestroyView skips the reveal, as in showContent.
        if (progress == null || layout == null) return;
        progress.setVisibility(View.GONE);

        // unit is null here only when no nearest unit was found.
        if (unit == null) {
            layout.setVisibility(View.GONE);

            // ViewStub.inflate replaces the stub in its parent and works once; a second call on
            // the same stub throws, so this branch expects to run once per view.
            final FrameLayout emptyView = (FrameLayout) emptyViewStub.inflate();
            ViewUtils.showIconMessage(getActivity(),
                    emptyView,
                    R.drawable.ic_wand,
                    R.string.info_reload_located_unit_title,
                    R.string.info_reload_located_unit_body);
        } else {
            layout.setVisibility(View.VISIBLE);

            RAEventBus.getInstance().postShowTraceRouteEvent(unit);
        }
    }
}
