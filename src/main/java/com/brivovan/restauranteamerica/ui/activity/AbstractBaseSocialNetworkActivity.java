package com.brivovan.restauranteamerica.ui.activity;

import android.os.Bundle;

import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.profile.SocialNetworkEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.ProfileData;
import com.ixtaren.android.nativeoauth.NativeOAuth;
import com.ixtaren.android.nativeoauth.model.AuthCodeResponse;

/**
 * Base of the screens that link social networks. It listens on RAEventBus for its whole life, for
 * itself and its subclasses' handlers. A SocialNetworkEvent signs in to the network and sends the
 * account, put into the event's profile, to the server; the reply comes back as
 * EditSocialNetworksEvent.
 */
public abstract class AbstractBaseSocialNetworkActivity extends AbstractBaseActivity {

    /** Indexed by SocialNetworkEvent's network type. */
    private static final String[] NETWORKS = {"Facebook", "Foursquare", "Instagram"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RAEventBus.getInstance().registerListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RAEventBus.getInstance().unregisterListener(this);
    }

    /** The type is 0 (Facebook), 1 (Foursquare) or 2 (Instagram). */
    public void onEvent(final SocialNetworkEvent event) {
        final int type = event.getNetworkType();
        NativeOAuth.signIn(this, NETWORKS[type], ClientPreferencesManager.getEmail(this), new NativeOAuth.Callback() {
            @Override
            public void onSignIn(String userId, String userName, String email, AuthCodeResponse authCode) {
                ProfileData profile = event.getProfile();
                String token = NativeOAuth.getAccessToken(authCode).getAccessToken();
                if (type == 0) {
                    profile.setPaFacebookId(userId);
                    profile.setPaFacebookUsername(userName);
                    profile.setPaFacebookEmail(email);
                    profile.setPaFacebookToken(token);
                } else if (type == 1) {
                    profile.setPaFoursquareId(userId);
                    profile.setPaFoursquareToken(token);
                } else {
                    profile.setPaInstagramId(userId);
                    profile.setPaInstagramUsername(userName);
                }
                RestService.getInstance().editSocialNetworks(
                        ClientPreferencesManager.getClientId(AbstractBaseSocialNetworkActivity.this), profile,
                        ClientPreferencesManager.getClientKey(AbstractBaseSocialNetworkActivity.this));
            }
        });
    }
}
