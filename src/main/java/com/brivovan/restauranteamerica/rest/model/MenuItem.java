/*
 * Holds one menu group as Gson parses it from JSON keys beginning with gpr_, with getters and
 * setters for every field.
 */
package com.brivovan.restauranteamerica.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MenuItem {
	/**
	 * Its JSON key, GrupoProdutoID, is the placeholder name in DeliveryAPI.requestProductGroups.
	 */
	@Expose @SerializedName(value = "GrupoProdutoID")
	private String productGroupId;
	@Expose @SerializedName(value = "gpr_cod_grupo_venda")
	private String sellGroupCode;
	@Expose @SerializedName(value = "gpr_imagem")
	private String imageUrl;
	@Expose @SerializedName(value = "gpr_descricao")
	private String description;
	@Expose @SerializedName(value = "gpr_slug_mobile")
	private String slugMobile;

	public String getDescription() {
		return description;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}
	
	public String getProductGroupId() {
		return productGroupId;
	}
	
	public String getSellGroupCode() {
		return sellGroupCode;
	}
	
	public String getSlugMobile() {
		return slugMobile;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public void setProductGroupId(String productGroupId) {
		this.productGroupId = productGroupId;
	}
	
	public void setSellGroupCode(String sellGroupCode) {
		this.sellGroupCode = sellGroupCode;
	}
	
	public void setSlugMobile(String slugMobile) {
		this.slugMobile = slugMobile;
	}
}
