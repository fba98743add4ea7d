/*
 * Declares the login, sign-up, logout and password-recovery endpoints for Retrofit; all four are
 * asynchronous form POSTs that report back through a Callback.
 */
package com.brivovan.restauranteamerica.rest;

import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;
import com.brivovan.restauranteamerica.rest.response.LogInResponse;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

interface AuthenticationAPI {
	/**
	 * The reply is converted into a LogInResponse, unlike signUp, which hands back the raw
	 * Response.
	 */
	@FormUrlEncoded
	@POST("/login")
	void logIn(@Field("usuario") String username, @Field("senha") String password,
			@Field("cli_push_token") String pushToken, Callback<LogInResponse> callback);

	@FormUrlEncoded
	@POST("/cliente-dados")
	void signUp(@Field("cli_nome") String name, @Field("cli_email") String email, @Field("cli_senha") String password,
			@Field("cli_aniversario") String birthdate, @Field("cli_sexo") String gender, @Field("cli_cpf_cnpj") String document,
			@Field("cli_telefone") String phone, @Field("cli_cep") String cep, @Field("so") String source,
			@Field("cli_push_token") String pushToken, Callback<Response> callback);
	
	/**
	 * The key is sent under the form name "chave", not the "cli_chave" name the other endpoints
	 * use.
	 */
	@FormUrlEncoded
	@POST("/logout")
	void logOut(@Field("chave") String clientKey, Callback<BaseStringResponse> callback);

	@FormUrlEncoded
	@POST("/esqueci-senha")
	void recoverPassword(@Field("email") String email, Callback<BaseStringResponse> callback);
}
