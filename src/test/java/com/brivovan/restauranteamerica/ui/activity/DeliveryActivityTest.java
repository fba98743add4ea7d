/*
 * Walks through the delivery screen: the address list and the add-address form, then menu groups,
 * products and the product detail that fills the cart singleton. Fields are typed one character at
 * a time and drop-downs are picked as a tap does, so input formatting and validation run as they
 * do for a user. Replies come back on the event bus, so the tests poll with waitFor. The later
 * cases rotate the screen, or repeat or delay replies, to check that the view and the cart stay
 * consistent.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.cart.CartManager;
import com.brivovan.restauranteamerica.cart.model.CartProduct;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Address;
import com.brivovan.restauranteamerica.ui.view.AbstractFloatingLabelView;
import com.brivovan.restauranteamerica.ui.view.EmptyViewRecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DeliveryActivityTest extends DeliveryTestBase {

    /**
     * Form fields are floating-label views that wrap the real EditText.
     */
    private static EditText input(DeliveryActivity delivery, int id) {
        return ((AbstractFloatingLabelView<?>) delivery.findViewById(id)).getInput();
    }

    /**
     * Appends one character at a time, as typing does, and returns the text after any formatting.
     */
    private static String type(DeliveryActivity delivery, int id, String text) {
        for (char c : text.toCharArray()) {
            input(delivery, id).getText().append(c);
        }
        return input(delivery, id).getText().toString();
    }

    /** Opens the drop-down and picks a row, as a tap on it does. */
    private static void pick(DeliveryActivity delivery, int id, int position) {
        // Tapping first opens the drop-down, so setListSelection and performCompletion act on a
        // shown list.
        AutoCompleteTextView input = (AutoCompleteTextView) input(delivery, id);
        tap(input);
        input.setListSelection(position);
        input.performCompletion();
    }

    /**
     * Confirms the form and returns the error left on the given field.
     */
    private static String error(DeliveryActivity delivery, int id) {
        shadowOf(delivery).clickMenuItem(R.id.action_confirm);
        return input(delivery, id).getError().toString();
    }

    @Test
    public void addsAnAddressAndListsIt() throws Exception {
        // A new client has no saved addresses, so the list starts empty.
        logInNewClient();
        HomeActivity home = start(HomeActivity.class, null);
        tap(home.findViewById(R.id.first_item));
        final DeliveryActivity delivery = start(DeliveryActivity.class, shadowOf(home).getNextStartedActivity());
        // The add button shows only once the address reply has come back.
        waitFor(() -> delivery.findViewById(R.id.addresses_add_button).getVisibility() == View.VISIBLE);
        tap(delivery.findViewById(R.id.addresses_add_button));
        assertEquals("Selecione o tipo de endereço.", error(delivery, R.id.add_address_type));

        pick(delivery, R.id.add_address_type, 0);
        // Seven digits give 01310-10, which is refused; the eighth digit makes 01310-100.
        assertEquals("01310-10", type(delivery, R.id.add_address_cep, "0131010"));
        assertEquals("CEP inválido.", error(delivery, R.id.add_address_cep));
        assertEquals("01310-100", type(delivery, R.id.add_address_cep, "0"));
        type(delivery, R.id.add_address_street, "Av. Paulista");
        type(delivery, R.id.add_address_number, "1000");
        type(delivery, R.id.add_address_neighborhood, "Bela Vista");
        type(delivery, R.id.add_address_city, "São Paulo");
        pick(delivery, R.id.add_address_uf, 24);
        // Ten digits format as (11) 3456-7890, and an eleventh moves the hyphen: (11) 34567-8901.
        assertEquals("(11) 3456-7890", type(delivery, R.id.add_address_phone, "1134567890"));
        assertEquals("(11) 34567-8901", type(delivery, R.id.add_address_phone, "1"));
        shadowOf(delivery).clickMenuItem(R.id.action_confirm);
        // After the address is saved the list is requested again, and it appears once the reply
        // comes.
        waitFor(() -> list(delivery, R.id.addresses_recycler_view) != null);

        assertEquals("Endereço adicionado.", ShadowToast.getTextOfLatestToast());
        View row = row(list(delivery, R.id.addresses_recycler_view), 0);
        assertEquals("Casa", text(row.findViewById(R.id.address_type)));
        assertEquals("Av. Paulista, 1000", text(row.findViewById(R.id.address_street)));
        assertEquals("Bela Vista - São Paulo", text(row.findViewById(R.id.address_neighborhood)));
    }

    @Test
    public void menuGroupAndProductIntoCart() throws Exception {
        final DeliveryActivity delivery = openDelivery();
        // Picking an address opens that store's menu groups.
        tap(row(list(delivery, R.id.addresses_recycler_view), 0));
        waitFor(() -> list(delivery, R.id.list_recycler_view) != null);
        View group = row(list(delivery, R.id.list_recycler_view), 0);
        assertEquals("Lanches", text(group));

        tap(group);
        // The product list and the group image both wait for the group's reply.
        waitFor(() -> list(delivery, R.id.product_groups_recycler_view) != null
                && delivery.findViewById(R.id.product_groups_image).getVisibility() == View.VISIBLE);
        View product = row(list(delivery, R.id.product_groups_recycler_view), 1);
        assertEquals("X-Burger com fritas", text(product.findViewById(R.id.product_row_name)));
        assertEquals("R$ 32,90", text(product.findViewById(R.id.product_row_price)));

        tap(product);
        tap(delivery.findViewById(R.id.quantity_add));
        // Two of the 32,90 burger show 65,80.
        assertEquals("R$ 65,80", text(delivery.findViewById(R.id.product_detail_value)));
        // The options are radio groups found by tag, and each needs a choice before the product
        // can be added.
        tap(((RadioGroup) delivery.findViewById(R.id.product_detail_layout).findViewWithTag("ponto_carne")).getChildAt(0));
        tap(((RadioGroup) delivery.findViewById(R.id.product_detail_layout).findViewWithTag("batata")).getChildAt(0));
        tap(delivery.findViewById(R.id.product_detail_add_button));

        assertEquals(2, CartManager.getInstance().getTotalQuantity());
        // After adding, the screen goes back to the group, whose name is the title again.
        assertEquals("Lanches", delivery.toolbar.getTitle().toString());
        View cart = shadowOf(delivery).getOptionsMenu().findItem(R.id.menu_cart).getActionView();
        // The cart icon shows its badge once the cart holds items.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.view_badge).getVisibility());
    }

    @Test
    public void eachOptionGroupMustBeChosen() throws Exception {
        DeliveryActivity delivery = openDelivery();
        // Posting the event opens the detail straight away, without loading the menu.
        RAEventBus.getInstance().postGoToProductDetailEvent(product(BURGER), "X-Burger");
        ShadowLooper.idleMainLooper();
        View layout = delivery.findViewById(R.id.product_detail_layout);
        View add = delivery.findViewById(R.id.product_detail_add_button);

        tap(add);
        // The meat choice is checked before the potato choice, and each missing one gives its own
        // toast.
        assertEquals("Escolha o ponto da carne.", ShadowToast.getTextOfLatestToast());
        tap(((RadioGroup) layout.findViewWithTag("ponto_carne")).getChildAt(1));
        tap(add);
        assertEquals("Escolha a batata.", ShadowToast.getTextOfLatestToast());
        // Nothing reaches the cart while a choice is missing, so its product list is still null.
        assertNull(CartManager.getInstance().getCart().getProducts());

        tap(((RadioGroup) layout.findViewWithTag("batata")).getChildAt(0));
        tap(add);
        CartProduct line = CartManager.getInstance().getCart().getProducts().get(0);
        // The second meat option is "Ao ponto", and the first potato option is "Frita".
        assertEquals("Ao ponto", line.getDoneness());
        assertEquals("Frita", line.getPotatoes());
        // Options the product does not have are stored as empty strings.
        assertEquals("", line.getPasta() + line.getMayonnaise() + line.getFrozen());
    }

    /** A saved house number with letters, as the server returns it, reaches the list and the cart. */
    @Test
    public void houseNumberWithLetters() throws Exception {
        // Set before opening the cart, so the saved address carries this number.
        number = "12A";
        CartActivity cart = openCart(NATURAL, "1");
        assertTrue(text(cart.mAddressView).contains("Av. Paulista, 12A"));
    }

    /** A rotation on the menu keeps the level, its title, the cart and the way back. */
    @Test
    public void rotationKeepsTheMenuAndTheCart() throws Exception {
        final DeliveryActivity delivery = openDelivery();
        tap(row(list(delivery, R.id.addresses_recycler_view), 0));
        waitFor(() -> list(delivery, R.id.list_recycler_view) != null);
        // Adding directly puts one item in the cart before the rotation.
        CartManager.getInstance().addProduct(product(NATURAL), 1, new String[] {"", "", "", "", ""});

        final DeliveryActivity rotated = rotate(delivery);
        waitFor(() -> list(rotated, R.id.list_recycler_view) != null);
        // The rotated screen is back at the menu level with its title and the cart icon.
        assertEquals("Cardápio", rotated.toolbar.getTitle().toString());
        assertTrue(shadowOf(rotated).getOptionsMenu().findItem(R.id.menu_cart).isVisible());
        assertEquals(1, CartManager.getInstance().getTotalQuantity());

        // Going back from the menu to the addresses empties the cart.
        rotated.onBackPressed();
        waitFor(() -> list(rotated, R.id.addresses_recycler_view) != null);
        assertEquals(0, CartManager.getInstance().getTotalQuantity());
    }

    /** A store with no menu answers twice to one view, as after a rotation during the load. */
    @Test
    public void aMenuReplyComingTwice() throws Exception {
        DeliveryActivity delivery = openDelivery();
        // Counts the menu and address replies the bus delivers.
        final Replies replies = new Replies();
        RAEventBus.getInstance().registerListener(replies);
        // Store 99 has no menu, so its reply is empty.
        RAEventBus.getInstance().postGoToMenuEvent(RestService.getInstance().getGson().fromJson("{\"cle_loja\":\"99\"}", Address.class));
        waitFor(() -> replies.menus == 1);
        // A second request sends the same empty reply to the same view, and the empty view must
        // still show.
        RestService.getInstance().requestMenu("99", ClientPreferencesManager.getClientKey(app));
        waitFor(() -> replies.menus == 2);
        RAEventBus.getInstance().unregisterListener(replies);
        assertTrue(((EmptyViewRecyclerView) delivery.findViewById(R.id.list_recycler_view)).getEmptyView().isShown());
    }

    /** The address reply may come while the add form is up, and an empty one may come twice. */
    @Test
    public void addressRepliesOffScreenAndRepeated() throws Exception {
        logInNewClient();
        final Replies replies = new Replies();
        RAEventBus.getInstance().registerListener(replies);
        // Creating without starting lets an event be posted before the list's first request is
        // handled.
        ActivityController<DeliveryActivity> controller = create(DeliveryActivity.class, new Intent(app, DeliveryActivity.class));
        // The list asks for the addresses as it starts, and the form replaces it at once.
        RAEventBus.getInstance().postGoToAddAddressEvent(null);
        final DeliveryActivity delivery = controller.start().postCreate(null).resume().visible().get();
        waitFor(() -> replies.addresses == 1);
        assertNotNull(delivery.findViewById(R.id.add_address_street));
        // Back on the list, the reply that came while it was hidden still shows the empty view.
        delivery.onBackPressed();
        waitFor(() -> delivery.findViewById(R.id.addresses_add_button) != null
                && delivery.findViewById(R.id.addresses_add_button).isShown());
        View empty = ((EmptyViewRecyclerView) delivery.findViewById(R.id.addresses_recycler_view)).getEmptyView();
        assertTrue(empty.isShown());

        RestService.getInstance().requestAddresses(ClientPreferencesManager.getClientId(app), ClientPreferencesManager.getClientKey(app));
        // A second empty reply leaves the same empty view shown.
        waitFor(() -> replies.addresses == 2);
        RAEventBus.getInstance().unregisterListener(replies);
        assertTrue(empty.isShown());
    }
}
