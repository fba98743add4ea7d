package com.brivovan.restauranteamerica.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One highlight page: only its image. The des_ prefix is the table of the destaques call.
 */
public class Highlight {
    @Expose @SerializedName(value = "des_imagem")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
