package com.brivovan.restauranteamerica.bus.event.delivery;

import com.brivovan.restauranteamerica.rest.model.Product;

/**
 * Product-detail navigation; title is a free-form string, not checked here, that the detail
 * screen shows as its toolbar title.
 */
public class GoToProductDetailEvent {

    private Product product;
    private String title;

    //================================================================
    // Constructor
    //================================================================
    public GoToProductDetailEvent(Product product, String title) {
       this.product = product;
       this.title = title;
    }

    //================================================================
    // Public Methods
    //================================================================
    public Product getProduct() {
        return this.product;
    }

    public String getTitle() {
        return this.title;
    }
}
