/*
 * Declares the badge and voucher endpoints for Retrofit. Each resource has two forms on the same
 * path: an asynchronous list call that uses a Callback, and a synchronous call that narrows the
 * result with a query parameter.
 */
package com.brivovan.restauranteamerica.rest;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

interface GreatAPI {
	@GET("/cliente-badges/{ClienteID}/{cli_chave}")
	void requestBadges(@Path("ClienteID") String clientId, @Path("cli_chave") String clientKey, Callback<Response> callback);

	/**
	 * Returns Response directly, so Retrofit runs it on the calling thread and blocks there.
	 * Failures come back as a thrown RetrofitError, not through a callback. On Android it has to
	 * be called off the main thread.
	 */
	@GET("/cliente-badges/{ClienteID}/{cli_chave}")
	Response requestBadge(@Path("ClienteID") String clientId, @Path("cli_chave") String clientKey, @Query("BadgeID") String badgeId);

	@GET("/cliente-vouchers/{ClienteID}/{cli_chave}")
	void requestVouchers(@Path("ClienteID") String clientId, @Path("cli_chave") String clientKey, Callback<Response> callback);

	/**
	 * Same path as requestVouchers; the VoucherID query string is what selects one voucher.
	 */
	@GET("/cliente-vouchers/{ClienteID}/{cli_chave}")
	Response requestVoucher(@Path("ClienteID") String clientId, @Path("cli_chave") String clientKey, @Query("VoucherID") String voucherId);
}
