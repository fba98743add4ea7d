/*
 * Bundles a product, a quantity and an options array for a cart addition. The constructor stores
 * all three unchanged and each getter returns its value directly.
 */
package com.brivovan.restauranteamerica.bus.event.delivery;

import com.brivovan.restauranteamerica.rest.model.Product;

public class AddToCartEvent {

    private Product product;
    /**
     * Any int is accepted, including zero or a negative number; no range check happens here.
     */
    private int quantity;
    /**
     * The array itself is kept, not a copy, so a caller that edits it after construction changes
     * what getOptions returns.
     */
    private String[] options;

    //================================================================
    // Constructor
    //================================================================
    public AddToCartEvent(Product product, int quantity, String[] options) {
        this.product = product;
        this.quantity = quantity;
        this.options = options;
    }

    //================================================================
    // Public Methods
    //================================================================
    public Product getProduct() {
        return this.product;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public String[] getOptions() {
        return this.options;
    }
}
