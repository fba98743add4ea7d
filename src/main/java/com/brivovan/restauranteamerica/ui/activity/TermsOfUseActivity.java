/*
 * Shows the terms of use fetched from the server inside a scroll view, with a spinner until the
 * answer arrives. onCreate inflates the layout, binds the views, sets the toolbar with an arrow
 * icon, registers on RAEventBus and requests the terms. The response reaches
 * onEvent(RequestTermsOfUseEvent), which fills the text or shows an error. The listener is
 * unregistered in onDestroy, and the home arrow just finishes.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.extras.toolbar.MaterialMenuIconToolbar;
import com.facebook.FacebookSdk;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.authentication.RequestTermsOfUseEvent;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.response.TermsOfUseResponse;

public class TermsOfUseActivity extends ActionBarActivity {

    /**
     * Set by ButterKnife.inject in onCreate, so they are null before that call and after a reset.
     */
    Toolbar toolbar;
    ProgressBar progressBar;
    ScrollView scrollView;
    TextView textView;

    MaterialMenuIconToolbar menuIconToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_use);
        // Must run after setContentView so the views exist to be bound, and before
        // setSupportActionBar uses the toolbar.
        ButterKnife.inject(this);

        setSupportActionBar(toolbar);

        // The anonymous subclass tells the icon helper which view is the toolbar; the icon is
        // drawn white with a thin stroke.
        menuIconToolbar = new MaterialMenuIconToolbar(this, getResources().getColor(R.color.materialWhite), MaterialMenuDrawable.Stroke.THIN) {
            @Override
            public int getToolbarViewId() {
                return R.id.toolbar;
            }
        };

        menuIconToolbar.setState(MaterialMenuDrawable.IconState.ARROW);
        RAEventBus.getInstance().registerListener(this);
        // The listener is registered before the request is sent, so the handler is in place when
        // the response event is posted.
        RestService.getInstance().requestTermsOfUse();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RAEventBus.getInstance().unregisterListener(this);
    }

    public void onEvent(RequestTermsOfUseEvent event) {
        TermsOfUseResponse response = event.getResponse();
        // Success needs code 200, a non-null terms object and non-null text inside it; every other
        // case gets the same error toast.
        if (response != null && response.getCode() == 200) {
            if (response.getTermsOfUse() != null && response.getTermsOfUse().getTermsOfUse() != null) {
                textView.setText(response.getTermsOfUse().getTermsOfUse());
            } else {
                Toast.makeText(TermsOfUseActivity.this, R.string.error_loading_terms_of_use, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(TermsOfUseActivity.this, R.string.error_loading_terms_of_use, Toast.LENGTH_SHORT).show();
        }
        // Runs on every outcome, so the spinner never stays up; on error the user sees the empty
        // scroll area.
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The toolbar arrow arrives as android.R.id.home and closes the screen; other items go to
        // the default handling.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (menuIconToolbar != null) {
            // The null check skips the sync when onCreate did not create the icon helper;
            // otherwise syncState restores the icon state saved in onSaveInstanceState.
            menuIconToolbar.syncState(savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and reports the app install to the Facebook SDK with the configured
        // app id.
        FacebookSdk.publishInstallAsync(this, getString(R.string.facebook_app_id));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (menuIconToolbar != null) {
            // Stores the icon state in the bundle so syncState can restore it when the activity is
            // recreated.
            menuIconToolbar.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }
}
