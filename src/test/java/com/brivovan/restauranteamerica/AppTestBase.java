package com.brivovan.restauranteamerica;

import android.app.Application;

import com.brivovan.restauranteamerica.backend.Backend;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.cart.CartManager;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.response.LogInResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import de.greenrobot.event.SubscriberExceptionEvent;

/**
 * Base of the tests: the backend stand-in starts once on a free port and the app's endpoint points
 * at it before RestService is first made; the cart and the stored client are reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        if (System.getProperty("restauranteamerica.endpoint") == null) {
            try {
                System.setProperty("restauranteamerica.endpoint", Backend.start(0).url());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final AtomicInteger CLIENTS = new AtomicInteger();

    protected Application app;

    /** The bus logs what a screen's event handler throws and goes on: each test fails on it. */
    public static class HandlerFailures {
        final List<Throwable> thrown = new ArrayList<Throwable>();

        public void onEvent(SubscriberExceptionEvent event) {
            thrown.add(event.throwable);
        }
    }

    private final HandlerFailures failures = new HandlerFailures();

    @Before
    public void resetState() {
        app = RuntimeEnvironment.getApplication();
        ClientPreferencesManager.clearPreferences(app);
        CartManager.getInstance().clearCart();
        RAEventBus.getInstance().registerListener(failures);
    }

    @After
    public void checkHandlers() {
        RAEventBus.getInstance().unregisterListener(failures);
        if (!failures.thrown.isEmpty()) {
            throw new AssertionError("an event handler threw", failures.thrown.get(0));
        }
    }

    /**
     * Signs a new client up at the backend stand-in and stores its log-in as the app does, so that a
     * test starts logged in. Returns the client's e-mail; the password is "123456".
     */
    protected String logInNewClient() throws Exception {
        String email = "client" + CLIENTS.incrementAndGet() + "." + System.nanoTime() + "@example.com";
        post("/cliente-dados", "cli_nome=Maria Souza&cli_email=" + email + "&cli_senha=123456"
                + "&cli_aniversario=10/02/1990&cli_sexo=F&cli_cpf_cnpj=123.456.789-09"
                + "&cli_telefone=(11) 98765-4321&cli_cep=01310-100&so=android");
        String reply = post("/login", "usuario=" + email + "&senha=123456");
        ClientPreferencesManager.saveLogIn(app, RestService.getInstance().getGson().fromJson(reply, LogInResponse.class));
        return email;
    }

    /** Posts a form to the backend stand-in and returns the reply's body. */
    protected static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                System.getProperty("restauranteamerica.endpoint") + path).openConnection();
        connection.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        for (String pair : form.split("&")) {
            String[] field = pair.split("=", 2);
            body.append(body.length() > 0 ? "&" : "").append(field[0]).append('=')
                    .append(URLEncoder.encode(field[1], "UTF-8"));
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * Retrofit answers on a background thread and posts to the main looper: runs the main looper
     * (its clock too, for delayed posts such as Picasso's) until the condition holds, for ten seconds
     * at most.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }
}
