/*
 * Tests Home as the launcher opens it. Each test logs in a new client, reads its profile from the
 * backend, stores it, and builds Home from the intent the launcher starts. The helpers run the
 * main looper after each click so debounced listeners take the next click. They read the screen a
 * tap opened by draining the queue of started intents. They step the drawer's slide frame by
 * frame. The tests cover the screens the dashboard items open, the drawer header and the sections
 * that switch the dashboard, and the highlights pager filling with images.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.brivovan.restauranteamerica.AppTestBase;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.response.RequestProfileResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home from the launcher: the dashboard, the drawer and its sections, the highlights. */
public class HomeActivityTest extends AppTestBase {

    /**
     * Set only by startHome, so every test calls startHome before any helper touches the activity.
     */
    private HomeActivity home;

    /** Starts the app from its launcher, logged in and with the profile stored as log-in does. */
    private String startHome() throws Exception {
        // The address comes back to the caller so the drawer test can compare it with the header.
        String email = logInNewClient();
        // The profile route takes the stored client id and key as path segments after a base read
        // from a system property.
        URL profile = new URL(System.getProperty("restauranteamerica.endpoint") + "/cliente-dados/"
                + ClientPreferencesManager.getClientId(app) + "/"
                + ClientPreferencesManager.getClientKey(app));
        // "\\A" matches only at the start of input, so next() returns the whole reply as one
        // token.
        String reply = new Scanner(profile.openStream(), "UTF-8").useDelimiter("\\A").next();
        // Stored before Home is built, because Home's drawer header shows the stored profile.
        ClientPreferencesManager.saveProfile(app, RestService.getInstance().getGson()
                .fromJson(reply, RequestProfileResponse.class).getProfileData());
        // Only created: its onCreate already starts the next screen, and that intent then builds
        // Home.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();
        // setup runs create, start, post-create, resume and visible, so Home's views exist and
        // take clicks.
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity())
                .setup().get();
        return email;
    }

    /** Taps a view and lets the tap's debounce pass. */
    private void tap(int id) {
        home.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen the last tap opened (a Home that an earlier test left on the bus opens it too). */
    private Intent opened() {
        // Null stays the result when the tap started nothing, and opened().getComponent() then
        // throws.
        Intent opened = null;
        // The loop empties the queue and keeps the last intent, so starts left over from earlier
        // taps are not mistaken for this one.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            opened = next;
        }
        return opened;
    }

    private String openedScreen() {
        // The short name is relative to the app package, such as ".ui.activity.DeliveryActivity",
        // which is the form the asserts expect.
        return opened().getComponent().getShortClassName();
    }

    private void drawerRow(int position) {
        ((RecyclerView) home.findViewById(R.id.drawer_recycler_view)).getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the toolbar's home icon. */
    private void tapHomeIcon() {
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        // The navigation button is an ImageView child of the toolbar, and clicking each ImageView
        // child presses it; nothing idles here, because drawerOpen moves the clock.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageView) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Lets the drawer slide to rest, frame by frame; returns whether it is open. */
    private boolean drawerOpen() {
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.activity_home_navigation_drawer);
        // One hundred frames of 16 ms move the clock about 1.6 seconds. computeScroll advances the
        // drawer's scroller each frame, so the slide finishes and isDrawerOpen shows where it came
        // to rest.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(Gravity.START);
    }

    private MaterialMenuDrawable.IconState homeIcon() {
        // The cast holds because Home sets a MaterialMenuDrawable as the navigation icon; the
        // drawer test expects ARROW with the drawer open and BURGER with it closed.
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        return ((MaterialMenuDrawable) toolbar.getNavigationIcon()).getIconState();
    }

    @Test
    public void dashboardOpensDeliveryNearestUnitAndGreat() throws Exception {
        // The dashboard starts on its delivery section, where the three items open delivery, the
        // nearest unit and the loyalty screen.
        startHome();
        tap(R.id.first_item);
        assertEquals(".ui.activity.DeliveryActivity", openedScreen());
        tap(R.id.second_item);
        assertEquals(".ui.activity.UnitActivity", openedScreen());
        tap(R.id.third_item);
        assertEquals(".ui.activity.GreatActivity", openedScreen());
    }

    @Test
    public void drawerShowsTheClientAndItsSections() throws Exception {
        String email = startHome();
        // Opening the drawer through the icon also turns the icon into an arrow.
        tapHomeIcon();
        assertTrue(drawerOpen());
        assertEquals(MaterialMenuDrawable.IconState.ARROW, homeIcon());
        assertEquals("Maria Souza", ((TextView) home.findViewById(R.id.drawer_name)).getText());
        assertEquals("(11) 98765-4321", ((TextView) home.findViewById(R.id.drawer_phone)).getText());
        assertEquals(email, ((TextView) home.findViewById(R.id.drawer_email)).getText().toString());

        // Row 1 switches the dashboard to the loyalty section: the toolbar gets a logo, the first
        // item reads Vouchers, and the second item opens a screen with key_great_section set to 2.
        drawerRow(1);
        assertNotNull(((Toolbar) home.findViewById(R.id.toolbar)).getLogo());
        assertEquals("Vouchers", ((TextView) home.findViewById(R.id.first_item)).getText());
        tap(R.id.second_item);
        assertEquals(2, opened().getIntExtra("key_great_section", -1));

        // Row 0 brings back the delivery section and closes the drawer, and the icon turns back to
        // a burger.
        drawerRow(0);
        assertEquals("Delivery", ((TextView) home.findViewById(R.id.first_item)).getText());
        assertFalse(drawerOpen());
        assertEquals(MaterialMenuDrawable.IconState.BURGER, homeIcon());
        tap(R.id.drawer_profile_layout);
        assertEquals(".ui.activity.ProfileActivity", openedScreen());
    }

    @Test
    public void highlightsShowInPagesWithTheirImages() throws Exception {
        startHome();
        // Row 3 shows the highlights. Each check moves the clock 100 ms so delayed image loads are
        // delivered, and waits for two pages with the first one's image set.
        drawerRow(3);
        waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            ViewPager pager = (ViewPager) home.findViewById(R.id.highlights_pager);
            return pager != null && pager.getChildCount() == 2
                    && ((ImageView) pager.getChildAt(0)).getDrawable() != null;
        });
        assertEquals(2, ((ViewPager) home.findViewById(R.id.highlights_pager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.highlights_indicator).getVisibility());
    }
}
