package com.brivovan.restauranteamerica.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Keys as in Badge, from the same loyalty API. Every field is exposed because screens pass a
 * voucher on as Gson JSON.
 */
public class Voucher {
    @Expose @SerializedName(value = "nome")
    private String name;
    @Expose @SerializedName(value = "descricao")
    private String description;
    @Expose @SerializedName(value = "imagem")
    private String imageUrl;
    /**
     * A text shown as it comes after the screens' own label, e.g. "31/12/2026".
     */
    @Expose @SerializedName(value = "validade")
    private String validity;
    @Expose @SerializedName(value = "hash")
    private String hash;

    public String getDescription() {
        return description;
    }

    public String getHash() {
        return hash;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getValidity() {
        return validity;
    }
}
