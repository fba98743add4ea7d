/*
 * Drives the log-in screen that the launcher opens when no client is stored. The tests use the
 * form's fields, buttons and menu items, then wait for a toast or for the next activity. Clients
 * are created at the backend through logInNewClient and then removed from the app's preferences.
 * This way the form logs in as a client that really exists. Each test's activity is destroyed
 * afterwards so it leaves the event bus.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.brivovan.restauranteamerica.AppTestBase;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.ui.fragment.authentication.ForgotPasswordFragment;
import com.brivovan.restauranteamerica.ui.fragment.authentication.SignUpFragment;
import com.brivovan.restauranteamerica.ui.view.AbstractFloatingLabelView;
import com.brivovan.restauranteamerica.ui.view.NotEditableAutoCompleteTextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2-J5: the log-in form the launcher opens, sign-up, terms of use and password recovery. */
public class AuthenticationActivityTest extends AppTestBase {

    /**
     * Set by start; destroy relies on it, so every test must call start.
     */
    private ActivityController<?> controller;
    private AuthenticationActivity activity;

    @After
    public void destroy() {
        // Destroyed activities leave the bus, so later tests' events do not reach them.
        controller.destroy();
    }

    /** Starts the app as the launcher does, with no client stored: the log-in form. */
    private void start() {
        // With no client stored the launcher starts the log-in screen, and that same intent opens
        // it here.
        Intent next = shadowOf(Robolectric.buildActivity(LauncherActivity.class).setup().get()).getNextStartedActivity();
        controller = Robolectric.buildActivity(AuthenticationActivity.class, next).setup();
        activity = (AuthenticationActivity) controller.get();
    }

    /** A client that exists at the backend with password 123456, not stored in the app. */
    private String existingClient() throws Exception {
        String email = logInNewClient();
        // Clearing the preferences makes the app see no one logged in, while the account stays at
        // the backend.
        ClientPreferencesManager.clearPreferences(app);
        return email;
    }

    private AbstractFloatingLabelView<?> field(int id) {
        return (AbstractFloatingLabelView<?>) activity.findViewById(id);
    }

    private void type(int id, String text) {
        field(id).getInput().setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Running the main looper lets any work posted by the click happen before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment shown() {
        // The screen swaps fragments in its container: log-in, sign-up or password recovery.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Each toast check is a Callable so waitFor can poll it until an asynchronous reply shows the
     * toast.
     */
    private Callable<Boolean> toast(final int text) {
        return toast(activity.getString(text));
    }

    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    private Callable<Boolean> opened(final Class<?> screen) {
        return new Callable<Boolean>() {
            public Boolean call() {
                Intent next = shadowOf(activity).peekNextStartedActivity();
                // Peeking leaves the started intent in place, so the condition can be polled more
                // than once.
                return next != null && next.getComponent().getClassName().equals(screen.getName());
            }
        };
    }

    @Test
    public void logIn() throws Exception {
        // A Google account on the device becomes the first suggestion in the e-mail field.
        shadowOf(AccountManager.get(app)).addAccount(new Account("device@example.com", "com.google"));
        final String email = existingClient();
        start();
        assertEquals("device@example.com", ((AutoCompleteTextView) field(R.id.email).getInput()).getAdapter().getItem(0));

        // The e-mail is checked first; the password is only checked once the e-mail is valid.
        type(R.id.email, "not-an-e-mail");
        click(R.id.logInButon);
        assertEquals(activity.getString(R.string.error_invalid_email), field(R.id.email).getInput().getError());
        type(R.id.email, email);
        click(R.id.logInButon);
        assertEquals(activity.getString(R.string.error_invalid_password), field(R.id.password).getInput().getError());

        type(R.id.password, "wrong");
        click(R.id.logInButon);
        // A wrong password is rejected by the backend, shown as a toast.
        waitFor(toast("E-mail ou senha inválidos"));

        type(R.id.password, "123456");
        click(R.id.logInButon);
        waitFor(opened(HomeActivity.class));
        assertTrue(ClientPreferencesManager.isLoggedIn(app));
        assertEquals(email, ClientPreferencesManager.getEmail(app));
        // On success the profile the backend returns is stored: name, formatted phone and CPF
        // digits.
        assertEquals("Maria Souza", ClientPreferencesManager.getName(app));
        assertEquals("(11) 98765-4321", ClientPreferencesManager.getPhone(app));
        assertEquals("12345678909", ClientPreferencesManager.getCpf(app));
        // The log-in screen finishes once Home has been started.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signUp() throws Exception {
        // The e-mail of an existing client, used to make the first sign-up fail.
        String used = existingClient();
        start();
        click(R.id.signUp);
        assertTrue(shown() instanceof SignUpFragment);

        type(R.id.view_phone, "11987654321");
        // The phone field formats the digits as they are typed: 11987654321 becomes (11)
        // 98765-4321.
        assertEquals("(11) 98765-4321", field(R.id.view_phone).getText().toString());
        type(R.id.view_name, "João Lima");
        type(R.id.view_email, used);
        field(R.id.view_birth_date).getInput().performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 6 is July and the field shows 03/07/1985.
        picker.updateDate(1985, 6, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("03/07/1985", field(R.id.view_birth_date).getText().toString());
        ((NotEditableAutoCompleteTextView) field(R.id.view_gender).getInput()).setNotEditableText("Masculino");
        type(R.id.view_cpf, "98765432100");
        assertEquals("987.654.321-00", field(R.id.view_cpf).getText().toString());
        type(R.id.view_password, "segredo");
        type(R.id.view_cep, "04571010");

        // Without the terms accepted the form is not sent.
        shadowOf(activity).clickMenuItem(R.id.menu_item_send);
        waitFor(toast(R.string.terms_not_accept));
        activity.findViewById(R.id.check).performClick();

        shadowOf(activity).clickMenuItem(R.id.menu_item_send);
        // The backend refuses the used e-mail, so nothing is stored and no client id exists.
        waitFor(toast(R.string.signup_error_text));
        assertNull(ClientPreferencesManager.getClientId(app));

        // nanoTime makes the e-mail new on each run, so the retry succeeds.
        type(R.id.view_email, "joao." + System.nanoTime() + "@example.com");
        shadowOf(activity).clickMenuItem(R.id.menu_item_send);
        waitFor(opened(HomeActivity.class));
        assertEquals("João Lima", ClientPreferencesManager.getName(app));
        assertEquals("98765432100", ClientPreferencesManager.getCpf(app));
        assertNotNull(ClientPreferencesManager.getClientCodeAmerica(app));
    }

    @Test
    public void termsOfUse() throws Exception {
        start();
        click(R.id.signUp);
        click(R.id.terms);
        // Getting the intent takes it off the queue; it then starts the terms screen by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsOfUseActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<TermsOfUseActivity> terms = Robolectric.buildActivity(TermsOfUseActivity.class, next).setup();
        final TextView text = (TextView) terms.get().findViewById(R.id.text);
        // The terms text loads asynchronously, so the check waits for its start.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.getText().toString().startsWith("Termos de uso");
            }
        });
        terms.destroy();
    }

    @Test
    public void passwordRecovery() throws Exception {
        String email = existingClient();
        start();
        type(R.id.email, email);
        click(R.id.forgotPassword);
        assertTrue(shown() instanceof ForgotPasswordFragment);
        // The e-mail typed at log-in carries over to the recovery form.
        assertEquals(email, field(R.id.forgotPasswordEmail).getText().toString());

        shadowOf(activity).clickMenuItem(R.id.menu_action_send);
        waitFor(toast(R.string.password_recovery_email_sent));
        // After the e-mail is sent the recovery fragment goes away.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !(shown() instanceof ForgotPasswordFragment);
            }
        });

        click(R.id.forgotPassword);
        type(R.id.forgotPasswordEmail, "nobody@example.com");
        shadowOf(activity).clickMenuItem(R.id.menu_action_send);
        // An unknown e-mail gives an error toast and keeps the recovery form shown.
        waitFor(toast(R.string.wrong_email_error));
        assertTrue(shown() instanceof ForgotPasswordFragment);
    }
}
