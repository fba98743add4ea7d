package com.brivovan.restauranteamerica;

import android.app.Application;

import com.brivovan.restauranteamerica.backend.Backend;
import com.brivovan.restauranteamerica.cart.CartManager;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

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

    protected Application app;

    @Before
    public void resetState() {
        app = RuntimeEnvironment.getApplication();
        ClientPreferencesManager.clearPreferences(app);
        CartManager.getInstance().clearCart();
    }

    /**
     * Retrofit answers on a background thread and posts to the main looper: idles the main looper
     * until the condition holds, for ten seconds at most.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
