package com.brivovan.restauranteamerica.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The client a sign-up created, with the keys ProfileData uses for the same values.
 */
public class CreatedClient {
    @Expose @SerializedName(value = "ClienteID")
    private String clientId;
    @Expose @SerializedName(value = "cli_chave")
    private String clientKey;
    @Expose @SerializedName(value = "cli_codigo_cliente_america")
    private String clientCodeAmerica;

    public String getClientCodeAmerica() {
        return clientCodeAmerica;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientKey() {
        return clientKey;
    }
}
