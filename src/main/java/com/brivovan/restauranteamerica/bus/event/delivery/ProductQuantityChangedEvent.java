/*
 * Immutable holder of a single int quantity, fixed by the constructor and read through one getter.
 */
package com.brivovan.restauranteamerica.bus.event.delivery;

public class ProductQuantityChangedEvent {

    /**
     * Accepts any int, including zero or negative values, without bounds checking.
     */
    private int quantity;

    //================================================================
    // Constructor
    //================================================================
    public ProductQuantityChangedEvent(int quantity) {
        this.quantity = quantity;
    }

    //================================================================
    // Public Methods
    //================================================================
    public int getQuantity() {
        return this.quantity;
    }
}
