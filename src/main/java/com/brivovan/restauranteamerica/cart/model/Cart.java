/*
 * Order data sent as JSON through Gson: each exposed field is written under its annotated key,
 * while address has no annotations and is kept for use inside the app. Fields stay null until set,
 * except cutlery and cpf, which start at 0, and platform, which is initialised and has no setter.
 */
package com.brivovan.restauranteamerica.cart.model;

import com.brivovan.restauranteamerica.rest.model.Address;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cart {

    @SerializedName("taxa")
    @Expose
    private Double fee;

    @SerializedName("endereco")
    @Expose
    private String addressCode;

    /**
     * Starts at 0 rather than null, the same value clearCart resets it to.
     */
    @SerializedName("enviar_talheres")
    @Expose
    private Integer cutlery = 0;

    @SerializedName("total")
    @Expose
    private Double total;

    @SerializedName("troco")
    @Expose
    private Double change;

    @SerializedName("LojaBgaID")
    @Expose
    private String storeId;

    /**
     * Starts at 0, the value clearCart also restores.
     */
    @SerializedName("cpf")
    @Expose
    private Integer cpf = 0;

    @SerializedName("metodo_pagamento")
    @Expose
    private String paymentMethod;

    /**
     * Null until CartManager.addProduct creates the list, and null again after clearCart.
     */
    @SerializedName("produtos")
    @Expose
    private List<CartProduct> products;

    // serialized under the key "j"
    @SerializedName("j")
    @Expose
    private String platform = "android";

    /**
     * Kept alongside addressCode and storeId, which applyAddress fills from this same object.
     */
    private Address address;

    public Double getFee() {
        return fee;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public void setCutlery(Integer cutlery) {
        this.cutlery = cutlery;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public void setProducts(List<CartProduct> products) {
        this.products = products;
    }

    public Integer getCutlery() {
        return cutlery;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setCpf(Integer cpf) {
        this.cpf = cpf;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Returns the live list, so callers that add to it change the cart directly, as addProduct
     * does.
     */
    public List<CartProduct> getProducts() {
        return products;
    }

    public void setChange(Double change) {
        this.change = change;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getStoreId() {
        return storeId;
    }

    public Integer getCpf() {
        return cpf;
    }

    public Address getAddress() {
        return address;
    }

    /**
     * The address code applyAddress stores; CartActivity sends it for the delivery fee.
     */
    public String getAddressCode() {
        return addressCode;
    }

}
