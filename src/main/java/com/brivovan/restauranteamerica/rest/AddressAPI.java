/*
 * Declares the client address endpoints as a Retrofit interface. Retrofit builds the URL by
 * putting each @Path argument into its placeholder, and @FormUrlEncoded methods send their @Field
 * arguments as a form body. Every method returns void and takes a Callback, so Retrofit runs the
 * call in the background and gives the result or error to that callback. The client key goes in
 * the path for reads and deletes, but in the form body for the POSTs that add or edit.
 */
package com.brivovan.restauranteamerica.rest;

import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

interface AddressAPI {
	/**
	 * Answers with a raw Response rather than a typed model, so the caller reads and parses the
	 * body itself.
	 */
	@GET("/cliente-endereco/{ClienteID}/{cli_chave}")
	void requestAddresses(@Path("ClienteID") String clientId, @Path("cli_chave") String clientKey, Callback<Response> callback);
	
	@FormUrlEncoded
	@POST("/cliente-endereco")
	void addAddress(@Field("cle_ClienteID") String clientId, @Field("cli_codigo_cliente_america") String clientCodeAmerica,
			@Field("cle_telefone") String phone, @Field("cle_cep") String cep, @Field("cle_endereco") String street,
			@Field("cle_numero") String number, @Field("cle_complemento") String complement, @Field("cle_bairro") String neighborhood,
			@Field("cle_cidade") String city, @Field("cle_estado") String state, @Field("cle_tipo_endereco") String type,
			@Field("cli_chave") String clientKey, Callback<BaseStringResponse> callback);
	
	/**
	 * Sends the same form fields as addAddress and adds the address id in the path, so the server
	 * updates that record instead of creating a new one.
	 */
	@FormUrlEncoded
	@POST("/cliente-endereco/{ClienteEnderecoID}")
	void editAddress(@Path("ClienteEnderecoID") String addressId, @Field("cle_ClienteID") String clientId,
			@Field("cli_codigo_cliente_america") String clientCodeAmerica, @Field("cle_telefone") String phone,
			@Field("cle_cep") String cep, @Field("cle_endereco") String street, @Field("cle_numero") String number,
			@Field("cle_complemento") String complement, @Field("cle_bairro") String neighborhood, @Field("cle_cidade") String city,
			@Field("cle_estado") String state, @Field("cle_tipo_endereco") String type, @Field("cli_chave") String clientKey,
			Callback<BaseStringResponse> callback);
	
	/**
	 * A DELETE carries no form body, so the key goes in the path.
	 */
	@DELETE("/cliente-endereco/{ClienteEnderecoID}/{cli_chave}")
	void deleteAddress(@Path("ClienteEnderecoID") String addressId, @Path("cli_chave") String clientKey, Callback<BaseStringResponse> callback);
}
