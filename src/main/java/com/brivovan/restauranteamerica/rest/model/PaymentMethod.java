/*
 * Holds one payment method parsed by Gson. Only gaId and name have getters, so the id and status
 * are parsed but can't be read from outside.
 */
package com.brivovan.restauranteamerica.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethod {
	@Expose @SerializedName(value = "FormaPgtoID")
	private String paymentMethodId;
	@Expose @SerializedName(value = "fpg_BgaID")
	private String gaId;
	@Expose @SerializedName(value = "fpg_nome")
	private String name;
	@Expose @SerializedName(value = "fpg_status")
	private Integer status;
	
	public String getGaId() {
		return gaId;
	}
	
	public String getName() {
		return name;
	}
}
