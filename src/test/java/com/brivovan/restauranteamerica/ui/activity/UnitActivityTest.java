/*
 * Drives the restaurant-unit screens under Robolectric: opening a unit from Home's list, from the
 * dashboard, from the list's nearest-unit menu item, and from intents built by hand. Each test
 * first logs in a new client through AppTestBase. The location tests place the device before any
 * activity is built. The helpers work in a chain: homeOnUnitList taps the drawer and waits for the
 * rows, a click records an intent, and shown() turns that intent into a running UnitActivity.
 * waitWithTime keeps moving the main looper's clock while it waits, so delayed work can finish.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivovan.restauranteamerica.AppTestBase;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Unit;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The restaurants from Home: the list, a unit's detail, its maps and route, and the nearest unit. */
public class UnitActivityTest extends AppTestBase {

    /** Like waitFor, letting time pass too: Picasso hands its images on in timed batches. */
    private static void waitWithTime(final Callable<Boolean> condition) throws Exception {
        // Before each check, the main looper runs the tasks due within the next 100 ms, so work
        // posted with a delay gets its turn while waitFor repeats the check.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    /** The device's position, as the location manager last knew it. */
    private void locateDeviceAt(double latitude, double longitude) {
        // The permission is granted before the location is placed, since reading the device's
        // location needs ACCESS_FINE_LOCATION.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The time matters wherever the newest of several last known locations is chosen, as the
        // map's my-location lookup does by comparing getTime().
        location.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are listed by getProviders(true), so with GPS left disabled this
        // location would never be read.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Starts the unit screen and waits for its photo and map to be in. */
    private static UnitActivity shown(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume; the caller has already
        // built the intent with its extras.
        final UnitActivity activity = Robolectric.buildActivity(UnitActivity.class, intent).setup().get();
        // The detail layout turns visible only once the unit is loaded, and the image assertions
        // made by callers rely on this wait having passed.
        waitWithTime(() -> activity.findViewById(R.id.unit_detail_layout).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(UnitActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Home, with the drawer's restaurants row tapped and the list in. */
    private static HomeActivity homeOnUnitList() throws Exception {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RecyclerView) home.findViewById(R.id.drawer_recycler_view)).getChildAt(2).performClick();
        // The list view is added only after the drawer tap, so it is null-checked before its
        // children are counted; three rows is the number of units the test data returns.
        waitFor(() -> home.findViewById(R.id.list_recycler_view) != null
                && ((RecyclerView) home.findViewById(R.id.list_recycler_view)).getChildCount() == 3);
        return home;
    }

    @Test
    public void listOpensDetailFullMapAndRoute() throws Exception {
        logInNewClient();
        HomeActivity home = homeOnUnitList();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.list_recycler_view);
        // The second row, index 1, is the Pinheiros unit that the rest of this test expects.
        assertEquals("Pinheiros", ((TextView) list.getChildAt(1).findViewById(R.id.left_text)).getText());
        list.getChildAt(1).performClick();

        // Robolectric only records the intent a click starts, so shown() has to build the
        // UnitActivity from that intent.
        UnitActivity unit = shown(shadowOf(home).getNextStartedActivity());
        assertNotNull(((ImageView) unit.findViewById(R.id.unit_detail_image)).getDrawable());
        assertEquals("Rua dos Pinheiros, 800\nPinheiros", text(unit, R.id.unit_detail_address));
        // The kids field is written as sim/não, while the valet value is shown as received; here
        // the result is "não" and "Não".
        assertEquals("Capacidade: 140 pessoas\nÁrea kids: não\nManobrista: Não",
                text(unit, R.id.unit_detail_info));
        assertEquals(View.VISIBLE, unit.findViewById(R.id.route).getVisibility());

        ((ViewGroup) unit.findViewById(R.id.map)).getChildAt(0).performClick();
        // Running the pending main-looper tasks lets the fragment change made by the map click
        // take effect before the container is inspected.
        ShadowLooper.idleMainLooper();
        assertTrue(unit.getSupportFragmentManager().findFragmentById(R.id.container)
                instanceof SupportMapFragment);

        unit.findViewById(R.id.route).performClick();
        // Lets ButterKnife's tap debounce, which is static, end within this test.
        ShadowLooper.idleMainLooper();
        Intent route = shadowOf(unit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        // The destination is the Pinheiros unit's latitude and longitude, joined by a comma, in
        // the daddr query.
        assertEquals("http://maps.google.com/maps?daddr=-23.5667,-46.692", route.getDataString());
    }

    @Test
    public void dashboardShowsTheNearestUnit() throws Exception {
        logInNewClient();
        // This point lies closer to the Moema unit than to the others, so the dashboard's
        // nearest-unit item must open Moema.
        locateDeviceAt(-23.598, -46.665);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.second_item).performClick();
        UnitActivity unit = shown(shadowOf(home).getNextStartedActivity());
        assertEquals("Av. Ibirapuera, 2300\nMoema", text(unit, R.id.unit_detail_address));
        assertEquals(View.VISIBLE, unit.findViewById(R.id.route).getVisibility());
    }

    @Test
    public void nearestUnitChoice() throws Exception {
        logInNewClient();
        // From the list's menu item, standing at the first unit (0 m away) picks it.
        locateDeviceAt(-23.5614, -46.6559);
        HomeActivity home = homeOnUnitList();
        shadowOf(home).clickMenuItem(R.id.action_all_units);
        UnitActivity unit = shown(shadowOf(home).getNextStartedActivity());
        assertEquals("Av. Paulista, 1500\nBela Vista", text(unit, R.id.unit_detail_address));

        // No unit to choose from: the reload message.
        Intent noUnits = new Intent(app, UnitActivity.class).putExtra("key_nearby", true)
                .putExtra("key_all_units_json", "{\"code\":200,\"response\":[]}");
        // shown() can't be used here, because with an empty list the detail layout stays hidden
        // and its wait would never end.
        final UnitActivity none = Robolectric.buildActivity(UnitActivity.class, noUnits).setup().get();
        // The progress view going GONE marks the point where the empty unit list has been handled.
        waitFor(() -> none.findViewById(R.id.unit_detail_progress).getVisibility() == View.GONE);
        assertEquals(View.GONE, none.findViewById(R.id.unit_detail_layout).getVisibility());
        ViewGroup screen = (ViewGroup) none.findViewById(R.id.unit_detail_progress).getParent();
        // The empty view is taken to be the last child of the screen that holds the progress view,
        // with its message in its first child.
        ViewGroup emptyView = (ViewGroup) screen.getChildAt(screen.getChildCount() - 1);
        String message = ((TextView) emptyView.getChildAt(0)).getText().toString();
        assertTrue(message.startsWith("Unidade não localizada"));
    }

    @Test
    public void unitInfoAndHours() {
        // The app's own Gson instance parses the res_* fields; the escaped \n becomes a real line
        // break inside res_horario.
        Unit unit = RestService.getInstance().getGson().fromJson("{\"res_capacidade\":90,\"res_kids\":\"1\","
                + "\"res_valet\":\"Não\",\"res_horario\":\"Seg a sex: 11h às 15h\\nSáb: fechado\","
                + "\"res_latitude\":-23.5,\"res_longitude\":-46.6}", Unit.class);
        // No wait follows setup, so the info and hours texts must be filled from the passed Unit
        // while the activity is set up.
        UnitActivity activity = Robolectric.buildActivity(UnitActivity.class,
                UnitActivity.createUnitIntent(app, unit)).setup().get();
        // res_kids "1" gives "sim", and res_valet's "Não" is shown as given.
        assertEquals("Capacidade: 90 pessoas\nÁrea kids: sim\nManobrista: Não",
                text(activity, R.id.unit_detail_info));
        assertEquals("Seg a sex: 11h às 15h\nSáb: fechado", text(activity, R.id.unit_detail_time));
    }
}
