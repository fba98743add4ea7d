// Stand-in for the sign-in of Facebook, Foursquare and Instagram (their sign-in SDKs cannot run here): a dialog signs in with an account e-mail.
package com.ixtaren.android.nativeoauth;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import com.ixtaren.android.nativeoauth.model.AccessTokenResponse;
import com.ixtaren.android.nativeoauth.model.AuthCodeResponse;

import java.util.UUID;

/**
 * The person confirms or types the e-mail of their account on the network. The account's user id
 * comes from the network and e-mail, so the same account keeps its id; the user name is the part
 * before the @. Cancel signs in nothing.
 */
public final class NativeOAuth {

    public interface Callback {
        void onSignIn(String userId, String userName, String email, AuthCodeResponse authCode);
    }

    private NativeOAuth() {
    }

    public static void signIn(Context context, final String network, String email, final Callback callback) {
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        input.setText(email);
        new AlertDialog.Builder(context)
                .setTitle("Entrar com " + network)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String account = input.getText().toString().trim();
                        long id = UUID.nameUUIDFromBytes((network + "/" + account).getBytes()).getMostSignificantBits();
                        AuthCodeResponse authCode = new AuthCodeResponse();
                        authCode.setAuthCode(UUID.randomUUID().toString());
                        callback.onSignIn(String.valueOf(id & Long.MAX_VALUE),
                                account.contains("@") ? account.substring(0, account.indexOf('@')) : account,
                                account, authCode);
                    }
                })
                .show();
    }

    /** Exchanges a sign-in's auth code for its access token. */
    public static AccessTokenResponse getAccessToken(AuthCodeResponse authCode) {
        AccessTokenResponse accessToken = new AccessTokenResponse();
        accessToken.setAccessToken(UUID.nameUUIDFromBytes(authCode.getAuthCode().getBytes()).toString());
        return accessToken;
    }
}
