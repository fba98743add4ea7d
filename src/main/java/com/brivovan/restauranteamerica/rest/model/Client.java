/*
 * Holds the sign-up and profile values as plain Strings, with one getter and setter each and no
 * checks or defaults, so a field never set stays null.
 */
package com.brivovan.restauranteamerica.rest.model;

/**
 * The sign-up and edit-profile form as typed. RestService sends each value as its own form field,
 * so nothing here is read or written as JSON.
 */
public class Client {
    private String name;
    private String email;
    private String password;
    /**
     * Birth date, CPF/CNPJ, phone and CEP are Strings too, so any mask or separators the form
     * leaves in a value are kept as given; nothing here parses them.
     */
    private String birthDate;
    private String gender;
    private String cpfCnpj;
    private String phone;
    private String cep;

    public String getBirthDate() {
        return birthDate;
    }

    public String getCep() {
        return cep;
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Setters only store the value, so a later call simply replaces the earlier one.
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public void setCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
