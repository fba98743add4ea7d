package com.brivovan.restauranteamerica.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The client's keys sit beside the code, since response stays the text shown when log-in fails.
 */
public class LogInResponse extends BaseStringResponse {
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
