package com.brivovan.restauranteamerica.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivovan.restauranteamerica.AppTestBase;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.event.delivery.RequestAddressesEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.RequestMenuEvent;
import com.brivovan.restauranteamerica.cart.CartManager;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Product;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the delivery screens against the backend stand-in. The activities started are destroyed
 * after each test, so none stays on the bus to answer the next test's events.
 */
public abstract class DeliveryTestBase extends AppTestBase {

    static final String BURGER = "{\"nome\":\"X-Burger\",\"valor\":32.9,\"cod_venda\":[\"1001\"],"
            + "\"opcional_obs\":{\"ponto_carne\":[\"mal passado\",\"ao ponto\"],\"batata\":[\"frita\",\"rústica\"]}}";
    static final String NATURAL = "{\"nome\":\"Natural\",\"valor\":19.9,\"cod_venda\":[\"1003\"]}";

    private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

    /** The house number of the address that openDelivery saves. */
    String number = "1000";

    /** Counts the replies of the address list and of the menu that reach the bus. */
    public static class Replies {
        int addresses;
        int menus;

        public void onEvent(RequestAddressesEvent event) {
            addresses++;
        }

        public void onEvent(RequestMenuEvent event) {
            menus++;
        }
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        return create(type, intent).start().postCreate(null).resume().visible().get();
    }

    /** Built up to onCreate only, so that a test can act before the first fragment starts. */
    <T extends Activity> ActivityController<T> create(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        started.add(controller);
        return controller;
    }

    /** Recreates the activity as a rotation does and returns the new one. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T rotate(T activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                return (T) controller.recreate().get();
            }
        }
        throw new IllegalArgumentException("not started here");
    }

    /** A new client with one address in Bela Vista (store 7), on the delivery screen's address list. */
    DeliveryActivity openDelivery() throws Exception {
        logInNewClient();
        post("/cliente-endereco", "cle_ClienteID=" + ClientPreferencesManager.getClientId(app)
                + "&cli_codigo_cliente_america=" + ClientPreferencesManager.getClientCodeAmerica(app)
                + "&cle_tipo_endereco=Casa&cle_cep=01310-100&cle_endereco=Av. Paulista&cle_numero=" + number
                + "&cle_complemento=&cle_bairro=Bela Vista&cle_cidade=São Paulo&cle_estado=SP"
                + "&cle_telefone=(11) 98765-4321&cli_chave=" + ClientPreferencesManager.getClientKey(app));
        final DeliveryActivity delivery = start(DeliveryActivity.class, new Intent(app, DeliveryActivity.class));
        waitFor(() -> list(delivery, R.id.addresses_recycler_view) != null);
        return delivery;
    }

    /** Picks the address, adds (product, quantity) pairs as the product screen does, opens the cart. */
    CartActivity openCart(String... lines) throws Exception {
        DeliveryActivity delivery = openDelivery();
        tap(row(list(delivery, R.id.addresses_recycler_view), 0));
        for (int i = 0; i < lines.length; i += 2) {
            CartManager.getInstance().addProduct(product(lines[i]), Integer.parseInt(lines[i + 1]), lines[i]
                    .equals(BURGER) ? new String[] {"", "Mal passado", "", "", "Frita"} : new String[] {"", "", "", "", ""});
        }
        tap(shadowOf(delivery).getOptionsMenu().findItem(R.id.menu_cart).getActionView());
        final CartActivity cart = start(CartActivity.class, shadowOf(delivery).getNextStartedActivity());
        waitFor(() -> cart.mOrderButton.getVisibility() == View.VISIBLE);
        return cart;
    }

    static Product product(String json) {
        return RestService.getInstance().getGson().fromJson(json, Product.class);
    }

    /** The list once it holds rows, else null. */
    static RecyclerView list(Activity activity, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A text view's text, with the currency format's no-break space as a plain one. */
    static String text(View view) {
        return ((TextView) view).getText().toString().replace('\u00a0', ' ');
    }

    /** Clicks; the debouncing click listeners take clicks again only after the main looper runs. */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
