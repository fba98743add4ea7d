/*
 * Shows restaurant units in UnitDetailFragment, either one unit or all nearby units, depending on
 * the intent extras written by the two static factories. While registered on RAEventBus it reacts
 * to three events: a route event stores the chosen unit and reveals the route button, a map event
 * pushes a full map centred on a location, and a logout result closes the activity. selectedUnit
 * connects ShowTraceRouteEvent to openRouteInMaps, and the route button does nothing until a unit
 * has been stored.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.authentication.LogOutEvent;
import com.brivovan.restauranteamerica.bus.event.units.OpenFullMapEvent;
import com.brivovan.restauranteamerica.bus.event.units.ShowTraceRouteEvent;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Unit;
import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;
import com.brivovan.restauranteamerica.rest.response.RequestUnitsResponse;
import com.brivovan.restauranteamerica.ui.fragment.units.UnitDetailFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

public class UnitActivity extends AbstractBaseActivity {

    /**
     * Stores the unit's title separately for the toolbar and the whole unit as Gson JSON for the
     * fragment; unit must be non-null because getTitle is called on it.
     */
    public static Intent createUnitIntent(Context context,
                                          Unit unit) {
        Intent intent = new Intent(context, UnitActivity.class);
        intent.putExtra("key_unit_title", unit.getTitle());
        intent.putExtra("key_unit_json", RestService.getInstance().getGson().toJson(unit, Unit.class));
        return intent;
    }

    /**
     * A null response leaves out the JSON extra, so loadUnitFragment passes null to the fragment;
     * key_nearby is set in every case and chooses the all-units path.
     */
    public static Intent createAllUnitsIntent(Context context,
                                              RequestUnitsResponse requestUnitsResponse) {
        Intent intent = new Intent(context, UnitActivity.class);
        if (requestUnitsResponse != null) {
            intent.putExtra("key_all_units_json", RestService.getInstance().getGson().toJson(requestUnitsResponse, RequestUnitsResponse.class));
        }
        intent.putExtra("key_nearby", true);
        return intent;
    }

    /**
     * Bound with its click listener by UnitActivity$$ViewInjector; it becomes visible only after a
     * ShowTraceRouteEvent with a non-null unit.
     */
    FloatingActionButton routeButton;

    private Unit selectedUnit;

    private void loadUnitFragment() {
        // An intent without key_nearby defaults to false and takes the single-unit path, which
        // reads the title and JSON extras from createUnitIntent.
        if (getIntent().getBooleanExtra("key_nearby", false)) {
            showFragment(UnitDetailFragment.newInstanceForAllUnits(getIntent().getStringExtra("key_all_units_json")), R.string.title_activity_nearby_restaurants);
        } else {
            String unitTitle = getIntent().getStringExtra("key_unit_title");
            showFragmentWithTitle(UnitDetailFragment.newInstance(getIntent().getStringExtra("key_unit_json")), unitTitle);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_unit;
    }

    @Override
    protected int getToolbarColor() {
        return getResources().getColor(R.color.materialWhite);
    }

    @Override
    protected MaterialMenuDrawable.IconState getInitialIconState() {
        return MaterialMenuDrawable.IconState.ARROW;
    }

    @Override
    protected void onHomePressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int stackSize = fragmentManager.getBackStackEntryCount();
        // Unlike the profile screen, it leaves the title unchanged when popping.
        if (stackSize == 0) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Builds a maps URL whose destination is the selected unit's coordinates and hands it to
     * ACTION_VIEW. Example: latitude 10.5 and longitude 20.25 give daddr=10.5,20.25. With no unit
     * selected the tap is ignored.
     */
    public void openRouteInMaps() {
        if (selectedUnit != null) {
            String uri = String.format("http://maps.google.com/maps?daddr=%s,%s", selectedUnit.getLatitude(), selectedUnit.getLongitude());
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so the handlers below receive events only while
        // the activity exists.
        RAEventBus.getInstance().registerListener(this);
        loadUnitFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RAEventBus.getInstance().unregisterListener(this);
    }

    public void onEvent(LogOutEvent event) {
        BaseStringResponse response = event.getResponse();
        // A 200 or 401 result closes this screen as well; other results are ignored here without a
        // message.
        if (response != null && (response.getCode() == 200 || response.getCode() == 401)) {
            finish();
        }
    }

    /**
     * Pushes a new map fragment titled with the activity's current title. When the map is ready,
     * it turns on the my-location layer, zooms the camera to level 15 on the event's location and
     * places a pin there. The anchor (0, 1) puts the pin image's bottom-left corner on that point.
     */
    public void onEvent(final OpenFullMapEvent event) {

        SupportMapFragment supportMapFragment = new SupportMapFragment();
        supportMapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                googleMap.setMyLocationEnabled(true);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(event.getLocation(), 15.0f));
                googleMap.addMarker(new MarkerOptions()
                        .title(getString(R.string.message_you_are_here, getTitle()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_unit))
                        .anchor(0.0f, 1.0f)
                        .position(event.getLocation()));
            }
        });
        pushFragmentWithTitle(supportMapFragment, getTitle().toString());
    }

    public void onEvent(ShowTraceRouteEvent event) {
        // A null unit clears the selection but leaves the button's visibility unchanged, so a
        // visible button then does nothing when tapped.
        selectedUnit = event.getUnit();
        if (selectedUnit != null) {
            routeButton.setVisibility(View.VISIBLE);
        }
    }

}
