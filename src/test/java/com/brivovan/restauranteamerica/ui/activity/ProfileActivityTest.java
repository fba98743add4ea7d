/*
 * Tests the profile that Home's drawer header opens: editing the profile, adding, editing and
 * deleting addresses, notification settings, the password change and log-out, including log-out
 * after the key was already ended at the backend. Before each test a new client logs in, and Home
 * and the profile are built through the launcher's intent. After each test both are destroyed.
 * Rows are laid out by hand before clicks, the main looper runs after each tap and menu item, and
 * results are checked by toasts and by reading the backend.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;

import com.brivovan.restauranteamerica.AppTestBase;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.ui.fragment.profile.ProfileFragment;
import com.brivovan.restauranteamerica.ui.view.AbstractFloatingLabelView;
import com.brivovan.restauranteamerica.ui.view.NotEditableAutoCompleteTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17-J21: the profile opened from Home's drawer header and its six rows. */
public class ProfileActivityTest extends AppTestBase {

    /**
     * Both controllers are kept so destroy() can take them down after each test; Home also
     * receives the intent that log-out starts.
     */
    private ActivityController<HomeActivity> home;
    private ActivityController<ProfileActivity> profile;
    private ProfileActivity activity;
    /**
     * The address log-in returned, used to log in with the new password.
     */
    private String email;

    @Before
    public void openProfile() throws Exception {
        email = logInNewClient();
        // With the client stored, the launcher's started intent leads to Home.
        Intent next = shadowOf(Robolectric.buildActivity(LauncherActivity.class).setup().get()).getNextStartedActivity();
        home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        home.get().findViewById(R.id.drawer_profile_layout).performClick();
        // Idling runs the header click's work before the profile's intent is read from Home.
        idle();
        profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        activity = profile.get();
    }

    @After
    public void destroy() {
        // Destroyed activities leave the bus, so later tests' events do not reach them.
        profile.destroy();
        home.destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the position of the profile list or of the address list, laid out. */
    private View row(int list, int position) {
        RecyclerView rows = (RecyclerView) activity.findViewById(list);
        // A measure spec of 0 is UNSPECIFIED for both sides; the layout then gives the list
        // 480x2000 so its rows get view holders to click.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        // Looked up by layout position, so the position counts rows as laid out on screen.
        return rows.findViewHolderForLayoutPosition(position).itemView;
    }

    private void tap(View view) {
        view.performClick();
        idle();
    }

    private AbstractFloatingLabelView<?> field(int id) {
        return (AbstractFloatingLabelView<?>) activity.findViewById(id);
    }

    private void type(int id, String text) {
        // Sets the text of the input inside the floating-label view, which the forms read when
        // sent.
        field(id).getInput().setText(text);
    }

    private void menu(int id) {
        // Sends the item id to the activity's menu handling, then idles so posted work runs.
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    private void answerYes() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // An earlier toast with other text does not end the wait, since only the latest
                // toast is compared.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private void waitForShown(final int id) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                View view = activity.findViewById(id);
                // Checks only the view's own visibility, not its ancestors'.
                return view != null && view.getVisibility() == View.VISIBLE;
            }
        });
    }

    /** Waits until the reloaded address list shows its first row. */
    private void waitForAddress() throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView rows = (RecyclerView) activity.findViewById(R.id.addresses_recycler_view);
                // Waits for a visible list with at least one item, so a test does not click a row
                // before the reload arrives.
                return rows != null && rows.getVisibility() == View.VISIBLE && rows.getAdapter().getItemCount() > 0;
            }
        });
    }

    /** What the backend holds for the stored client at a route taking its id and key. */
    private String get(String route) throws Exception {
        // The route gets the stored id and key appended as path segments; try-with-resources
        // closes the stream, and "\\A" reads the whole reply.
        try (Scanner in = new Scanner(new URL(System.getProperty("restauranteamerica.endpoint") + route + "/"
                + ClientPreferencesManager.getClientId(app) + "/" + ClientPreferencesManager.getClientKey(app)).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void editProfile() throws Exception {
        // Row 0 is the profile form, filled with the stored birth date and tax number in their
        // display format.
        tap(row(R.id.list_recycler_view, 0));
        waitForShown(R.id.layout);
        assertEquals("10/02/1990", field(R.id.view_birth_date).getText().toString());
        assertEquals("123.456.789-09", field(R.id.view_cpf).getText().toString());

        type(R.id.view_name, "");
        // An empty name is rejected, and the name field shows the invalid-name error.
        menu(R.id.menu_item_send);
        assertEquals(activity.getString(R.string.error_invalid_name), field(R.id.view_name).getInput().getError());

        type(R.id.view_name, "Maria Lima");
        menu(R.id.menu_item_send);
        // After the success toast the backend profile holds the new name.
        waitForToast(activity.getString(R.string.edit_profile_success));
        assertTrue(get("/cliente-dados").contains("\"cli_nome\":\"Maria Lima\""));
    }

    @Test
    public void savedAddresses() throws Exception {
        // Row 1 lists the addresses, and its add button opens the address form.
        tap(row(R.id.list_recycler_view, 1));
        waitForShown(R.id.addresses_add_button);
        tap(activity.findViewById(R.id.addresses_add_button));
        // The profile look of the profile form, on fields that stay editable.
        assertEquals(Color.WHITE, field(R.id.add_address_street).getInput().getCurrentTextColor());
        // The street field stays enabled, with white text.
        assertTrue(field(R.id.add_address_street).getInput().isEnabled());
        ((NotEditableAutoCompleteTextView) field(R.id.add_address_type).getInput()).setNotEditableText("Casa");
        type(R.id.add_address_cep, "01310100");
        type(R.id.add_address_street, "Avenida Paulista");
        type(R.id.add_address_number, "1000");
        type(R.id.add_address_neighborhood, "Bela Vista");
        type(R.id.add_address_city, "São Paulo");
        ((NotEditableAutoCompleteTextView) field(R.id.add_address_uf).getInput()).setNotEditableText("SP");
        type(R.id.add_address_phone, "11987654321");
        // Confirming adds the address; the test waits for the toast, then for the reloaded list.
        menu(R.id.action_confirm);
        waitForToast(activity.getString(R.string.address_added));
        waitForAddress();

        // Tapping the row's item opens the same form filled with the saved address for editing.
        tap(row(R.id.addresses_recycler_view, 0).findViewById(R.id.address_item));
        assertEquals("Avenida Paulista", field(R.id.add_address_street).getText().toString());
        type(R.id.add_address_number, "1200");
        menu(R.id.action_confirm);
        waitForToast(activity.getString(R.string.address_edited));
        // The edited number reaches the backend.
        assertTrue(get("/cliente-endereco").contains("\"cle_numero\":\"1200\""));

        waitForAddress();
        // The delete button asks first; after the yes answer the list is empty and the backend no
        // longer holds the street.
        tap(row(R.id.addresses_recycler_view, 0).findViewById(R.id.address_delete));
        answerYes();
        waitForToast(activity.getString(R.string.delete_address_success));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.addresses_recycler_view)).getAdapter().getItemCount());
        assertFalse(get("/cliente-endereco").contains("Paulista"));
    }

    @Test
    public void settings() throws Exception {
        // Row 2 holds the notification settings, which start with e-mail on, SMS off and push on.
        tap(row(R.id.list_recycler_view, 2));
        waitForShown(R.id.settings_scroll);
        assertTrue(((Switch) activity.findViewById(R.id.settings_email_news)).isChecked());
        assertFalse(((Switch) activity.findViewById(R.id.settings_sms_news)).isChecked());
        assertTrue(((Switch) activity.findViewById(R.id.settings_push_notifications)).isChecked());

        ((Switch) activity.findViewById(R.id.settings_sms_news)).setChecked(true);
        ((Switch) activity.findViewById(R.id.settings_push_notifications)).setChecked(false);
        menu(R.id.action_done);
        waitForToast(activity.getString(R.string.edit_settings_success));
        String saved = get("/cliente-dados");
        // The backend keeps each switch as 1 or 0.
        assertTrue(saved.contains("\"cli_sms_novidades\":1") && saved.contains("\"cli_push_notificacoes\":0"));
    }

    @Test
    public void changePassword() throws Exception {
        // Row 4 is the password change. Checks run in order: current password first, then new,
        // then whether confirm matches, each error on its own field.
        tap(row(R.id.list_recycler_view, 4));
        menu(R.id.action_done);
        assertEquals(activity.getString(R.string.error_invalid_password), field(R.id.edit_password_current).getInput().getError());
        type(R.id.edit_password_current, "000000");
        menu(R.id.action_done);
        assertEquals(activity.getString(R.string.error_invalid_password), field(R.id.edit_password_new).getInput().getError());
        type(R.id.edit_password_new, "abcdef");
        type(R.id.edit_password_confirm, "abcdeg");
        menu(R.id.action_done);
        assertEquals(activity.getString(R.string.error_passwords_not_match), field(R.id.edit_password_confirm).getInput().getError());

        type(R.id.edit_password_confirm, "abcdef");
        menu(R.id.action_done);
        // A well-formed form with the wrong current password is refused by the backend, and its
        // message comes back as a toast.
        waitForToast("Senha atual incorreta");

        // "123456" is accepted as the current password. After success the container shows the
        // profile list again, and logging in with the new password returns code 200.
        type(R.id.edit_password_current, "123456");
        menu(R.id.action_done);
        waitForToast(activity.getString(R.string.edit_password_success));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment);
        assertTrue(post("/login", "usuario=" + email + "&senha=abcdef").contains("\"code\":200"));
    }

    @Test
    public void logOut() throws Exception {
        // Row 5 logs out after the yes answer. The profile finishes, Home starts log-in, and the
        // stored key is cleared.
        tap(row(R.id.list_recycler_view, 5));
        answerYes();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ClientPreferencesManager.getClientKey(app));
    }

    @Test
    public void logOutOnUnknownKey() throws Exception {
        // Ending the key at the backend first makes the next request fail. Opening the settings
        // row sends it, and the app shows the invalid-token toast, closes the profile, sends Home
        // to log-in and no longer counts the client as logged in.
        post("/logout", "chave=" + ClientPreferencesManager.getClientKey(app));
        tap(row(R.id.list_recycler_view, 2));
        waitForToast(activity.getString(R.string.message_auth_invalid_auth_token));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(ClientPreferencesManager.isLoggedIn(app));
    }
}
