package com.brivovan.restauranteamerica.bus.event.delivery;

import com.brivovan.restauranteamerica.rest.model.Product;

/**
 * Product-detail navigation; origin is a free-form string, not checked here, so receivers must
 * agree on its values.
 */
public class GoToProductDetailEvent {

    private Product product;
    private String origin;

    //================================================================
    // Constructor
    //================================================================
    public GoToProductDetailEvent(Product product, String origin) {
       this.product = product;
       this.origin = origin;
    }

    //================================================================
    // Public Methods
    //================================================================
    public Product getProduct() {
        return this.product;
    }

    public String getOrigin() {
        return this.origin;
    }
}
