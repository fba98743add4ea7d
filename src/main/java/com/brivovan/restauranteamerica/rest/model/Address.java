/*
 * Holds one client address as Gson reads it from the API's JSON. Each @SerializedName ties a field
 * to its JSON key. Gson fills the fields by reflection, so the class needs no constructor or
 * setters for them. Only clientId and phone can be changed after parsing. Several parsed fields
 * have no getter and can't be read from outside.
 */
package com.brivovan.restauranteamerica.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {
	@Expose @SerializedName(value = "ClienteEnderecoID")
	private String addressId;
	@Expose @SerializedName(value = "cle_loja")
	private String store;
	/**
	 * Stored as an Integer, so a missing key leaves it null rather than 0. It has no getter, like
	 * status, phoneBranch and lastEdition.
	 */
	@Expose @SerializedName(value = "cle_padrao")
	private Integer isDefault;
	@Expose @SerializedName(value = "cle_status")
	private Integer status;
	@Expose @SerializedName(value = "cle_ramal")
	private String phoneBranch;
	@Expose @SerializedName(value = "cle_cod_endereco_america")
	private String addressAmericaCode;
	@Expose @SerializedName(value = "cle_ClienteID")
	private String clientId;
	@Expose @SerializedName(value = "cle_tipo_endereco")
	private String type;
	@Expose @SerializedName(value = "cle_complemento")
	private String complement;
	@Expose @SerializedName(value = "cle_cep")
	private String cep;
	@Expose @SerializedName(value = "cle_estado")
	private String state;
	@Expose @SerializedName(value = "cle_telefone")
	private String phone;
	@Expose @SerializedName(value = "cle_endereco")
	private String street;
	@Expose @SerializedName(value = "cle_bairro")
	private String neighborhood;
	@Expose @SerializedName(value = "cle_cidade")
	private String city;
	/**
	 * A String, as AddressAPI sends it: a saved house number may hold letters, such as "12A".
	 */
	@Expose @SerializedName(value = "cle_numero")
	private String number;
	@Expose @SerializedName(value = "cle_ultima_alteracao")
	private String lastEdition;

	public String getAddressAmericaCode() {
		return addressAmericaCode;
	}
	
	public String getAddressId() {
		return addressId;
	}
	
	public String getCep() {
		return cep;
	}
	
	public String getCity() {
		return city;
	}

	public String getClientId() {
		return clientId;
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

	public String getState() {
		return state;
	}
	
	public String getStore() {
		return store;
	}
	
	public String getStreet() {
		return street;
	}
	
	public String getType() {
		return type;
	}
	
	/**
	 * One of only two setters; an Address is otherwise read-only once parsed.
	 */
	public void setClientId(String clientId) {
		this.clientId = clientId;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
}
