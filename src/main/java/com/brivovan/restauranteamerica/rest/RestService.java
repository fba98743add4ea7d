package com.brivovan.restauranteamerica.rest;

import android.text.TextUtils;

import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.cart.model.Cart;
import com.brivovan.restauranteamerica.rest.model.Address;
import com.brivovan.restauranteamerica.rest.model.Badge;
import com.brivovan.restauranteamerica.rest.model.Client;
import com.brivovan.restauranteamerica.rest.model.NewAddress;
import com.brivovan.restauranteamerica.rest.model.ProfileData;
import com.brivovan.restauranteamerica.rest.model.Voucher;
import com.brivovan.restauranteamerica.rest.response.BaseResponse;
import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;
import com.brivovan.restauranteamerica.rest.response.EditSocialNetworksResponse;
import com.brivovan.restauranteamerica.rest.response.LogInResponse;
import com.brivovan.restauranteamerica.rest.response.RequestAddressesResponse;
import com.brivovan.restauranteamerica.rest.response.RequestBadgesResponse;
import com.brivovan.restauranteamerica.rest.response.RequestHighlightsResponse;
import com.brivovan.restauranteamerica.rest.response.RequestMenuResponse;
import com.brivovan.restauranteamerica.rest.response.RequestPaymentMethodsResponse;
import com.brivovan.restauranteamerica.rest.response.RequestProductGroupsResponse;
import com.brivovan.restauranteamerica.rest.response.RequestProfileResponse;
import com.brivovan.restauranteamerica.rest.response.RequestUnitsResponse;
import com.brivovan.restauranteamerica.rest.response.RequestVouchersResponse;
import com.brivovan.restauranteamerica.rest.response.SignUpResponse;
import com.brivovan.restauranteamerica.rest.response.TermsOfUseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;

/**
 * Singleton over the Retrofit API interfaces. Every asynchronous method reports its outcome by
 * posting to RAEventBus on both success and failure. What is posted may be a full response, a
 * response holding only the body code, or null.
 */
public class RestService {
    /**
     * Sent as the platform value in the editProfile and signUp requests.
     */
    public static final String SO = "android";

    /**
     * Created on first use by getInstance and never replaced afterwards.
     */
    private static RestService sInstance;

    private final AddressAPI mAddressAPI;
    private final AuthenticationAPI mAuthenticationAPI;
    private final DeliveryAPI mDeliveryAPI;
    private final GeneralAPI mGeneralAPI;
    private final GreatAPI mGreatAPI;
    private final ProfileAPI mProfileAPI;

    final Gson mGson;

    private RestService() {
        // NONE keeps request and response bodies, which carry tokens and passwords, out of the
        // log.
        final RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;

        // One Gson is shared by the converter and by the manual parsing below. That way
        // automatically converted and hand-parsed responses map fields the same way.
        mGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setEndpoint(System.getProperty("restauranteamerica.endpoint", "https://api.example/service"));
        builder.setLogLevel(logLevel);
        builder.setConverter(new GsonConverter(mGson));

        // All six API interfaces share this one adapter, endpoint and converter.
        RestAdapter restAdapter = builder.build();
        mAddressAPI = restAdapter.create(AddressAPI.class);
        mAuthenticationAPI = restAdapter.create(AuthenticationAPI.class);
        mDeliveryAPI = restAdapter.create(DeliveryAPI.class);
        mGeneralAPI = restAdapter.create(GeneralAPI.class);
        mGreatAPI = restAdapter.create(GreatAPI.class);
        mProfileAPI = restAdapter.create(ProfileAPI.class);
    }

    /**
     * Retrieves the one and only instance of this class, since it's a singleton
     *
     * @return Returns the one and only instance of this class.
     */
    public static synchronized RestService getInstance() {
        // synchronized makes sure the lazy creation happens once even if first calls race on
        // several threads.
        if (sInstance == null) {
            sInstance = new RestService();
        }
        return sInstance;
    }

    /**
     * Handles a Retrofit error in a convenient way
     * Given an error and a Java class will return the proper instance of the class with the error
     * sent by the API.
     *
     * @param error    The Retrofit error itself, usually the parameter given to the callback
     * @param dataType The Java data type for which we want to encapsulate the error
     * @return An instance of the given Java type with the error informed.
     */
    final Object onError(RetrofitError error, Class<? extends BaseResponse> dataType) {
        // A null error returns null without posting anything.
        if (error != null) {

            //
            //  Requests a JSON representation of the response
            //
            String json = toJson(error.getResponse());

            // error.getResponse() is null when no HTTP response arrived, for example on a network
            // failure. Then toJson gives null and this method returns null.
            if (!TextUtils.isEmpty(json)) {

                //
                //  We try to access the response as if it was a regular response. A body that is
                //  not JSON, such as a proxy's HTML error page, counts as no response.
                //
                BaseResponse response = null;
                try {
                    response = mGson.fromJson(json, BaseResponse.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (response != null) {
                    try {
                        //
                        //  If the regular response informs some error
                        //
                        int code = response.getCode();
                        // The instance is returned for any body code, not only 401, and carries
                        // nothing but that code. A type without a public no-argument constructor
                        // ends in the catch and null.
                        BaseResponse codeOnlyResponse = dataType.newInstance();
                        codeOnlyResponse.setCode(code);


                        //
                        //  If the error is the expired token one
                        //
                        if (code == 401) {
                            // A body code 401 posts a log-out event from here, before the caller
                            // posts its own event. So any failing call, not just logOut, can lead
                            // to a log-out.
                            RAEventBus.getInstance().postLogOutEvent(new BaseStringResponse(code));
                        }

                        return codeOnlyResponse;

                    } catch (Exception e) {
                        //  We just move on to return a null response

                        e.printStackTrace();
                    }
                }
            }

            // Reached only when the body was empty, parsed to null, or the typed instance could
            // not be built.
            error.printStackTrace();
        }

        // We get here if we don't have any error or if there was any problem
        return null;
    }

    /**
     * Handles a Retrofit success in a convenient way
     * Given a successful response and a Java class will return the proper instance of the class with
     * the data sent by the API.
     *
     * @param response       The Retrofit response itself, usually the parameter given to the success callback
     * @param dataType       The Java data type into which we want to convert the response
     * @param httpOkWithNotFound Whether an API code 404 should also be taken as a successful response
     * @return An instance of the given Java type, successfully parsed from API response
     */
    final Object onSuccess(Response response, Class<? extends BaseResponse> dataType, boolean httpOkWithNotFound) {

        // Only HTTP status exactly 200 goes on. Any other status, even another 2xx, or a null
        // response returns null without reading the body.
        if (wasHttpRequestSuccessful(response)) {

            //
            //  Requests a JSON representation of the response
            //
            String json = toJson(response);

            if (!TextUtils.isEmpty(json)) {

                //
                //  We try to access the response as if it was a regular response. A body that is
                //  not JSON, such as a proxy's HTML page, counts as no response.
                //
                BaseResponse baseResponse = null;
                try {
                    baseResponse = mGson.fromJson(json, BaseResponse.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                //
                //  If we got a good API response
                //
                if (wasApiRequestSuccessful(baseResponse, httpOkWithNotFound)) {
                    // Only body code 200 is always accepted here; 404 is accepted too when
                    // httpOkWithNotFound is true. Example: HTTP 200 with body code 404 under true is
                    // fully parsed into dataType. Under false it falls through and yields an
                    // instance holding only code 404.
                    return mGson.fromJson(json, dataType);
                }

                //
                //  If it's an error informed by the API
                //
                if (baseResponse != null) {
                    try {
                        // newInstance needs a public no-argument constructor on dataType. If it
                        // throws, the trace is printed and null is returned. Only the code is
                        // copied; every other field keeps its default.
                        BaseResponse codeOnlyResponse = dataType.newInstance();
                        codeOnlyResponse.setCode(baseResponse.getCode());
                        return codeOnlyResponse;

                    } catch (Exception e) {
                        //  We just move on to return a null response

                        e.printStackTrace();
                    }
                }
            }
        }

        //
        //  We get here if we don't have a successful response.
        //  HTTP OK (200) or API's code 200
        //
        return null;
    }

    /**
     * Transforms an HTTP response into a JSON string
     *
     * @param response A response sent byt the server
     * @return a String that represents the JSON or NULL if there is any error or the response does not have a valid body
     */
    final String toJson(Response response) {
        // Returns null when there is no response, no body or no stream, or when reading fails.
        // Returns "" for an empty body, which callers treat like null through TextUtils.isEmpty.
        String json = null;

        if (response != null && response.getBody() != null) {
            BufferedReader reader = null;

            //
            //  We got to make a string here out of the JSON. So, proceed if we have a body to work with...
            //
            try {
                // in() may throw IOException, which the catch below takes, leaving json null.
                if (response.getBody().in() != null) {

                    //
                    //  Make a buffer out of the response input stream
                    //
                    reader = new BufferedReader(new InputStreamReader(response.getBody().in()));

                    //
                    //  Gets each line
                    //
                    String line;
                    StringBuilder builder = new StringBuilder();
                    // readLine strips line breaks, so lines are joined with nothing between them.
                    // JSON still parses, since a raw line break can only stand between tokens.
                    while ((line = reader.readLine()) != null) {
                        //
                        //  Appends the current line to the StringBuilder
                        //
                        builder.append(line);
                    }

                    //
                    //  Converts the StringBuilder into a string
                    //
                    json = builder.toString();
                }

            } catch (IOException e) {
                e.printStackTrace();

            } finally {

                //
                //  Closes the reader, if needed and if it's possible
                //
                if (reader != null) {
                    try {
                        // Closing the reader also closes the body's input stream.
                        reader.close();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        //
        //  If we didn't get any body or if something went wrong, returns NULL
        //
        return json;
    }

    /**
     * Tells whether there was any error on the API request. This is defined by the code parameter
     * sent on the body response.
     * <p/>
     * We can also set whether we should be looking for OK only or OK and not found (404)
     * as OK too, for APIs that accept this kind of request while the data they expect does not exist.
     *
     * @param baseResponse      The response parsed from the body
     * @param httpOkWithNotFound Whether we should accept code 404 as a valid response
     * @return If Retrofit sent us a valid response given the response code informed
     */
    private boolean wasApiRequestSuccessful(BaseResponse baseResponse, boolean httpOkWithNotFound) {
        //
        //  A non-null Response instance with error code set as OK (200)
        //
        return baseResponse != null &&
                (
                        (
                                httpOkWithNotFound && (baseResponse.getCode() == 200 || baseResponse.getCode() == 404)
                        ) || baseResponse.getCode() == 200
                );
    }

    /**
     * Checks whether the response from Retrofit has an OK code from HTTP
     * Although this means that it was a successful request, this does not mean that the request,
     * as seen by the server, was successful. A negative case for that would have the status code
     * different from the body code. E.g.: status code 200 but body code 400, bad request.
     *
     * @param response A response from Retrofit
     * @return Whether the response can be considered successful given that the HTTP status equals to 200
     */
    private boolean wasHttpRequestSuccessful(Response response) {
        //
        //  A non-null Response instance with status code set as OK (200)
        //
        return response != null && response.getStatus() == HttpURLConnection.HTTP_OK;
    }

    public void addAddress(String clientId, String clientCodeAmerica, NewAddress address, String clientKey) {

        mAddressAPI.addAddress(clientId, clientCodeAmerica, address.getPhone(), address.getCep(), address.getAddress(), address.getNumber(), address.getComplement(), address.getNeighborhood(), address.getCity(), address.getUf(), address.getType(), clientKey, new Callback<BaseStringResponse>() {
            // This callback is typed with a model class, so Gson converts the body directly and no
            // body code is checked. An HTTP success carrying an error code in its body still
            // arrives here.
            @Override
            public void success(BaseStringResponse addAddressResponse, Response response) {
                RAEventBus.getInstance().postAddAddressEvent(addAddressResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                BaseStringResponse response = (BaseStringResponse) onError(error, BaseStringResponse.class);

                // The error body is read a second time here, after onError. The message is only
                // added if getBody().in() yields the whole body again; otherwise json is empty and
                // only the code from onError remains. A null response, from a body that was missing
                // or not JSON, has nothing to add it to.
                if (null != error && null != response) {
                    //
                    //  Requests a JSON representation of the response
                    //
                    String json = toJson(error.getResponse());

                    if (!TextUtils.isEmpty(json)) {
                        //
                        //  Gets the response as a regular response
                        //
                        BaseStringResponse errorResponse = mGson.fromJson(json, BaseStringResponse.class);
                        if (null != errorResponse) {
                            //  Propagates the body's message into the error response
                            response.setResponse(errorResponse.getResponse());
                        }
                    }
                }

                // Posts an event with this warning response
                RAEventBus.getInstance().postAddAddressEvent(response);
            }
        });
    }

    public void deleteAddress(final Address address, String clientKey) {

        mAddressAPI.deleteAddress(address.getAddressId(), clientKey, new Callback<BaseStringResponse>() {

            @Override
            public void success(BaseStringResponse deleteAddressResponse, Response response) {
                // The address is passed with both the success and the failure event so listeners
                // know which one the result concerns. That is why it is final.
                RAEventBus.getInstance().postDeleteAddressEvent(deleteAddressResponse, address);
            }

            @Override
            public void failure(RetrofitError error) {
                BaseStringResponse response = (BaseStringResponse) onError(error, BaseStringResponse.class);

                if (null != error && null != response) {
                    //
                    //  Requests a JSON representation of the response
                    //
                    String json = toJson(error.getResponse());

                    if (!TextUtils.isEmpty(json)) {
                        //
                        //  Gets the response as a regular response
                        //
                        BaseStringResponse errorResponse = mGson.fromJson(json, BaseStringResponse.class);
                        if (null != errorResponse) {
                            //  Propagates the body's message into the error response
                            response.setResponse(errorResponse.getResponse());
                        }
                    }
                }

                // Posts an event with this warning response
                RAEventBus.getInstance().postDeleteAddressEvent(response, address);
            }
        });
    }

    public void doCheckOut(String clientKey, Cart cart) {
        //  1- Prepare request parameter (Cart representation)
        String cartJsonStr = mGson.toJson(cart, Cart.class);

        mDeliveryAPI.doCheckOut(clientKey, cartJsonStr, new Callback<BaseStringResponse>() {

            @Override
            public void success(BaseStringResponse checkOutResponse, Response response) {
                RAEventBus.getInstance().postCheckOutEvent(checkOutResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                BaseStringResponse response = (BaseStringResponse) onError(error, BaseStringResponse.class);
                // The checkout event can carry null when the failure had no readable body.
                RAEventBus.getInstance().postCheckOutEvent(response);
            }
        });
    }

    public void editAddress(String addressId, String clientId, String clientCodeAmerica, NewAddress address, String clientKey) {
        mAddressAPI.editAddress(addressId, clientId, clientCodeAmerica, address.getPhone(), address.getCep(), address.getAddress(), address.getNumber(), address.getComplement(), address.getNeighborhood(), address.getCity(), address.getUf(), address.getType(), clientKey, new Callback<BaseStringResponse>() {
            @Override
            public void success(BaseStringResponse editAddressResponse, Response response) {
                // Edits post the same event as additions, so one handler receives both, and
                // nothing in the event tells them apart.
                RAEventBus.getInstance().postAddAddressEvent(editAddressResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                BaseStringResponse response = (BaseStringResponse) onError(error, BaseStringResponse.class);

                if (null != error && null != response) {
                    //
                    //  Requests a JSON representation of the response
                    //
                    String json = toJson(error.getResponse());

                    if (!TextUtils.isEmpty(json)) {
                        //
                        //  Gets the response as a regular response
                        //
                        BaseStringResponse errorResponse = mGson.fromJson(json, BaseStringResponse.class);
                        if (null != errorResponse) {
                            //  Propagates the body's message into the error response
                            response.setResponse(errorResponse.getResponse());
                        }
                    }
                }

                // Posts an event with this warning response
                RAEventBus.getInstance().postAddAddressEvent(response);
            }
        });
    }

    /**
     * EDIT PASSWORD
     */

    public void editPassword(String clientId, String currentPassword, String newPassword, String confirmedNewPassword, String clientKey) {

        mProfileAPI.editPassword(clientId, currentPassword, newPassword, confirmedNewPassword, clientKey, new Callback<BaseStringResponse>() {

            @Override
            public void success(BaseStringResponse editPasswordResponse, Response response) {
                RAEventBus.getInstance().postEditPasswordEvent(editPasswordResponse, false);
            }

            @Override
            public void failure(RetrofitError error) {
                BaseStringResponse response = (BaseStringResponse) onError(error, BaseStringResponse.class);
                RAEventBus.getInstance().postEditPasswordEvent(response, false);
            }
        });
    }

    public void editProfile(String clientId, Client client, String clientKey) {
        mProfileAPI.editProfile(
                clientId,
                client.getName(),
                client.getEmail(),
                client.getBirthDate(),
                client.getGender(),
                client.getCpfCnpj(),
                client.getCep(),
                client.getPhone(),
                RestService.SO,
                clientKey,
                new Callback<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse editProfileResponse, Response response) {
                        RAEventBus.getInstance().postEditProfileEvent(editProfileResponse, false);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        BaseStringResponse response = (BaseStringResponse) onError(error, BaseStringResponse.class);
                        RAEventBus.getInstance().postEditProfileEvent(response, false);
                    }
                }
        );
    }

    public void editSettings(String clientId, String[] params, String clientKey) {
        // params must hold at least six values in exactly this order. Fewer throws
        // ArrayIndexOutOfBoundsException before any request is made, and extra entries are
        // ignored.
        String newsByEmail = params[0];
        String notificationsByEmail = params[1];
        String newsBySms = params[2];
        String notificationsBySms = params[3];
        String newsByPush = params[4];
        String notificationsByPush = params[5];

        mProfileAPI.editSettings(clientId, newsByEmail, notificationsByEmail, newsBySms, notificationsBySms, newsByPush, notificationsByPush, clientKey, new Callback<BaseStringResponse>() {

            @Override
            public void success(BaseStringResponse editSettingsResponse, Response response) {
                RAEventBus.getInstance().postEditSettingsEvent(editSettingsResponse, false);
            }

            @Override
            public void failure(RetrofitError error) {
                BaseStringResponse response = (BaseStringResponse) onError(error, BaseStringResponse.class);

                if (null != error && null != response) {
                    //
                    //  Requests a JSON representation of the response
                    //
                    String json = toJson(error.getResponse());

                    if (!TextUtils.isEmpty(json)) {
                        //
                        //  Gets the response as a regular response
                        //
                        BaseStringResponse errorResponse = mGson.fromJson(json, BaseStringResponse.class);
                        if (null != errorResponse) {
                            //  Propagates the body's message into the error response
                            response.setResponse(errorResponse.getResponse());
                        }
                    }
                }

                RAEventBus.getInstance().postEditSettingsEvent(response, false);
            }
        });
    }

    public void editSocialNetworks(String clientId, final ProfileData profileData, String clientKey) {
        mProfileAPI.editSocialNetworks(
                clientId,
                clientId,
                profileData.getPaFacebookId(),
                profileData.getPaFacebookEmail(),
                profileData.getPaFacebookUsername(),
                profileData.getPaFacebookToken(),
                profileData.getPaFoursquareId(),
                profileData.getPaFoursquareToken(),
                profileData.getPaInstagramId(),
                profileData.getPaInstagramUsername(),
                clientKey,
                clientKey,
                new Callback<Response>() {
                    @Override
                    public void success(Response socialNetworkResponse, Response response) {
                        // Callback<Response> receives the raw body, so parsing and the body-code
                        // check go through onSuccess. A non-200 body code gives a code-only
                        // instance, and an unreadable body gives null.
                        EditSocialNetworksResponse editSocialNetworksResponse = (EditSocialNetworksResponse) onSuccess(socialNetworkResponse, EditSocialNetworksResponse.class, false);
                        RAEventBus.getInstance().postEditSocialNetworksEvent(editSocialNetworksResponse, profileData);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        EditSocialNetworksResponse editSocialNetworksResponse = (EditSocialNetworksResponse) onError(error, EditSocialNetworksResponse.class);
                        RAEventBus.getInstance().postEditSocialNetworksEvent(editSocialNetworksResponse, profileData);
                    }
                });
    }

    /**
     * Exposes the same Gson the converter uses, so callers serialize and parse with matching field
     * names.
     */
    public Gson getGson() { return mGson; }

    /**
     * LOGIN
     */

    public void logIn(String login, String password, String pushToken) {
        mAuthenticationAPI.logIn(login, password, pushToken, new Callback<LogInResponse>() {
            @Override
            public void success(LogInResponse logInResponse, Response response) {
                RAEventBus.getInstance().postLogInEvent(logInResponse, false);
            }

            @Override
            public void failure(RetrofitError error) {
                LogInResponse response = (LogInResponse) onError(error, LogInResponse.class);
                // Posts whatever onError returns, which is null when no parsable body arrived.
                RAEventBus.getInstance().postLogInEvent(response, false);
            }
        });
    }

    /**
     * LOGOUT
     */

    public void logOut(String clientKey) {
        mAuthenticationAPI.logOut(clientKey, new Callback<BaseStringResponse>() {
            @Override
            public void success(BaseStringResponse baseStringResponse, Response response) {
                RAEventBus.getInstance().postLogOutEvent(baseStringResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                BaseStringResponse response = (BaseStringResponse) onError(error, BaseStringResponse.class);
                RAEventBus.getInstance().postLogOutEvent(response);
            }
        });
    }

    /**
     * FORGOT PASSWORD
     */

    public void recoverPassword(String email) {
        mAuthenticationAPI.recoverPassword(email,
                new Callback<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse forgotPasswordResponse, Response response) {
                        RAEventBus.getInstance().postForgotPasswordEvent(forgotPasswordResponse, false);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        BaseStringResponse response = (BaseStringResponse) onError(error, BaseStringResponse.class);
                        RAEventBus.getInstance().postForgotPasswordEvent(response, false);
                    }
                });
    }

    /**
     * REQUEST ADDRESSES
     */
    public void requestAddresses(String clientId, String clientKey) {
        mAddressAPI.requestAddresses(clientId, clientKey, new Callback<Response>() {
            @Override
            public void success(Response addressesResponse, Response response) {
                // true makes a body code 404 parse like 200, so listeners get a full response
                // object rather than a code-only one.
                RequestAddressesResponse requestAddressesResponse =
                        (RequestAddressesResponse) onSuccess(addressesResponse, RequestAddressesResponse.class, true);

                // Posts an event with this response
                RAEventBus.getInstance().postRequestAddressesEvent(requestAddressesResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                RequestAddressesResponse response = (RequestAddressesResponse) onError(error, RequestAddressesResponse.class);

                // Posts an event with this warning response
                RAEventBus.getInstance().postRequestAddressesEvent(response);
            }
        });
    }

    public Badge requestBadge(String clientId, String clientKey, String badgeId) {

        // Synchronous call: it runs on the calling thread and blocks until the reply arrives.
        // Android refuses network access on the main thread. Retrofit throws RetrofitError on
        // failure, and nothing here catches it.
        Response badgeResponse = mGreatAPI.requestBadge(clientId, clientKey, badgeId);
        RequestBadgesResponse response = (RequestBadgesResponse) onSuccess(badgeResponse, RequestBadgesResponse.class, false);

        Badge badge = null;

        // Takes the first badge, if any
        if (null != response && null != response.getBadges() && !response.getBadges().isEmpty()) {
            badge = response.getBadges().get(0);
        }

        // Null when the reply was not HTTP 200, the body code was not 200, or the list was null or
        // empty. Any badges after the first are dropped.
        return badge;
    }

    public void requestBadges(String clientId, String clientKey) {
        mGreatAPI.requestBadges(clientId, clientKey, new Callback<Response>() {
            @Override
            public void success(Response badgesResponse, Response response) {
                RequestBadgesResponse requestBadgesResponse = (RequestBadgesResponse) onSuccess(badgesResponse, RequestBadgesResponse.class, false);

                // Posts an event with this response
                RAEventBus.getInstance().postRequestBadgesEvent(requestBadgesResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                RequestBadgesResponse response = (RequestBadgesResponse) onError(error, RequestBadgesResponse.class);

                // Same second read of the error body as in onError.
                if (null != error && null != response) {
                    //
                    //  Requests a JSON representation of the response
                    //
                    String json = toJson(error.getResponse());

                    if (!TextUtils.isEmpty(json)) {
                        //
                        //  Gets the response as a regular response
                        //
                        BaseStringResponse errorResponse = mGson.fromJson(json, BaseStringResponse.class);
                        // Only a body code 404 has its message copied, and into the error field.
                        // Any other failure carries the code alone.
                        if (null != errorResponse && errorResponse.getCode() == 404) {
                            //  Propagates the body's message into the error response
                            response.setError(errorResponse.getResponse());
                        }
                    }
                }

                // Posts an event with this warning response
                RAEventBus.getInstance().postRequestBadgesEvent(response);
            }
        });
    }

    public void requestDeliveryFee(String addressCode, Double orderValue, String clientKey) {
        mDeliveryAPI.requestDeliveryFee(addressCode, orderValue, clientKey, new Callback<BaseStringResponse>() {
            @Override
            public void success(BaseStringResponse deliveryFeeResponse, Response response) {
                // Posts an event with this response
                RAEventBus.getInstance().postRequestDeliveryFeeEvent(deliveryFeeResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                BaseStringResponse response = (BaseStringResponse) onError(error, BaseStringResponse.class);
                // Posts an event with this warning response
                RAEventBus.getInstance().postRequestDeliveryFeeEvent(response);
            }
        });
    }

    public void requestHighlights(String clientKey) {
        mGeneralAPI.requestHighlights(clientKey, new Callback<Response>() {
            @Override
            public void success(Response highlightsResponse, Response response) {
                RequestHighlightsResponse requestHighlightsResponse = (RequestHighlightsResponse) onSuccess(highlightsResponse, RequestHighlightsResponse.class, false);

                // Posts an event with this response
                RAEventBus.getInstance().postRequestHighlightsEvent(requestHighlightsResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                RequestHighlightsResponse response = (RequestHighlightsResponse) onError(error, RequestHighlightsResponse.class);

                // Posts an event with this warning response
                RAEventBus.getInstance().postRequestHighlightsEvent(response);
            }
        });
    }

    /**
     * REQUEST MENU DATA
     */
    public void requestMenu(String storeId, String clientKey) {
        mDeliveryAPI.requestMenu(storeId, clientKey, new Callback<Response>() {
            @Override
            public void success(Response menuResponse, Response response) {
                RequestMenuResponse requestMenuResponse = (RequestMenuResponse) onSuccess(menuResponse, RequestMenuResponse.class, false);

                // Posts an event with this response
                RAEventBus.getInstance().postRequestMenuEvent(requestMenuResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                RequestMenuResponse response = (RequestMenuResponse) onError(error, RequestMenuResponse.class);

                // Posts an event with this warning response
                RAEventBus.getInstance().postRequestMenuEvent(response);
            }
        });
    }

    /**
     * REQUEST DELIVERY PAYMENT TYPES
     */
    public void requestPaymentMethods(String clientKey) {
        mDeliveryAPI.requestPaymentMethods(clientKey, new Callback<Response>() {
            @Override
            public void success(Response paymentTypesResponse, Response response) {
                RequestPaymentMethodsResponse requestPaymentMethodsResponse = (RequestPaymentMethodsResponse)
                        onSuccess(paymentTypesResponse, RequestPaymentMethodsResponse.class, false);

                // Posts an event with this response
                RAEventBus.getInstance().postRequestPaymentMethodsEvent(requestPaymentMethodsResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                RequestPaymentMethodsResponse response = (RequestPaymentMethodsResponse) onError(error, RequestPaymentMethodsResponse.class);

                // Posts an event with this warning response
                RAEventBus.getInstance().postRequestPaymentMethodsEvent(response);
            }
        });
    }

    /**
     * REQUEST GROUPS DATA
     */
    public void requestProductGroups(String storeId, String groupId, String clientKey) {
        mDeliveryAPI.requestProductGroups(storeId, groupId, clientKey, new Callback<Response>() {
            @Override
            public void success(Response productGroupsResponse, Response response) {
                RequestProductGroupsResponse requestProductGroupsResponse = (RequestProductGroupsResponse)
                        onSuccess(productGroupsResponse, RequestProductGroupsResponse.class, false);

                // Posts an event with this response
                RAEventBus.getInstance().postRequestProductGroupsEvent(requestProductGroupsResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                RequestProductGroupsResponse response = (RequestProductGroupsResponse) onError(error, RequestProductGroupsResponse.class);
                // Posts an event with this warning response
                RAEventBus.getInstance().postRequestProductGroupsEvent(response);
            }
        });
    }

    /**
     * REQUEST PROFILE DATA
     */
    public void requestProfile(String clientId, String clientKey) {
        mProfileAPI.requestProfile(clientId, clientKey, new Callback<Response>() {
            @Override
            public void success(Response profileResponse, Response response) {
                RequestProfileResponse requestProfileResponse = (RequestProfileResponse) onSuccess(profileResponse, RequestProfileResponse.class, false);

                // Posts an event with this response
                RAEventBus.getInstance().postRequestProfileEvent(requestProfileResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                RequestProfileResponse response = (RequestProfileResponse) onError(error, RequestProfileResponse.class);
                // Posts an event with this warning response
                RAEventBus.getInstance().postRequestProfileEvent(response);
            }
        });
    }

    /**
     * REQUEST TERMS OF USE
     */
    public void requestTermsOfUse() {
        mGeneralAPI.requestTermsOfUse(new Callback<TermsOfUseResponse>() {
            @Override
            public void success(TermsOfUseResponse termsOfUseResponse, Response response) {
                RAEventBus.getInstance().postRequestTermsOfUseEvent(termsOfUseResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                TermsOfUseResponse response = (TermsOfUseResponse) onError(error, TermsOfUseResponse.class);
                RAEventBus.getInstance().postRequestTermsOfUseEvent(response);
            }
        });
    }

    public void requestUnits(String clientKey) {
        mGeneralAPI.requestUnits(clientKey, new Callback<Response>() {
            @Override
            public void success(Response unitsResponse, Response response) {
                RequestUnitsResponse requestUnitsResponse = (RequestUnitsResponse) onSuccess(unitsResponse, RequestUnitsResponse.class, false);

                // Posts an event with this response
                RAEventBus.getInstance().postRequestUnitsEvent(requestUnitsResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                RequestUnitsResponse response = (RequestUnitsResponse) onError(error, RequestUnitsResponse.class);
                RAEventBus.getInstance().postRequestUnitsEvent(response);
            }
        });
    }

    public Voucher requestVoucher(String clientId, String clientKey, String voucherId) {

        // Synchronous call on the calling thread. Retrofit failures surface as a thrown
        // RetrofitError, not as a null result.
        Response voucherResponse = mGreatAPI.requestVoucher(clientId, clientKey, voucherId);
        RequestVouchersResponse response = (RequestVouchersResponse) onSuccess(voucherResponse, RequestVouchersResponse.class, false);

        Voucher voucher = null;

        // Takes the first voucher, if any
        if (null != response && null != response.getVouchers() && !response.getVouchers().isEmpty()) {
            voucher = response.getVouchers().get(0);
        }

        // Null when the reply was not HTTP 200, the body code was not 200, or the list was null or
        // empty. Any vouchers after the first are dropped.
        return voucher;
    }

    public void requestVouchers(String clientId, String clientKey) {
        mGreatAPI.requestVouchers(clientId, clientKey, new Callback<Response>() {
            @Override
            public void success(Response vouchersResponse, Response response) {
                RequestVouchersResponse requestVouchersResponse = (RequestVouchersResponse) onSuccess(vouchersResponse, RequestVouchersResponse.class, false);

                // Posts an event with this response
                RAEventBus.getInstance().postRequestVouchersEvent(requestVouchersResponse);
            }

            @Override
            public void failure(RetrofitError error) {
                RequestVouchersResponse response = (RequestVouchersResponse) onError(error, RequestVouchersResponse.class);

                if (null != error && null != response) {
                    //
                    //  Requests a JSON representation of the response
                    //
                    String json = toJson(error.getResponse());

                    if (!TextUtils.isEmpty(json)) {
                        //
                        //  Gets the response as a regular response
                        //
                        BaseStringResponse errorResponse = mGson.fromJson(json, BaseStringResponse.class);
                        // Only a body code 404 has its message copied into the error field; other
                        // failures carry just the code.
                        if (null != errorResponse && errorResponse.getCode() == 404) {
                            //  Propagates the body's message into the error response
                            response.setError(errorResponse.getResponse());
                        }
                    }
                }

                // Posts an event with this warning response
                RAEventBus.getInstance().postRequestVouchersEvent(response);
            }
        });
    }

    /**
     * SIGN UP
     */

    public void signUp(final Client signUpData, String pushToken) {

        // Both paths post the email given at sign-up, so listeners know which account the result
        // belongs to even when the response is null.
        Callback<Response> callback = new Callback<Response>() {
            @Override
            public void success(Response result, Response response) {
                // A body code other than 200 gives a SignUpResponse holding only that code.
                SignUpResponse signUpResponse = (SignUpResponse) onSuccess(result, SignUpResponse.class, false);

                // Posts an event with this response
                RAEventBus.getInstance().postSignUpEvent(signUpResponse, signUpData.getEmail(), false);
            }

            @Override
            public void failure(RetrofitError error) {
                SignUpResponse response = (SignUpResponse) onError(error, SignUpResponse.class);

                // Posts an event with this error
                RAEventBus.getInstance().postSignUpEvent(response, signUpData.getEmail(), false);
            }
        };

        mAuthenticationAPI.signUp(
                signUpData.getName(),
                signUpData.getEmail(),
                signUpData.getPassword(),
                signUpData.getBirthDate(),
                signUpData.getGender(),
                signUpData.getCpfCnpj(),
                signUpData.getPhone(),
                signUpData.getCep(),
                RestService.SO,
                pushToken,
                callback);
    }
}
