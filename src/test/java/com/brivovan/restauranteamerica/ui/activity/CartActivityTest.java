/*
 * Opens the cart with products already added, then checks what it shows, how editing changes the
 * totals, and what checkout sends. The cart singleton is what the screen edits and what sent()
 * serializes. This lets payment choices be checked in the serialized JSON. Checkout replies come
 * from the backend, so the tests wait for either the next screen or the error toast.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.cart.CartManager;
import com.brivovan.restauranteamerica.rest.RestService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartActivityTest extends DeliveryTestBase {

    /** The cart as the checkout sends it. */
    private static String sent() {
        // Gson of the cart singleton, so checks see its JSON field names such as "troco".
        return RestService.getInstance().getGson().toJson(CartManager.getInstance().getCart());
    }

    @Test
    public void showsItemsFeeTotalAndSwitches() throws Exception {
        // The burger line is 32,90 and the natural line is two at 19,90, so 39,80. With the 6,50
        // fee, 32,90 + 39,80 + 6,50 = 79,20.
        CartActivity cart = openCart(BURGER, "1", NATURAL, "2");
        assertEquals(2, cart.mItemsLayout.getChildCount());
        assertEquals("Ponto da carne: Mal passado", text(cart.mItemsLayout.getChildAt(0).findViewById(R.id.cart_item_meat)));
        assertEquals("R$ 39,80", text(cart.mItemsLayout.getChildAt(1).findViewById(R.id.cart_item_price)));
        assertTrue(text(cart.mAddressView).contains("Av. Paulista, 1000"));
        assertEquals("R$ 6,50", text(cart.mDeliveryFeeValueText));
        assertEquals("R$ 79,20", text(cart.mTotalValueText));
        assertEquals("Cartão de crédito", text(cart.mPaymentMethodView.getChildAt(1)));

        tap(cart.mItemsLayout.getChildAt(1).findViewById(R.id.cart_item_delete));
        // Deleting the second line leaves 32,90 + 6,50 = 39,40, and one item.
        assertEquals("R$ 39,40", text(cart.mTotalValueText));
        assertEquals(1, CartManager.getInstance().getTotalQuantity());

        tap(cart.mCutlerySwitch);
        tap(cart.mCpfSwitch);
        // Each switch sets its cart flag to 1.
        assertEquals(1, (int) CartManager.getInstance().getCart().getCutlery());
        assertEquals(1, (int) CartManager.getInstance().getCart().getCpf());
    }

    @Test
    public void moneyDialogChecksTheAmount() throws Exception {
        CartActivity cart = openCart(BURGER, "1");
        // The first payment option is cash, and it opens a dialog asking for the amount.
        tap(cart.mPaymentMethodView.getChildAt(0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup custom = (ViewGroup) dialog.findViewById(android.R.id.custom);
        EditText amount = (EditText) ((ViewGroup) custom.getChildAt(0)).getChildAt(0);

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An empty amount keeps the dialog open with an error.
        assertEquals("Informe o valor.", amount.getError().toString());
        amount.setText("32.8");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // 32.8 is refused as too low, and 32.9 is the first value here that the dialog accepts.
        assertEquals("Informe um valor igual ou maior que o total.", amount.getError().toString());
        assertTrue(dialog.isShowing());
        amount.setText("32.9");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The accepted amount is stored in the cart as "troco".
        assertTrue(sent().contains("\"troco\":32.9"));

        tap(cart.mPaymentMethodView.getChildAt(1));
        tap(cart.mPaymentMethodView.getChildAt(0));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Switching away and back reopens the dialog, and cancelling it unchecks every option and
        // resets "troco" to 0.0.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(-1, cart.mPaymentMethodView.getCheckedRadioButtonId());
        assertTrue(sent().contains("\"troco\":0.0"));
    }

    @Test
    public void checkoutOpensOrderComplete() throws Exception {
        final CartActivity cart = openCart(BURGER, "2");
        tap(cart.mPaymentMethodView.getChildAt(1));
        tap(cart.mOrderButton);
        // The cart finishes only after the backend accepts the order, so the test waits.
        waitFor(() -> cart.isFinishing());

        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(OrderCompleteActivity.class.getName(), next.getComponent().getClassName());
        OrderCompleteActivity complete = start(OrderCompleteActivity.class, next);
        assertEquals("Pedido enviado! Obrigado!", text(complete.findViewById(R.id.activity_order_complete_text)));
    }

    @Test
    public void refusedCheckoutShowsTheError() throws Exception {
        // Free delivery from 80.00 on; after the removal the fee held no longer fits the order.
        final CartActivity cart = openCart(BURGER, "2", NATURAL, "1");
        // Removing the second line drops the order to the burgers' 65,80, under the 80,00
        // threshold.
        tap(cart.mItemsLayout.getChildAt(1).findViewById(R.id.cart_item_delete));
        tap(cart.mPaymentMethodView.getChildAt(1));
        tap(cart.mOrderButton);
        waitFor(() -> "Não foi possível enviar o pedido.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused order keeps the cart open.
        assertFalse(cart.isFinishing());
    }
}
