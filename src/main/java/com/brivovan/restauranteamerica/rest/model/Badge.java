/*
 * Holds one client badge parsed from JSON by Gson, with setters so one can also be filled by hand.
 * isUnlocked reads the numeric status and turns it into a true or false check.
 */
package com.brivovan.restauranteamerica.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Badge {
	@Expose @SerializedName(value = "nome")
	private String name;
	@Expose @SerializedName(value = "descricao")
	private String description;
	@Expose @SerializedName(value = "imagem")
	private String imageUrl;
	@Expose @SerializedName(value = "status_badge")
	private Integer status;
	@Expose @SerializedName(value = "data_desbloqueio")
	private String unlockDate;
	@Expose private String hash;
	
	public String getDescription() {
		return description;
	}
	
	public String getHash() {
		return hash;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}
	
	public String getName() {
		return name;
	}
	
	public Integer getStatus() {
		return status;
	}
	
	public String getUnlockDate() {
		return unlockDate;
	}
	
	/**
	 * The null test comes first because comparing a null Integer with 1 would unbox it and throw a
	 * NullPointerException. A null or 0 gives false; only 1 gives true.
	 */
	public boolean isUnlocked() {
		return status != null && status == 1;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public void setHash(String hash) {
		this.hash = hash;
	}
	
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setStatus(Integer status) {
		this.status = status;
	}
	
	public void setUnlockDate(String unlockDate) {
		this.unlockDate = unlockDate;
	}
}
