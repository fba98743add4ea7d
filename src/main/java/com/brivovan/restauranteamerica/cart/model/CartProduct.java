/*
 * One cart line item as Gson writes it: sell codes, quantity, unit value and the five option
 * strings carry serialized keys, while name has no annotations and stays in the app.
 * CartManager.addProduct fills every field from a Product plus the chosen quantity and options.
 */
package com.brivovan.restauranteamerica.cart.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartProduct {

    @SerializedName("cod_venda")
    @Expose
    private String[] sellCodes;

    /**
     * A primitive int, so an unset quantity reads as 0 rather than null.
     */
    @SerializedName("quantidade")
    @Expose
    private int quantity;

    /**
     * Unit price; CartManager.getTotalPrice multiplies it by quantity, so it holds a per-item
     * value, not a line total.
     */
    @SerializedName("valor")
    @Expose
    private Double value;

    private String name;

    @SerializedName("massa")
    @Expose
    private String pasta;

    @SerializedName("ponto_carne")
    @Expose
    private String doneness;

    @SerializedName("maionese")
    @Expose
    private String mayonnaise;

    @SerializedName("frozen")
    @Expose
    private String frozen;

    @SerializedName("batata")
    @Expose
    private String potatoes;

    public String getName() {
        return name;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSellCodes(String[] sellCodes) {
        this.sellCodes = sellCodes;
    }

    public Double getValue() {
        return value;
    }

    public void setPasta(String pasta) {
        this.pasta = pasta;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setDoneness(String doneness) {
        this.doneness = doneness;
    }

    public String getPasta() {
        return pasta;
    }

    public void setMayonnaise(String mayonnaise) {
        this.mayonnaise = mayonnaise;
    }

    public String getDoneness() {
        return doneness;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public String getMayonnaise() {
        return mayonnaise;
    }

    public void setPotatoes(String potatoes) {
        this.potatoes = potatoes;
    }

    public String getFrozen() {
        return frozen;
    }

    public String getPotatoes() {
        return potatoes;
    }

}
