/*
 * Holds the typed address as plain Strings, one getter and setter per field, with no validation;
 * any field not set is still null when the object is handed on.
 */
package com.brivovan.restauranteamerica.rest.model;

/**
 * The address form as typed. RestService sends each value as its own cle_ form field; the number
 * is a String here, as in Address.number.
 */
public class NewAddress {
    /**
     * A free String: nothing here limits it to a fixed set of values.
     */
    private String type;
    private String cep;
    private String address;
    /**
     * Kept as text, so a value such as "12A" or an empty string passes through unchanged.
     */
    private String number;
    private String complement;
    private String neighborhood;
    private String city;
    private String uf;
    private String phone;

    public String getAddress() {
        return address;
    }

    public String getCep() {
        return cep;
    }

    public String getCity() {
        return city;
    }

    public String getComplement() {
        return complement;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    public String getNumber() {
        return number;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public String getUf() {
        return uf;
    }

    /**
     * Setters only store the value; nothing checks that the fields agree with each other, for
     * example the CEP with the city.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setComplement(String complement) {
        this.complement = complement;
    }

    public void setNeighborhood(String neighborhood) {
        this.neighborhood = neighborhood;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUf(String uf) {
        this.uf = uf;
    }
}
