package com.brivovan.restauranteamerica.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A titled block of products. ProductGroupAdapter reads the size of products unchecked, so the
 * server always sends the list.
 */
public class ProductGroup {
    @Expose @SerializedName(value = "nome")
    private String name;
    @Expose @SerializedName(value = "grupo_img")
    private String imageUrl;
    @Expose @SerializedName(value = "produtos")
    private List<Product> products;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public List<Product> getProducts() {
        return products;
    }
}
