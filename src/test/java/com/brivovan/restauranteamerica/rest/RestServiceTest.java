/*
 * Feeds RestService hand-made Retrofit replies to check how onSuccess and onError build typed
 * responses and when they give null. The body's own "code" and the HTTP status are checked
 * separately. A 401 also posts a LogOutEvent on the bus.
 */
package com.brivovan.restauranteamerica.rest;

import com.brivovan.restauranteamerica.AppTestBase;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.authentication.LogOutEvent;
import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;
import com.brivovan.restauranteamerica.rest.response.RequestAddressesResponse;
import com.brivovan.restauranteamerica.rest.response.RequestProfileResponse;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** How RestService turns replies into the responses the screens read. */
public class RestServiceTest extends AppTestBase {

    /**
     * Address reply whose body code is filled in per case through String.format.
     */
    private static final String ADDRESSES = "{\"code\":%d,\"response\":[{\"cle_endereco\":\"Rua A\"}]}";

    /** Hears the log-outs posted while it is registered. */
    public static class LogOuts {
        /**
         * Records the body code of each log-out event the bus delivers.
         */
        final List<Integer> codes = new ArrayList<Integer>();

        public void onEvent(LogOutEvent event) {
            codes.add(event.getResponse().getCode());
        }
    }

    /**
     * Builds a reply with the given HTTP status, an empty reason and a JSON body.
     */
    private static Response reply(int status, String body) {
        return new Response("http://127.0.0.1/x", status, "", Collections.<Header>emptyList(),
                new TypedByteArray("application/json", body.getBytes()));
    }

    @Test
    public void onSuccessParsesOnlyAcceptedBodyCodes() {
        RestService rest = RestService.getInstance();
        // The last argument is httpOkWithNotFound; a 200 body code parses fully either way.
        RequestProfileResponse profile = (RequestProfileResponse) rest.onSuccess(
                reply(200, "{\"code\":200,\"response\":{\"cli_nome\":\"Ana\"}}"), RequestProfileResponse.class, false);
        assertEquals("Ana", profile.getProfileData().getName());

        // With httpOkWithNotFound set, a body code of 404 still parses the address list.
        RequestAddressesResponse none = (RequestAddressesResponse) rest.onSuccess(
                reply(200, String.format(ADDRESSES, 404)), RequestAddressesResponse.class, true);
        assertEquals(404, none.getCode());
        assertEquals("Rua A", none.getAddresses().get(0).getStreet());

        // Without httpOkWithNotFound a 404, like any other code, gives a response holding the code only.
        for (int code : new int[] {404, 500}) {
            RequestAddressesResponse failed = (RequestAddressesResponse) rest.onSuccess(
                    reply(200, String.format(ADDRESSES, code)), RequestAddressesResponse.class, false);
            assertEquals(code, failed.getCode());
            assertNull(failed.getAddresses());
        }
        // Only HTTP status 200 counts as success here: a 201 gives null even though its body says
        // 200.
        assertNull(rest.onSuccess(reply(201, String.format(ADDRESSES, 200)), RequestAddressesResponse.class, true));
    }

    @Test
    public void onErrorPostsLogOutOnlyFor401() {
        LogOuts logOuts = new LogOuts();
        // The listener must be registered before the errors so the bus can deliver the log-outs to
        // it.
        RAEventBus.getInstance().registerListener(logOuts);
        try {
            for (int code : new int[] {500, 401}) {
                Response response = reply(code, "{\"code\":" + code + ",\"response\":\"x\"}");
                BaseStringResponse failed = (BaseStringResponse) RestService.getInstance().onError(
                        RetrofitError.httpError(response.getUrl(), response, null, null), BaseStringResponse.class);
                assertEquals(code, failed.getCode());
                assertNull(failed.getResponse());
            }
        } finally {
            RAEventBus.getInstance().unregisterListener(logOuts);
        }
        // The 500 error posts nothing, so the 401 is the only log-out.
        assertEquals(Collections.singletonList(401), logOuts.codes);
        // A network error has no response to read, so onError gives null.
        assertNull(RestService.getInstance().onError(RetrofitError.networkError("http://127.0.0.1/x", new java.io.IOException()), BaseStringResponse.class));
    }

    /** A body that is not JSON, such as a proxy's HTML page, gives no response and throws nothing. */
    @Test
    public void bodiesThatAreNotJsonGiveNoResponse() {
        Response page = reply(502, "<html><body>Bad Gateway</body></html>");
        assertNull(RestService.getInstance().onError(RetrofitError.httpError(page.getUrl(), page, null, null), BaseStringResponse.class));
        assertNull(RestService.getInstance().onSuccess(reply(200, "<html>Sign in</html>"), RequestAddressesResponse.class, true));
    }
}
