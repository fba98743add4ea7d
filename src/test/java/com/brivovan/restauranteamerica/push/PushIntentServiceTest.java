/*
 * Drives the push service with a title and a JSON payload, then finds the notification it posted
 * and checks what its tap starts. The payload's "tipo" picks the kind: vouchers and badges need a
 * logged-in client and open GreatActivity, while URLs go through OpenUrlIntentService even when no
 * one is logged in. Voucher pushes are also checked against what the backend says the client has
 * earned. Each push call waits for the service to stop itself, so later assertions see the
 * finished notification.
 */
package com.brivovan.restauranteamerica.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brivovan.restauranteamerica.AppTestBase;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.ui.activity.GreatActivity;
import com.brivovan.restauranteamerica.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push arrives as the push SDK starts PushIntentService; the tests check the notification and its tap. */
public class PushIntentServiceTest extends AppTestBase {

    private NotificationManager notifications;

    @Before
    public void setUp() {
        // Every notification the service posts is read back through this manager's shadow.
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Other tests leave a Home behind; here Home is not running unless a test says so.
        HomeActivity.isActive = false;
    }

    /** Starts the push service with the payload, waits for it; returns the notification so titled, or null. */
    private Notification push(String title, String payload) throws Exception {
        // The "u" extra carries the payload JSON, and the title is what the notification is later
        // found by.
        Intent intent = new Intent(app, PushIntentService.class).putExtra("title", title)
                .putExtra("u", payload);
        final PushIntentService service = Robolectric.buildService(PushIntentService.class, intent)
                .create().startCommand(0, 1).get();
        // The service stops itself once it has handled the push, so waiting for that means the
        // notification, if any, is already posted.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            // The push title ends up as the notification's content text, so that is what the match
            // compares.
            if (title.equals(shadowOf(notification).getContentText())) {
                return notification;
            }
        }
        return null;
    }

    /** The intents a tap on the notification starts, in stack order. */
    private static Intent[] tap(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntents();
    }

    /** Links a social network at the backend, which earns the client voucher 2. */
    private void earnVoucher() throws Exception {
        post("/cliente-redes-sociais/" + ClientPreferencesManager.getClientId(app) + "/"
                + ClientPreferencesManager.getClientKey(app), "pa_FacebookID=1001");
    }

    @Test
    public void voucherPushOpensTheVoucherOverHome() throws Exception {
        logInNewClient();
        earnVoucher();
        // With Home not running, the tap rebuilds the stack: Home first, then the voucher screen
        // on top of it.
        Intent[] opens = tap(push("Seu voucher chegou", "{\"tipo\":\"V\",\"id\":2}"));
        assertEquals(HomeActivity.class.getName(), opens[0].getComponent().getClassName());
        assertEquals(GreatActivity.class.getName(), opens[1].getComponent().getClassName());
        // Section 0 of GreatActivity is the voucher one, and the voucher's JSON is passed along
        // whole.
        assertEquals(0, opens[1].getIntExtra("key_great_section", -1));
        assertTrue(opens[1].getStringExtra("key_great_json").contains("10% de desconto"));
    }

    @Test
    public void badgePushOpensTheBadge() throws Exception {
        logInNewClient();
        // With Home already up, the tap starts only the badge screen, so there is one intent and
        // no Home under it.
        HomeActivity.isActive = true;
        Intent[] opens = tap(push("Nova conquista", "{\"tipo\":\"B\",\"id\":\"1\"}"));
        assertEquals(1, opens.length);
        assertEquals(2, opens[0].getIntExtra("key_great_section", -1));
        assertTrue(opens[0].getStringExtra("key_great_json").contains("Bem-vindo"));
    }

    @Test
    public void waitingNotificationsEachOpenTheirOwnItem() throws Exception {
        logInNewClient();
        Notification first = push("Conquista 1", "{\"tipo\":\"B\",\"id\":\"1\"}");
        Notification second = push("Conquista 3", "{\"tipo\":\"B\",\"id\":\"3\"}");
        assertTrue(tap(first)[1].getStringExtra("key_great_json").contains("Bem-vindo"));
        assertTrue(tap(second)[1].getStringExtra("key_great_json").contains("Conectado"));
        PendingIntent firstUrl = push("Site 1", "{\"tipo\":\"U\",\"url\":\"example.com/1\"}").contentIntent;
        push("Site 2", "{\"tipo\":\"U\",\"url\":\"example.com/2\"}");
        // The first URL keeps its own address even after a second URL push, and its missing scheme
        // becomes http.
        assertEquals("http://example.com/1", openUrl(shadowOf(firstUrl).getSavedIntent()));
    }

    /** Runs the URL service as a tap does, with a browser installed; returns the address the browser gets. */
    private String openUrl(Intent tap) throws Exception {
        // A fake browser with a VIEW filter for http and https lets the URL intent resolve to an
        // activity.
        ComponentName browser = new ComponentName("browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        Robolectric.buildService(OpenUrlIntentService.class, tap).create().startCommand(0, 1);
        // The URL service starts the browser asynchronously, so the test waits until an activity
        // start is queued.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void urlPushOpensTheUrl() throws Exception {
        PendingIntent tap = push("Promoção", "{\"tipo\":\"U\",\"url\":\"https://example.com/promo\"}")
                .contentIntent;
        // A URL tap goes to a service, not straight to an activity.
        assertTrue(shadowOf(tap).isServiceIntent());
        assertEquals("https://example.com/promo", openUrl(shadowOf(tap).getSavedIntent()));
    }

    @Test
    public void urlWithoutSchemeOpensAsHttp() throws Exception {
        assertEquals("http://example.com/promo",
                openUrl(OpenUrlIntentService.createIntent(app, "example.com/promo")));
    }

    @Test
    public void loggedOutClientGetsOnlyUrlPushes() throws Exception {
        // Without a logged-in client a voucher push shows nothing, but a URL push still does.
        assertNull(push("Voucher", "{\"tipo\":\"V\",\"id\":2}"));
        assertNotNull(push("Site", "{\"tipo\":\"U\",\"url\":\"example.com\"}"));
    }

    @Test
    public void otherPayloadsShowNothing() throws Exception {
        logInNewClient();
        earnVoucher();
        // An unknown "tipo" shows nothing even when the payload also has an id and a URL.
        assertNull(push("Outro tipo", "{\"tipo\":\"X\",\"id\":2,\"url\":\"example.com\"}"));
        // Voucher 1 is not earned: the push asks for that one only.
        assertNull(push("Outro voucher", "{\"tipo\":\"V\",\"id\":1}"));
    }
}
