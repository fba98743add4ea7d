/*
 * Declares the client profile endpoints for Retrofit. One GET reads the profile, and form POSTs
 * change personal data, contact preferences, linked social accounts and the password. Each call is
 * asynchronous and delivers its result through the Callback passed last.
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

interface ProfileAPI {
	@GET("/cliente-dados/{ClienteID}/{cli_chave}")
	void requestProfile(@Path("ClienteID") String clientId, @Path("cli_chave") String clientKey, Callback<Response> callback);

	/**
	 * Sends the same personal fields that signUp uses, minus the password and push token, with the
	 * client id in the path.
	 */
	@FormUrlEncoded
	@POST("/cliente-dados/{ClienteID}")
	void editProfile(@Path("ClienteID") String clientId, @Field("cli_nome") String name, @Field("cli_email") String email,
			@Field("cli_aniversario") String birthdate, @Field("cli_sexo") String gender, @Field("cli_cpf_cnpj") String document,
			@Field("cli_cep") String cep, @Field("cli_telefone") String phone, @Field("so") String source, @Field("cli_chave") String clientKey,
			Callback<BaseStringResponse> callback);

	/**
	 * Each preference is sent as its own string field. The server sets the accepted flag values;
	 * nothing here checks them.
	 */
	@FormUrlEncoded
	@POST("/cliente-preferencias")
	void editSettings(@Field("ClienteID") String clientId, @Field("cli_email_novidades") String newsbyEmail,
			@Field("cli_email_notificacoes") String notificationsByEmail, @Field("cli_sms_novidades") String newsBySMS,
			@Field("cli_sms_notificacoes") String notificationsBySMS, @Field("cli_push_novidades") String newsByPush,
			@Field("cli_push_notificacoes") String notificationsByPush, @Field("cli_chave") String clientKey,
			Callback<BaseStringResponse> callback);

	/**
	 * ClienteID and cli_chave each go twice, once in the path and once in the form. These are
	 * separate parameters, so every copy has to be supplied to fill both places.
	 */
	@FormUrlEncoded
	@POST("/cliente-redes-sociais/{ClienteID}/{cli_chave}")
	void editSocialNetworks(@Path("ClienteID") String clientId, @Field("ClienteID") String formClientId,
			@Field("pa_FacebookID") String facebookId, @Field("pa_facebook_email") String facebookEmail,
			@Field("pa_facebook_username") String facebookUsername, @Field("pa_facebook_token") String facebookToken,
			@Field("pa_FoursquareID") String foursquareId, @Field("pa_foursquare_token") String foursquareToken,
			@Field("pa_InstagramID") String instagramId, @Field("pa_instagram_username") String instagramUsername,
			@Field("cli_chave") String formClientKey, @Path("cli_chave") String clientKey, Callback<Response> callback);

	/**
	 * The current password and the new password twice go out as three fields, so any check that
	 * the two new values match is not made by this interface.
	 */
	@FormUrlEncoded
	@POST("/cliente-alterar-senha")
	void editPassword(@Field("ClienteID") String clientId, @Field("cli_senha_atual") String currentPassword,
			@Field("cli_senha_nova") String newPassword, @Field("cli_senha_repita") String confirmNewPassword,
			@Field("cli_chave") String clientKey, Callback<BaseStringResponse> callback);
}
