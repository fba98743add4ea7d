/*
 * Checks that the cart singleton totals its lines and that clearing it resets the counts, the
 * price and the fee.
 */
package com.brivovan.restauranteamerica.cart;

import com.brivovan.restauranteamerica.AppTestBase;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Product;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CartManagerTest extends AppTestBase {

    /**
     * Builds a product from JSON holding only its price, then adds it with the given quantity and
     * five empty option strings.
     */
    private static void add(double value, int quantity) {
        CartManager.getInstance().addProduct(RestService.getInstance().getGson().fromJson("{\"valor\":" + value + "}",
                Product.class), quantity, new String[] {"", "", "", "", ""});
    }

    @Test
    public void sumsEachLineAndClears() {
        CartManager manager = CartManager.getInstance();
        add(12.5, 2);
        add(8, 1);
        add(12.5, 1);
        // Adding the same price twice still gives its own line each time, so there are three
        // lines.
        assertEquals(3, manager.getCart().getProducts().size());
        assertEquals(4, manager.getTotalQuantity());
        // The price sums each line's price times its quantity: 12.5 × 2 + 8 + 12.5 = 45.5.
        assertEquals(45.5, manager.getTotalPrice(), 1e-9);

        manager.getCart().setFee(6.5);
        manager.clearCart();
        assertEquals(0, manager.getTotalQuantity());
        assertEquals(0, manager.getTotalPrice(), 0);
        // Clearing also drops a fee set on the cart back to null.
        assertNull(manager.getCart().getFee());
    }
}
