/*
 * Tests the loyalty screens (vouchers, badges and linking social networks) and the profile's
 * social row, each reached from the launcher through Home. Every test logs in a new client first.
 * link writes networks straight to the backend, so the app sees them on its next load. Each screen
 * is built from the intent the one before it started. Checks join a view tree's shown texts into
 * one newline-separated string. They wait with the main clock moving, so fragments and image loads
 * come in.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivovan.restauranteamerica.AppTestBase;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vouchers (J14), badges (J15) and linking social networks (J16), from the app's start. */
public class LoyaltyTest extends AppTestBase {

    /**
     * Formats today plus the given days as dd/MM/yyyy. date(60) is the voucher's validity and
     * date(0) a badge unlocked today.
     */
    private static String date(int days) {
        return LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    /** Builds the activity that the given one started last. */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // setup takes the new activity through resume, so its fragments can start loading.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private HomeActivity home() {
        // With a client stored, the launcher starts Home, as LauncherActivityTest checks.
        return started(Robolectric.buildActivity(LauncherActivity.class).setup().get(), HomeActivity.class);
    }

    /** Home, the drawer's loyalty row, then one of its dashboard items. */
    private GreatActivity great(int item) throws Exception {
        HomeActivity home = home();
        // Drawer row 1 switches Home's dashboard to the loyalty section, where the items open
        // vouchers, badges and sharing.
        RecyclerView drawer = (RecyclerView) home.findViewById(R.id.drawer_recycler_view);
        drawer.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idling lets the section switch finish and lets the debounced listeners take the item
        // click that follows.
        ShadowLooper.idleMainLooper();
        home.findViewById(item).performClick();
        return started(home, GreatActivity.class);
    }

    /** Links a network at the backend, as another device of the client would. */
    private void link(String form) throws Exception {
        // The client id and key are path segments, and the form carries the network fields, such
        // as pa_InstagramID.
        post("/cliente-redes-sociais/" + ClientPreferencesManager.getClientId(app) + "/"
                + ClientPreferencesManager.getClientKey(app), form);
    }

    private static String texts(View v) {
        // A leaf adds its text and a newline only when it is a shown TextView, so hidden views and
        // images add nothing.
        if (!(v instanceof ViewGroup)) return v instanceof TextView && v.isShown() ? ((TextView) v).getText() + "\n" : "";
        StringBuilder s = new StringBuilder();
        // Children are walked depth-first in order, so a voucher row reads "10% de
        // desconto\nVálido até: <date>\n".
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    /** waitFor with the clock moving on, so that Picasso's delayed batches of loaded images come in. */
    private static void await(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            // Every check moves the main clock 50 ms before testing the condition.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    /** Waits until the view shows; fragments come in after the activity is built. */
    private static View shown(Activity activity, int id) throws Exception {
        // isShown needs the view and all its ancestors visible, not just the view itself.
        await(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        return activity.findViewById(id);
    }

    /** The grid after its images loaded: each locked badge is drawn through a colour filter. */
    private static GridView badges(GreatActivity great) throws Exception {
        GridView grid = (GridView) shown(great, R.id.badges_grid);
        // The grid holds three badges. It counts as ready once three cells exist and the third
        // cell's image is shown.
        await(() -> grid.getChildCount() == 3 && grid.getChildAt(2).findViewById(R.id.badge_image).isShown());
        return grid;
    }

    private static ImageView badgeImage(GridView grid, int position) {
        return (ImageView) grid.getChildAt(position).findViewById(R.id.badge_image);
    }

    @Test
    public void vouchersListAndOpenTheirDetail() throws Exception {
        logInNewClient();
        HomeActivity home = home();
        // Without a linked network, the loyalty screen's voucher tab first shows the empty
        // message.
        home.findViewById(R.id.third_item).performClick();
        GreatActivity empty = started(home, GreatActivity.class);
        await(() -> texts(empty.findViewById(R.id.container)).contains("Você ainda não tem vouchers"));

        // Once a network is linked at the backend, a freshly opened voucher list holds one voucher
        // valid for sixty days.
        link("pa_InstagramID=41");
        GreatActivity great = great(R.id.first_item);
        RecyclerView list = (RecyclerView) shown(great, R.id.list_recycler_view);
        await(() -> list.getChildCount() == 1);
        assertEquals("10% de desconto\nVálido até: " + date(60) + "\n", texts(list));
        // Bound again, as a recycled row is, the row shows its validity once.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 0);
        assertEquals("10% de desconto\nVálido até: " + date(60) + "\n", texts(list));

        // Left before its image came in, the detail lets the late load touch none of its views.
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        great.onBackPressed();
        // About one second of real time passes with the clock moving, so the image load started by
        // the detail ends after the detail is gone.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        // Back brings the list fragment again, so it is looked up anew, not reused.
        RecyclerView again = (RecyclerView) shown(great, R.id.list_recycler_view);
        await(() -> again.getChildCount() == 1);
        again.getChildAt(0).performClick();
        // The detail's title goes to the action bar, and its text ends with the validity and the
        // description; the hash view must not be empty.
        String detail = texts(shown(great, R.id.voucher_detail_scroll));
        assertEquals("10% de desconto", great.getSupportActionBar().getTitle());
        assertTrue(detail, detail.endsWith("\nValidade: " + date(60)
                + "\n10% de desconto na conta do restaurante, por vincular uma rede social.\n"));
        assertFalse(((TextView) great.findViewById(R.id.voucher_detail_hash)).getText().toString().isEmpty());
    }

    @Test
    public void badgesShowInAGridAndOpenTheirDetail() throws Exception {
        logInNewClient();
        // A new client has three badges, and only the first, for signing up, carries an unlock
        // date of today.
        GreatActivity great = great(R.id.second_item);
        GridView grid = badges(great);
        assertEquals("Bem-vindo\nPrimeiro pedido\nConectado\n", texts(grid));
        // Position and id are both 0 for the first cell, so the grid's item listener opens that
        // badge's detail.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("Fez o cadastro no aplicativo.\n\nDesbloqueada em: " + date(0) + "\n",
                texts(shown(great, R.id.badge_detail_scroll)));
    }

    @Test
    public void linksANetworkFromTheShareItem() throws Exception {
        logInNewClient();
        // The third loyalty item opens the sharing screen with one frame per network.
        GreatActivity great = great(R.id.third_item);
        shown(great, R.id.social_scroll);
        View foursquare = great.findViewById(R.id.frame_foursquare);
        // performClick returns true only when a listener ran, so this first click is handled and
        // raises the sign-in dialog.
        assertTrue(foursquare.performClick());
        AlertDialog signIn = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog links Foursquare, and its check mark appears.
        signIn.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown(great, R.id.social_foursquare_check);
        // Once Foursquare is linked, its frame has no listener, so the click returns false;
        // Facebook stays unlinked.
        assertFalse(foursquare.performClick());
        assertFalse(great.findViewById(R.id.social_facebook_check).isShown());
    }

    /** Only a network whose id the profile returns counts as linked: a token alone does not. */
    @Test
    public void theProfileSocialRowShowsTheNetworksLinked() throws Exception {
        logInNewClient();
        // Instagram gets an id and Foursquare only a token, so the profile shows just Instagram as
        // linked.
        link("pa_InstagramID=42&pa_foursquare_token=t1");
        HomeActivity home = home();
        home.findViewById(R.id.drawer_profile_layout).performClick();
        ProfileActivity profile = started(home, ProfileActivity.class);
        RecyclerView rows = (RecyclerView) shown(profile, R.id.list_recycler_view);
        await(() -> texts(rows).contains("Redes sociais"));
        // The social row is found by its whole shown text, since the profile rows are not at fixed
        // child positions here.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).equals("Redes sociais\n")) rows.getChildAt(i).performClick();
        }
        shown(profile, R.id.social_scroll);
        // A linked network shows its check and loses its click listener, while an unlinked one
        // keeps a listener for linking.
        assertTrue(profile.findViewById(R.id.social_instagram_check).isShown());
        assertFalse(profile.findViewById(R.id.frame_instagram).hasOnClickListeners());
        assertFalse(profile.findViewById(R.id.social_foursquare_check).isShown());
        assertTrue(profile.findViewById(R.id.frame_foursquare).hasOnClickListeners());
        assertTrue(profile.findViewById(R.id.layout_facebook).hasOnClickListeners());
    }

    /** A badge stays locked, grey and without a date until the client does what unlocks it. */
    @Test
    public void lockedBadgesAreGreyUntilUnlocked() throws Exception {
        logInNewClient();
        GreatActivity great = great(R.id.second_item);
        GridView grid = badges(great);
        // No colour filter means unlocked: badge 0 is open for a new client, and badge 2, for a
        // first linked network, starts locked.
        assertNull(badgeImage(grid, 0).getColorFilter());
        assertNotNull(badgeImage(grid, 2).getColorFilter());
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        // The locked badge's detail shows only its description, with no unlock line.
        assertEquals("Vinculou a primeira rede social.\n", texts(shown(great, R.id.badge_detail_scroll)));

        link("pa_FacebookID=43");
        // A new loyalty screen loads the badges again: with Facebook linked, badge 2 is unlocked
        // while badge 1 stays locked.
        grid = badges(great(R.id.second_item));
        assertNull(badgeImage(grid, 2).getColorFilter());
        assertNotNull(badgeImage(grid, 1).getColorFilter());
    }
}
