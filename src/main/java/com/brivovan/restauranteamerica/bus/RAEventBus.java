/*
 * Process-wide event hub that wraps one private greenrobot EventBus and turns each call into a
 * typed event object. Each post method builds the matching event from its arguments and hands it
 * to the bus. Listeners call registerListener, receive events matched by event class, and call
 * unregisterListener when done. Some events ask for navigation, some carry REST response objects
 * with related data, and a few are bare signals with no arguments. The only shared state is the
 * singleton and the bus it owns.
 */
package com.brivovan.restauranteamerica.bus;

import com.brivovan.restauranteamerica.bus.event.address.AddAddressEvent;
import com.brivovan.restauranteamerica.bus.event.address.DeleteAddressEvent;
import com.brivovan.restauranteamerica.bus.event.address.GoToAddAddressEvent;
import com.brivovan.restauranteamerica.bus.event.address.GoToDeleteAddressEvent;
import com.brivovan.restauranteamerica.bus.event.authentication.ForgotPasswordEvent;
import com.brivovan.restauranteamerica.bus.event.authentication.GoToForgotPasswordEvent;
import com.brivovan.restauranteamerica.bus.event.authentication.GoToSignUpEvent;
import com.brivovan.restauranteamerica.bus.event.authentication.GoToTermsOfUseEvent;
import com.brivovan.restauranteamerica.bus.event.authentication.LogInEvent;
import com.brivovan.restauranteamerica.bus.event.authentication.LogOutEvent;
import com.brivovan.restauranteamerica.bus.event.authentication.RequestTermsOfUseEvent;
import com.brivovan.restauranteamerica.bus.event.authentication.SignUpEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.AddToCartEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.CheckOutEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.GoToMenuEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.GoToProductDetailEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.GoToProductGroupsEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.OrderCompleteEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.PayWithMoneyCanceledEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.ProductQuantityChangedEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.RemoveFromCartEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.RequestAddressesEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.RequestDeliveryFeeEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.RequestMenuEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.RequestPaymentMethodsEvent;
import com.brivovan.restauranteamerica.bus.event.delivery.RequestProductGroupsEvent;
import com.brivovan.restauranteamerica.bus.event.great.GreatEvent;
import com.brivovan.restauranteamerica.bus.event.great.RequestBadgesEvent;
import com.brivovan.restauranteamerica.bus.event.great.RequestVouchersEvent;
import com.brivovan.restauranteamerica.bus.event.home.HomeEvent;
import com.brivovan.restauranteamerica.bus.event.home.NavigationDrawerEvent;
import com.brivovan.restauranteamerica.bus.event.home.RequestHighlightsEvent;
import com.brivovan.restauranteamerica.bus.event.profile.EditPasswordEvent;
import com.brivovan.restauranteamerica.bus.event.profile.EditProfileEvent;
import com.brivovan.restauranteamerica.bus.event.profile.EditSettingsEvent;
import com.brivovan.restauranteamerica.bus.event.profile.EditSocialNetworksEvent;
import com.brivovan.restauranteamerica.bus.event.profile.ProfileEvent;
import com.brivovan.restauranteamerica.bus.event.profile.RequestProfileEvent;
import com.brivovan.restauranteamerica.bus.event.profile.SocialNetworkEvent;
import com.brivovan.restauranteamerica.bus.event.units.OpenFullMapEvent;
import com.brivovan.restauranteamerica.bus.event.units.RequestUnitsEvent;
import com.brivovan.restauranteamerica.bus.event.units.ShowTraceRouteEvent;
import com.brivovan.restauranteamerica.bus.event.units.UnitDetailEvent;
import com.brivovan.restauranteamerica.rest.model.Address;
import com.brivovan.restauranteamerica.rest.model.Product;
import com.brivovan.restauranteamerica.rest.model.ProfileData;
import com.brivovan.restauranteamerica.rest.model.Unit;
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
import com.google.android.gms.maps.model.LatLng;

import de.greenrobot.event.EventBus;

/**
 * Callers cannot construct this class, so getInstance is the only way in and every poster and
 * listener meets on the same bus.
 */
public class RAEventBus {

    /**
     * Created on the first getInstance call and then reused, since nothing here resets it.
     */
    private static RAEventBus instance;

    /**
     * Built with new rather than taken from EventBus.getDefault(), so listeners registered on the
     * library's default bus never see these events, and the reverse also holds.
     */
    private final EventBus eventBus;

    /**
     * Private so the lazy creation in getInstance remains the single owner of the bus.
     */
    private RAEventBus() {
        eventBus = new EventBus();
    }

    /**
     * Synchronized so that two threads making the first call cannot each create an instance and
     * split listeners across two buses. Later calls take the lock and return the stored instance.
     */
    public static synchronized RAEventBus getInstance() {
        if (instance == null) {
            instance = new RAEventBus();
        }
        return instance;
    }

    /**
     * The page index is forwarded unchanged, with no range check here.
     */
    public void postHomeEvent(int page) {
        eventBus.post(new HomeEvent(page));
    }

    public void postSocialNetworkEvent(int socialNetwork, ProfileData profileData) {
        eventBus.post(new SocialNetworkEvent(socialNetwork, profileData));
    }

    /**
     * The section number and JSON text go out as given, and this class neither parses nor
     * validates the JSON.
     */
    public void postGreatEvent(int section, String json) {
        eventBus.post(new GreatEvent(section, json));
    }

    public void postGoToAddAddressEvent(Address address) {
        eventBus.post(new GoToAddAddressEvent(address));
    }

    /**
     * Quantity and options are forwarded without checks, so a zero or negative quantity or a null
     * array is not rejected here.
     */
    public void postAddToCartEvent(Product product, int quantity, String[] options) {
        eventBus.post(new AddToCartEvent(product, quantity, options));
    }

    public void postGoToProductDetailEvent(Product product, String title) {
        eventBus.post(new GoToProductDetailEvent(product, title));
    }

    public void postUnitDetailEvent(Unit unit) {
        eventBus.post(new UnitDetailEvent(unit));
    }

    /**
     * BaseStringResponse is shared by many events here: log-out, address add and delete, forgot
     * password, profile, settings and password edits, delivery fee, and checkout. Because of that,
     * the event class, not the response type, tells a subscriber which request finished.
     */
    public void postLogOutEvent(BaseStringResponse baseStringResponse) {
        eventBus.post(new LogOutEvent(baseStringResponse));
    }

    /**
     * The address travels with the response, so a subscriber gets both in one event.
     */
    public void postDeleteAddressEvent(BaseStringResponse baseStringResponse, Address address) {
        eventBus.post(new DeleteAddressEvent(baseStringResponse, address));
    }

    public void postForgotPasswordEvent(BaseStringResponse baseStringResponse, boolean loading) {
        eventBus.post(new ForgotPasswordEvent(baseStringResponse, loading));
    }

    /**
     * Pairs the social-network edit response with the profile data passed in, both forwarded
     * unchanged.
     */
    public void postEditSocialNetworksEvent(EditSocialNetworksResponse editSocialNetworksResponse,
            ProfileData profileData) {
        eventBus.post(new EditSocialNetworksEvent(editSocialNetworksResponse, profileData));
    }

    public void postLogInEvent(LogInResponse logInResponse, boolean loading) {
        eventBus.post(new LogInEvent(logInResponse, loading));
    }

    public void postRequestAddressesEvent(RequestAddressesResponse requestAddressesResponse) {
        eventBus.post(new RequestAddressesEvent(requestAddressesResponse));
    }

    public void postRequestBadgesEvent(RequestBadgesResponse requestBadgesResponse) {
        eventBus.post(new RequestBadgesEvent(requestBadgesResponse));
    }

    public void postRequestHighlightsEvent(RequestHighlightsResponse requestHighlightsResponse) {
        eventBus.post(new RequestHighlightsEvent(requestHighlightsResponse));
    }

    public void postRequestMenuEvent(RequestMenuResponse requestMenuResponse) {
        eventBus.post(new RequestMenuEvent(requestMenuResponse));
    }

    public void postRequestPaymentMethodsEvent(RequestPaymentMethodsResponse response) {
        eventBus.post(new RequestPaymentMethodsEvent(response));
    }

    public void postRequestProductGroupsEvent(RequestProductGroupsResponse requestProductGroupsResponse) {
        eventBus.post(new RequestProductGroupsEvent(requestProductGroupsResponse));
    }

    public void postRequestProfileEvent(RequestProfileResponse requestProfileResponse) {
        eventBus.post(new RequestProfileEvent(requestProfileResponse));
    }

    public void postRequestUnitsEvent(RequestUnitsResponse requestUnitsResponse) {
        eventBus.post(new RequestUnitsEvent(requestUnitsResponse));
    }

    public void postRequestVouchersEvent(RequestVouchersResponse requestVouchersResponse) {
        eventBus.post(new RequestVouchersEvent(requestVouchersResponse));
    }

    /**
     * The sign-up email is forwarded alongside the response and the loading flag.
     */
    public void postSignUpEvent(SignUpResponse signUpResponse, String email, boolean loading) {
        eventBus.post(new SignUpEvent(signUpResponse, email, loading));
    }

    public void postRequestTermsOfUseEvent(TermsOfUseResponse termsOfUseResponse) {
        eventBus.post(new RequestTermsOfUseEvent(termsOfUseResponse));
    }

    /**
     * Only the coordinates are sent, and LatLng is immutable in the Maps API, so subscribers
     * cannot alter the caller's value.
     */
    public void postOpenFullMapEvent(LatLng latLng) {
        eventBus.post(new OpenFullMapEvent(latLng));
    }

    /**
     * greenrobot EventBus subscribes each event-handling method of the listener. It throws if the
     * listener has no such methods or is already registered. These posts are not sticky, so
     * nothing posted before registration reaches the listener.
     */
    public void registerListener(Object listener) {
        eventBus.register(listener);
    }

    public void postGoToForgotPasswordEvent(String email) {
        eventBus.post(new GoToForgotPasswordEvent(email));
    }

    /**
     * Store id, group id, title and image URL are four plain strings in this order. Swapping two
     * of them still compiles, so callers must keep the order.
     */
    public void postGoToProductGroupsEvent(String storeId, String groupId, String groupTitle, String imageUrl) {
        eventBus.post(new GoToProductGroupsEvent(storeId, groupId, groupTitle, imageUrl));
    }

    /**
     * This event, along with GoToTermsOfUse, RemoveFromCart, OrderComplete and
     * PayWithMoneyCanceled, carries no data, so subscribers react to the event class alone.
     */
    public void postGoToSignUpEvent() {
        eventBus.post(new GoToSignUpEvent());
    }

    /**
     * The position is forwarded without any bounds check against the drawer's items.
     */
    public void postNavigationDrawerEvent(int position) {
        eventBus.post(new NavigationDrawerEvent(position));
    }

    public void postGoToDeleteAddressEvent(Address address) {
        eventBus.post(new GoToDeleteAddressEvent(address));
    }

    public void postShowTraceRouteEvent(Unit unit) {
        eventBus.post(new ShowTraceRouteEvent(unit));
    }

    public void postAddAddressEvent(BaseStringResponse baseStringResponse) {
        eventBus.post(new AddAddressEvent(baseStringResponse));
    }

    public void postEditProfileEvent(BaseStringResponse baseStringResponse, boolean loading) {
        eventBus.post(new EditProfileEvent(baseStringResponse, loading));
    }

    /**
     * Pairs with registerListener, because until this is called the bus holds the listener and
     * keeps delivering events to it.
     */
    public void unregisterListener(Object listener) {
        eventBus.unregister(listener);
    }

    public void postGoToTermsOfUseEvent() {
        eventBus.post(new GoToTermsOfUseEvent());
    }

    /**
     * Carries only the new quantity as an int, with no product reference.
     */
    public void postProductQuantityChangedEvent(int productQuantity) {
        eventBus.post(new ProductQuantityChangedEvent(productQuantity));
    }

    public void postGoToMenuEvent(Address address) {
        eventBus.post(new GoToMenuEvent(address));
    }

    public void postRequestDeliveryFeeEvent(BaseStringResponse baseStringResponse) {
        eventBus.post(new RequestDeliveryFeeEvent(baseStringResponse));
    }

    public void postEditSettingsEvent(BaseStringResponse baseStringResponse, boolean loading) {
        eventBus.post(new EditSettingsEvent(baseStringResponse, loading));
    }

    public void postRemoveFromCartEvent() {
        eventBus.post(new RemoveFromCartEvent());
    }

    /**
     * Uses the same page-index pattern as postHomeEvent but a separate event class, so home and
     * profile subscribers each receive only their own page changes.
     */
    public void postProfileEvent(int page) {
        eventBus.post(new ProfileEvent(page));
    }

    public void postCheckOutEvent(BaseStringResponse baseStringResponse) {
        eventBus.post(new CheckOutEvent(baseStringResponse));
    }

    public void postEditPasswordEvent(BaseStringResponse baseStringResponse, boolean loading) {
        eventBus.post(new EditPasswordEvent(baseStringResponse, loading));
    }

    public void postOrderCompleteEvent() {
        eventBus.post(new OrderCompleteEvent());
    }

    public void postPayWithMoneyCanceledEvent() {
        eventBus.post(new PayWithMoneyCanceledEvent());
    }

}
