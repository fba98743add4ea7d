/*
 * Shows the order confirmation as one styled text built from two colored pieces, and sends the
 * Facebook install ping each time the screen resumes.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.facebook.FacebookSdk;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.ui.view.BabushkaText;

public class OrderCompleteActivity extends Activity {

    /**
     * Package-private so the injector can assign it; it is usable only after ButterKnife.inject in
     * onCreate.
     */
    BabushkaText text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complete);
        // Must come after setContentView, since injection looks up the view in the inflated
        // layout.
        ButterKnife.inject(this);
        // The first piece ends with a space so the two messages don't run together; buildText then
        // renders the pieces in the order they were added.
        text.addPiece(new BabushkaText.Piece.Builder(String.format("%s ", getString(R.string.message_order_complete)))
                .setTextColor(getResources().getColor(R.color.ra_green_accent)).build());
        text.addPiece(new BabushkaText.Piece.Builder(getString(R.string.message_order_complete_thanks))
                .setTextColor(getResources().getColor(R.color.ra_green)).build());
        text.buildText();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FacebookSdk.publishInstallAsync(this, getString(R.string.facebook_app_id));
    }
}
