/*
 * Declares public content endpoints for Retrofit: terms of use, restaurants and highlights, each
 * fetched asynchronously.
 */
package com.brivovan.restauranteamerica.rest;

import com.brivovan.restauranteamerica.rest.response.TermsOfUseResponse;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Path;

interface GeneralAPI {
	/**
	 * The only endpoint here without a client key in its path.
	 */
	@GET("/termo-uso")
	void requestTermsOfUse(Callback<TermsOfUseResponse> callback);

	@GET("/restaurantes/{cli_chave}")
	void requestUnits(@Path("cli_chave") String clientKey, Callback<Response> callback);
	
	@GET("/destaques/{cli_chave}")
	void requestHighlights(@Path("cli_chave") String clientKey, Callback<Response> callback);
}
