/*
 * Builds the contents of the side menu. It inflates its layout, binds child views through
 * ButterKnife, and fills the profile header from the stored client name, email and phone. It then
 * gives the list a vertical RecyclerView with NavigationDrawerAdapter. The view itself listens
 * only on the profile header, and a tap there posts a navigation drawer event with the value 0.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.ui.adapter.NavigationDrawerAdapter;

public class NavigationDrawerView extends LinearLayout implements View.OnClickListener {

    LinearLayout profileLayout;

    TextView nameView;

    TextView emailView;

    TextView phoneView;

    RecyclerView recyclerView;

    public NavigationDrawerView(Context context) {
        this(context, null, 0);
    }

    public NavigationDrawerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationDrawerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // In the layout editor nothing is inflated or bound, so the view fields stay null.
        if (!isInEditMode()) {
            setupView(context);
        }
    }

    /**
     * The fields used below are assigned only by NavigationDrawerView$$ViewInjector.inject, so
     * both calls after ButterKnife.inject need those fields set first.
     */
    private void setupView(Context context) {
        inflate(context, R.layout.view_navigation_drawer, this);
        // The layout is inflated into this LinearLayout, so its children stack vertically.
        setOrientation(LinearLayout.VERTICAL);

        ButterKnife.inject(this);

        bindPreferences(context);

        setupRecyclerView(context);
    }

    private void bindPreferences(Context context) {
        // The profile header is the only view given this class as its click listener, so onClick
        // fires only for header taps.
        profileLayout.setOnClickListener(this);

        String name = ClientPreferencesManager.getName(context);
        // A null preference leaves the text from the layout as it is; the email and phone below
        // work the same way.
        if (name != null)
            nameView.setText(name);

        String email = ClientPreferencesManager.getEmail(context);
        if (email != null)
            emailView.setText(email);

        String phone = ClientPreferencesManager.getPhone(context);
        if (phone != null)
            phoneView.setText(phone);
    }

    private void setupRecyclerView(Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tells the RecyclerView that its own size does not change when adapter contents change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new NavigationDrawerAdapter(context));
    }

    @Override
    public void onClick(View view) {
        // Posts 0 whatever view arrives, because only the profile header is wired to this
        // listener.
        RAEventBus.getInstance().postNavigationDrawerEvent(0);
    }

}
