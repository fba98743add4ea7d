/*
 * Holds one product parsed by Gson, along with data about its group. Nested objects and arrays map
 * straight onto ProductOptionals and String[]. Numbers are boxed types, so any key missing from
 * the JSON leaves its field null, not zero. Every field has a plain getter and setter with no
 * checks.
 */
package com.brivovan.restauranteamerica.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {
	@Expose @SerializedName(value = "gpr_descricao")
	private String groupDescription;
	@Expose @SerializedName(value = "gpr_slug")
	private String groupSlug;
	@Expose @SerializedName(value = "nome")
	private String name;
	@Expose @SerializedName(value = "grupo_img")
	private String groupImageUrl;
	@Expose @SerializedName(value = "sobre")
	private String about;
	/**
	 * Gson builds this as a nested ProductOptionals from the "opcional_obs" object. It stays null
	 * when that key is absent.
	 */
	@Expose @SerializedName(value = "opcional_obs")
	private ProductOptionals optionals;
	/**
	 * The getter and setter pass this array itself and make no copy, so changing what the caller
	 * gets back also changes this product.
	 */
	@Expose @SerializedName(value = "cod_venda")
	private String[] sellCodes;
	@Expose @SerializedName(value = "disponibilidade_loja")
	private Integer availableInStore;
	@Expose @SerializedName(value = "descricao")
	private String description;
	@Expose @SerializedName(value = "imgDetalhe")
	private String detailImageUrl;
	/**
	 * A Double, so callers that unbox it have to handle null when the JSON has no "valor".
	 */
	@Expose @SerializedName(value = "valor")
	private Double value;
	@Expose @SerializedName(value = "slug")
	private String slug;
	/**
	 * Read from the JSON key "id", under the Java name subProductId.
	 */
	@Expose @SerializedName(value = "id")
	private String subProductId;
	
	public String getAbout() {
		return about;
	}
	
	public Integer getAvailableInStore() {
		return availableInStore;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getDetailImageUrl() {
		return detailImageUrl;
	}
	
	public String getGroupDescription() {
		return groupDescription;
	}
	
	public String getGroupImageUrl() {
		return groupImageUrl;
	}
	
	public String getGroupSlug() {
		return groupSlug;
	}
	
	public String getName() {
		return name;
	}
	
	public ProductOptionals getOptionals() {
		return optionals;
	}
	
	public String[] getSellCodes() {
		return sellCodes;
	}
	
	public String getSlug() {
		return slug;
	}
	
	public String getSubProductId() {
		return subProductId;
	}
	
	public Double getValue() {
		return value;
	}
	
	public void setAbout(String about) {
		this.about = about;
	}
	
	public void setAvailableInStore(Integer availableInStore) {
		this.availableInStore = availableInStore;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setDetailImageUrl(String detailImageUrl) {
		this.detailImageUrl = detailImageUrl;
	}
	
	public void setGroupDescription(String groupDescription) {
		this.groupDescription = groupDescription;
	}
	
	public void setGroupImageUrl(String groupImageUrl) {
		this.groupImageUrl = groupImageUrl;
	}
	
	public void setGroupSlug(String groupSlug) {
		this.groupSlug = groupSlug;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setOptionals(ProductOptionals optionals) {
		this.optionals = optionals;
	}
	
	public void setSellCodes(String[] sellCodes) {
		this.sellCodes = sellCodes;
	}
	
	public void setSlug(String slug) {
		this.slug = slug;
	}
	
	public void setSubProductId(String subProductId) {
		this.subProductId = subProductId;
	}
	
	public void setValue(Double value) {
		this.value = value;
	}
}
