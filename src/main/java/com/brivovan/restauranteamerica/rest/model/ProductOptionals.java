/*
 * Holds a product's optional choices, such as pasta, doneness of meat or sauces, as string arrays
 * that Gson parses by key. The public constants are the JSON keys themselves, used in
 * @SerializedName, so other code can refer to the same keys without repeating the literals.
 */
package com.brivovan.restauranteamerica.rest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductOptionals {
	/**
	 * An annotation value has to be a compile-time constant, which is why these are static final
	 * Strings.
	 */
	public static final String PASTA = "massa";
	public static final String MEAT = "ponto_carne";
	public static final String MAYONNAISE = "maionese";
	public static final String FROZEN = "frozen";
	public static final String POTATO = "batata";
	
	public @interface Optional {
		
	}
	
	/**
	 * Each array stays null when its key is missing, so readers have to check for null before
	 * iterating.
	 */
	@Expose @SerializedName(value = PASTA)
	private String[] pasta;
	@Expose @SerializedName(value = MEAT)
	private String[] meat;
	@Expose @SerializedName(value = MAYONNAISE)
	private String[] mayonnaise;
	@Expose @SerializedName(value = FROZEN)
	private String[] frozen;
	@Expose @SerializedName(value = POTATO)
	private String[] potato;
	
	/**
	 * Returns the parsed array itself, not a copy.
	 */
	public String[] getFrozen() {
		return frozen;
	}
	
	public String[] getMayonnaise() {
		return mayonnaise;
	}
	
	public String[] getMeat() {
		return meat;
	}
	
	public String[] getPasta() {
		return pasta;
	}
	
	public String[] getPotato() {
		return potato;
	}
	
	public void setFrozen(String[] frozen) {
		this.frozen = frozen;
	}
	
	public void setMayonnaise(String[] mayonnaise) {
		this.mayonnaise = mayonnaise;
	}
	
	public void setMeat(String[] meat) {
		this.meat = meat;
	}
	
	public void setPasta(String[] pasta) {
		this.pasta = pasta;
	}
	
	public void setPotato(String[] potato) {
		this.potato = potato;
	}
}
