/*
 * Describes one restaurant record that Gson fills from JSON, with each field bound to a "res_" or
 * "RestauranteID" key through @SerializedName. Position is held as Double latitude and longitude,
 * ordering and capacity as Integer, feature values as String, and payment options as Boolean. All
 * of these are boxed, so absent keys yield null. Gson fills the fields by reflection, so a field
 * does not need a setter to be populated.
 */
package com.brivovan.restauranteamerica.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Unit {

    @SerializedName("res_slug")
    @Expose
    private String slug;
    @SerializedName("RestauranteID")
    @Expose
    private String id;
    @SerializedName("res_LojaBgaID")
    @Expose
    private String gaId;
    @SerializedName("res_ordem")
    @Expose
    private Integer order;
    @SerializedName("res_titulo")
    @Expose
    private String title;
    @SerializedName("res_data")
    @Expose
    private String date;
    @SerializedName("res_horario")
    @Expose
    private String time;
    @SerializedName("res_horario_delivery")
    @Expose
    private String timeDelivery;
    @SerializedName("res_capacidade")
    @Expose
    private Integer capacity;
    /**
     * breakfast, buffet, valet, bar, kids and the res01/res24/res25/res31 fields are Strings,
     * unlike the Boolean payment fields, so they hold the server's raw text.
     */
    @SerializedName("res_cafe")
    @Expose
    private String breakfast;
    @SerializedName("res_01")
    @Expose
    private String res01;
    @SerializedName("res_buffet")
    @Expose
    private String buffet;
    @SerializedName("res_valet")
    @Expose
    private String valet;
    @SerializedName("res_bar")
    @Expose
    private String bar;
    @SerializedName("res_24")
    @Expose
    private String res24;
    @SerializedName("res_kids")
    @Expose
    private String kids;
    @SerializedName("res_25")
    @Expose
    private String res25;
    @SerializedName("res_31")
    @Expose
    private String res31;
    /**
     * Coordinates are boxed Doubles; a missing key leaves them null, and unboxing them to double
     * then throws NullPointerException.
     */
    @SerializedName("res_longitude")
    @Expose
    private Double longitude;
    @SerializedName("res_latitude")
    @Expose
    private Double latitude;
    @SerializedName("res_imagem")
    @Expose
    private String imageUrl;
    @SerializedName("res_endereco")
    @Expose
    private String address;
    @SerializedName("res_bairro")
    @Expose
    private String neighborhood;
    @SerializedName("res_telefone")
    @Expose
    private String phone;
    @SerializedName("res_status")
    @Expose
    private Integer status;
    /**
     * For the Boolean payment fields, Gson accepts JSON true or false, or a string it passes to
     * Boolean.parseBoolean. A JSON number such as 1 in one of these keys makes parsing fail.
     */
    @SerializedName("res_pgto_cred_visa")
    @Expose
    private Boolean creditVisa;
    @SerializedName("res_pgto_cred_credicard")
    @Expose
    private Boolean creditCredicard;
    @SerializedName("res_pgto_cred_goodcard")
    @Expose
    private Boolean creditGoodcard;
    @SerializedName("res_pgto_cred_amex")
    @Expose
    private Boolean creditAmex;
    @SerializedName("res_pgto_cred_mastercard")
    @Expose
    private Boolean creditMastercard;
    @SerializedName("res_pgto_cred_dinners")
    @Expose
    private Boolean creditDinners;
    @SerializedName("res_pgto_deb_visa")
    @Expose
    private Boolean debitVisa;
    @SerializedName("res_pgto_deb_redeshop")
    @Expose
    private Boolean debitRedeshop;
    @SerializedName("res_pgto_tkts_cc")
    @Expose
    private Boolean ticketCc;
    @SerializedName("res_pgto_tkts_tr")
    @Expose
    private Boolean ticketTr;
    @SerializedName("res_pgto_tkts_vr")
    @Expose
    private Boolean ticketVr;
    @SerializedName("res_pgto_tkts_vr_refeicao")
    @Expose
    private Boolean ticketVrRefeicao;
    @SerializedName("res_pgto_tktsEle_tr")
    @Expose
    private Boolean ticketEleTr;
    @SerializedName("res_pgto_tktsEle_visa")
    @Expose
    private Boolean ticketEleVisa;
    @SerializedName("res_pgto_tktsEle_smart")
    @Expose
    private Boolean ticketEleSmart;
    @SerializedName("res_pgto_tktsEle_sodexo")
    @Expose
    private Boolean ticketEleSodexo;

    public String getAddress() {
        return address;
    }

    /**
     * Returns the boxed capacity, which is null when the key is absent.
     */
    public Integer getCapacity() {
        return capacity;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getKids() {
        return kids;
    }

    /**
     * Returns the raw boxed value with no range check, so callers must handle null before using it
     * as a coordinate.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getValet() {
        return valet;
    }

    /**
     * Replaces the parsed image URL, so later getImageUrl calls return the new value.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
