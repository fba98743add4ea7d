/*
 * Holds one client profile as Gson reads it from JSON or writes it back. Each field is bound to a
 * JSON key by @SerializedName, so editing the annotation string changes the wire key, while
 * renaming the Java field does not. Flags and status are boxed Integer and the rest are String, so
 * a key missing from the JSON leaves its field null, not 0 or empty. The getters and setters do no
 * conversion or checking. Callers therefore see whatever the last parse or setter call left in
 * each field.
 */
package com.brivovan.restauranteamerica.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileData {

    /**
     * The identifier is kept as a String, so callers that need a number must parse it themselves
     * and handle a null when the key is absent.
     */
    @SerializedName("ClienteID")
    @Expose
    private String clientId;
    @SerializedName("cli_nome")
    @Expose
    private String name;
    @SerializedName("cli_celular")
    @Expose
    private String celPhone;
    @SerializedName("cli_email")
    @Expose
    private String email;
    @SerializedName("cli_telefone")
    @Expose
    private String phone;
    @SerializedName("cli_sexo")
    @Expose
    private String gender;
    @SerializedName("cli_cpf_cnpj")
    @Expose
    private String cpfCnpj;
    /**
     * birthDate and birthDay come from two separate keys and are both kept as raw text with no
     * date parsing, so any format check has to happen where they are used.
     */
    @SerializedName("cli_aniversario")
    @Expose
    private String birthDate;
    @SerializedName("cli_niver_data")
    @Expose
    private String birthDay;
    /**
     * This is a boxed Integer that stays null when the key is missing; comparing it with == or
     * unboxing it to int must first handle that null.
     */
    @SerializedName("cli_niver_alterou")
    @Expose
    private Integer birthDateChanged;
    @SerializedName("cli_cep")
    @Expose
    private String cep;
    /**
     * Like the other fields, this value is also written out whenever the object is serialized
     * through Gson, not only read in.
     */
    @SerializedName("cli_senha")
    @Expose
    private String password;
    @SerializedName("cli_data_cadastro")
    @Expose
    private String signUpDate;
    @SerializedName("cli_status")
    @Expose
    private Integer status;
    /**
     * clientKeyTime and clientKey are stored exactly as received, with no link between them
     * enforced here.
     */
    @SerializedName("cli_chaveTempo")
    @Expose
    private String clientKeyTime;
    @SerializedName("cli_chave")
    @Expose
    private String clientKey;
    /**
     * The six receive* fields are Integer, not Boolean. A JSON true or false in one of these keys
     * makes Gson parsing fail with a JsonSyntaxException, while a number such as 1 parses
     * normally.
     */
    @SerializedName("cli_sms_novidades")
    @Expose
    private Integer receiveNewsBySms;
    @SerializedName("cli_email_novidades")
    @Expose
    private Integer receiveNewsByEmail;
    @SerializedName("cli_push_novidades")
    @Expose
    private Integer receiveNewsByPush;
    @SerializedName("cli_sms_notificacoes")
    @Expose
    private Integer receiveNotificationsBySms;
    @SerializedName("cli_email_notificacoes")
    @Expose
    private Integer receiveNotificationsByEmail;
    @SerializedName("cli_push_notificacoes")
    @Expose
    private Integer receiveNotificationsByPush;
    @SerializedName("cli_codigo_cliente_america")
    @Expose
    private String clientCodeAmerica;
    @SerializedName("cli_codigo_cliente_tel_america")
    @Expose
    private String clientCodePhoneAmerica;
    /**
     * The fb_ fields and the pa_ Facebook fields come from different keys and are independent, so
     * setting one of them leaves the other set unchanged.
     */
    @SerializedName("fb_id")
    @Expose
    private String facebookId;
    @SerializedName("fb_email")
    @Expose
    private String facebookEmail;
    @SerializedName("fb_data_vinculo")
    @Expose
    private String facebookSignUpDate;
    @SerializedName("pa_FacebookID")
    @Expose
    private String paFacebookId;
    @SerializedName("pa_facebook_username")
    @Expose
    private String paFacebookUsername;
    /**
     * Tokens are held as plain strings and go out again on serialization like every other exposed
     * field.
     */
    @SerializedName("pa_facebook_token")
    @Expose
    private String paFacebookToken;
    @SerializedName("pa_facebook_email")
    @Expose
    private String paFacebookEmail;
    @SerializedName("pa_InstagramID")
    @Expose
    private String paInstagramId;
    @SerializedName("pa_instagram_username")
    @Expose
    private String paInstagramUsername;
    @SerializedName("pa_FoursquareID")
    @Expose
    private String paFoursquareId;
    @SerializedName("pa_foursquare_token")
    @Expose
    private String paFoursquareToken;

    /**
     * Each getter returns its field as-is, which is null when the key was absent from the parsed
     * JSON.
     */
    public String getBirthDate() {
        return birthDate;
    }

    /**
     * Returns the boxed value, so auto-unboxing it, for example by assigning it to an int, throws
     * NullPointerException when the server omitted the key.
     */
    public Integer getBirthDateChanged() {
        return birthDateChanged;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getCelPhone() {
        return celPhone;
    }

    public String getCep() {
        return cep;
    }

    public String getClientCodeAmerica() {
        return clientCodeAmerica;
    }

    public String getClientCodePhoneAmerica() {
        return clientCodePhoneAmerica;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientKey() {
        return clientKey;
    }

    public String getClientKeyTime() {
        return clientKeyTime;
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebookEmail() {
        return facebookEmail;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFacebookSignUpDate() {
        return facebookSignUpDate;
    }

    public String getGender() {
        return gender;
    }

    public String getName() {
        return name;
    }

    public String getPaFacebookEmail() {
        return paFacebookEmail;
    }

    public String getPaFacebookId() {
        return paFacebookId;
    }

    public String getPaFacebookToken() {
        return paFacebookToken;
    }

    public String getPaFacebookUsername() {
        return paFacebookUsername;
    }

    public String getPaFoursquareId() {
        return paFoursquareId;
    }

    public String getPaFoursquareToken() {
        return paFoursquareToken;
    }

    public String getPaInstagramId() {
        return paInstagramId;
    }

    public String getPaInstagramUsername() {
        return paInstagramUsername;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * The notification and news getters return boxed Integer values that may be null, so a check
     * such as getReceiveNewsByEmail() == 1 throws when the field was never set.
     */
    public Integer getReceiveNewsByEmail() {
        return receiveNewsByEmail;
    }

    public Integer getReceiveNewsByPush() {
        return receiveNewsByPush;
    }

    public Integer getReceiveNewsBySms() {
        return receiveNewsBySms;
    }

    public Integer getReceiveNotificationsByEmail() {
        return receiveNotificationsByEmail;
    }

    public Integer getReceiveNotificationsByPush() {
        return receiveNotificationsByPush;
    }

    public Integer getReceiveNotificationsBySms() {
        return receiveNotificationsBySms;
    }

    public String getSignUpDate() {
        return signUpDate;
    }

    /**
     * status is also boxed and may be null; compare it with equals or check for null before
     * unboxing.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Setters overwrite the field without validation. A changed value reaches the server only if
     * the object is serialized after the call.
     */
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBirthDateChanged(Integer birthDateChanged) {
        this.birthDateChanged = birthDateChanged;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setCelPhone(String celPhone) {
        this.celPhone = celPhone;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public void setClientCodeAmerica(String clientCodeAmerica) {
        this.clientCodeAmerica = clientCodeAmerica;
    }

    public void setClientCodePhoneAmerica(String clientCodePhoneAmerica) {
        this.clientCodePhoneAmerica = clientCodePhoneAmerica;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    public void setClientKeyTime(String clientKeyTime) {
        this.clientKeyTime = clientKeyTime;
    }

    public void setCpfCnpj(String cpfCnpj) {
        this.cpfCnpj = cpfCnpj;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebookEmail(String facebookEmail) {
        this.facebookEmail = facebookEmail;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFacebookSignUpDate(String facebookSignUpDate) {
        this.facebookSignUpDate = facebookSignUpDate;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaFacebookEmail(String paFacebookEmail) {
        this.paFacebookEmail = paFacebookEmail;
    }

    public void setPaFacebookId(String paFacebookId) {
        this.paFacebookId = paFacebookId;
    }

    public void setPaFacebookToken(String paFacebookToken) {
        this.paFacebookToken = paFacebookToken;
    }

    public void setPaFacebookUsername(String paFacebookUsername) {
        this.paFacebookUsername = paFacebookUsername;
    }

    public void setPaFoursquareId(String paFoursquareId) {
        this.paFoursquareId = paFoursquareId;
    }

    public void setPaFoursquareToken(String paFoursquareToken) {
        this.paFoursquareToken = paFoursquareToken;
    }

    public void setPaInstagramId(String paInstagramId) {
        this.paInstagramId = paInstagramId;
    }

    public void setPaInstagramUsername(String paInstagramUsername) {
        this.paInstagramUsername = paInstagramUsername;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Passing null is accepted. By Gson's default, a null field is left out of the serialized JSON
     * unless the Gson instance enables serializeNulls.
     */
    public void setReceiveNewsByEmail(Integer receiveNewsByEmail) {
        this.receiveNewsByEmail = receiveNewsByEmail;
    }

    public void setReceiveNewsByPush(Integer receiveNewsByPush) {
        this.receiveNewsByPush = receiveNewsByPush;
    }

    public void setReceiveNewsBySms(Integer receiveNewsBySms) {
        this.receiveNewsBySms = receiveNewsBySms;
    }

    public void setReceiveNotificationsByEmail(Integer receiveNotificationsByEmail) {
        this.receiveNotificationsByEmail = receiveNotificationsByEmail;
    }

    public void setReceiveNotificationsByPush(Integer receiveNotificationsByPush) {
        this.receiveNotificationsByPush = receiveNotificationsByPush;
    }

    public void setReceiveNotificationsBySms(Integer receiveNotificationsBySms) {
        this.receiveNotificationsBySms = receiveNotificationsBySms;
    }

    public void setSignUpDate(String signUpDate) {
        this.signUpDate = signUpDate;
    }

    /**
     * Replaces status directly; nothing here keeps it consistent with the other fields.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
}
