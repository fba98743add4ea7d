/*
 * Declares the menu, product, payment, delivery fee and checkout endpoints for Retrofit. Reads are
 * GETs with every argument in the path, including the client key. Checkout is the only form POST.
 */
package com.brivovan.restauranteamerica.rest;

import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

interface DeliveryAPI {
	@GET("/produtos-grupo/{cli_loja}/{cli_chave}")
	void requestMenu(@Path("cli_loja") String storeId, @Path("cli_chave") String clientKey, Callback<Response> callback);

	@GET("/produtos/{LojaBgaID}/{GrupoProdutoID}/{cli_chave}")
	void requestProductGroups(@Path("LojaBgaID") String storeId, @Path("GrupoProdutoID") String groupId, @Path("cli_chave") String clientKey,
			Callback<Response> callback);

	@GET("/formas-pagamento/{cli_chave}")
	void requestPaymentMethods(@Path("cli_chave") String clientKey, Callback<Response> callback);

	/**
	 * Retrofit turns the Double into text with String.valueOf, so an order of 45.5 appears as
	 * "45.5" in the path, and 40 appears as "40.0".
	 */
	@GET("/taxa-entrega/{LojaBgaID}/{ped_valor}/{cli_chave}")
	void requestDeliveryFee(@Path("LojaBgaID") String addressCode, @Path("ped_valor") Double orderValue,
			@Path("cli_chave") String clientKey, Callback<BaseStringResponse> callback);

	/**
	 * The whole order travels as one string in the "pedido" field, so the caller has to serialize
	 * it beforehand.
	 */
	@FormUrlEncoded
	@POST("/checkout")
	void doCheckOut(@Field("cli_chave") String clientKey, @Field("pedido") String pedido, Callback<BaseStringResponse> callback);
}
