/*
 * Hosts the main screen: a navigation drawer that the toolbar's burger icon toggles, with a
 * dashboard fragment shown at start. It reacts to bus events. Drawer picks swap the shown fragment
 * and the toolbar's title or logo. Home picks start the delivery, units or great screens. A logout
 * that succeeds, or one rejected for an invalid token, returns the user to authentication.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.bus.event.authentication.LogOutEvent;
import com.brivovan.restauranteamerica.bus.event.great.GreatEvent;
import com.brivovan.restauranteamerica.bus.event.home.HomeEvent;
import com.brivovan.restauranteamerica.bus.event.home.NavigationDrawerEvent;
import com.brivovan.restauranteamerica.bus.event.units.UnitDetailEvent;
import com.brivovan.restauranteamerica.preferences.ClientPreferencesManager;
import com.brivovan.restauranteamerica.rest.response.BaseStringResponse;
import com.brivovan.restauranteamerica.ui.fragment.navigationdrawer.DashboardFragment;
import com.brivovan.restauranteamerica.ui.fragment.navigationdrawer.HighlightsFragment;
import com.brivovan.restauranteamerica.ui.fragment.navigationdrawer.UnitsFragment;
import com.brivovan.restauranteamerica.ui.view.NavigationDrawer;

public class HomeActivity extends AbstractBaseActivity {

    /**
     * Set true in onCreate and false in onDestroy, and readable without an instance.
     */
    public static boolean isActive = false;
    /**
     * Drawer titles: indexes 0 to 3 are used for drawer positions 1 to 4.
     */
    private String[] drawerTitles;
    /**
     * Package-private so that HomeActivity$$ViewInjector in this package can assign it.
     */
    NavigationDrawer navigationDrawer;
    
    @Override
    protected int getLayoutResId(){
        return R.layout.activity_home;
    }
    
    @Override
    protected int getToolbarColor(){
        return getResources().getColor(R.color.ra_white);
    }
    
    @Override
    protected MaterialMenuDrawable.IconState getInitialIconState(){
        return MaterialMenuDrawable.IconState.BURGER;
    }
    
    @Override
    protected void onHomePressed() {
        navigationDrawer.toggleMenu();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
        drawerTitles = getResources().getStringArray(R.array.array_navigation_drawer);
        navigationDrawer.setHomeIcon(materialMenu);
        
        showFragmentWithTitle(DashboardFragment.newInstance(true), null);
        
        RAEventBus.getInstance().registerListener(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
        RAEventBus.getInstance().unregisterListener(this);
    }
    
    /**
     * On 200 or 401 it wipes the stored client preferences and goes to the authentication screen;
     * a 401 also tells the user the auth token is invalid. A null response or any other code
     * changes nothing.
     */
    public void onEvent(LogOutEvent event) {
        BaseStringResponse response = event.getResponse();
        if (response != null && (response.getCode() == 200
                || response.getCode() == 401)) {
            if (response.getCode() == 401)
                Toast.makeText(this, getString(R.string.message_auth_invalid_auth_token), Toast.LENGTH_SHORT).show();
            ClientPreferencesManager.clearPreferences(this);
            startActivity(new Intent(this, AuthenticationActivity.class));
            finish();
        }
    }
    
    /**
     * GreatActivity handles sections 1 and 3 itself. Any other value opens GreatActivity on that
     * section.
     */
    public void onEvent(GreatEvent event) {
        int section = event.getSection();
        if (section != 1 && section != 3) GreatActivity.start(this, section, null);
    }
    
    /**
     * Positions 0 to 2 open delivery, all units, and the vouchers section (0) of GreatActivity;
     * other positions do nothing.
     */
    public void onEvent(HomeEvent event) {
        switch (event.getPosition()) {
            case 0:
                openActivity(DeliveryActivity.class);
                break;
            case 1:
                startActivity(UnitActivity.createAllUnitsIntent(this, null));
                break;
            case 2:
                GreatActivity.start(this, 0, null);
                break;
        }
    }
    
    /**
     * The drawer closes for every position. Position 0 leaves for the profile screen without
     * changing the fragment. Position 2 hides the title and shows the logo instead. Positions 1, 3
     * and 4 show the title and clear the logo. Each position p from 1 to 4 uses drawerTitles[p -
     * 1]; position 3, for example, shows the units list titled drawerTitles[2].
     */
    public void onEvent(NavigationDrawerEvent event) {
        navigationDrawer.closeMenu();
        switch (event.getPosition()) {
            case 0:
                getToolbarActionBar().setDisplayShowTitleEnabled(true);
                toolbar.setLogo(null);
                openActivity(ProfileActivity.class);
                break;
            case 1:
                getToolbarActionBar().setDisplayShowTitleEnabled(true);
                toolbar.setLogo(null);
                showFragmentWithTitle(DashboardFragment.newInstance(true), drawerTitles[0]);
                break;
            case 2:
                getToolbarActionBar().setDisplayShowTitleEnabled(false);
                toolbar.setLogo(R.drawable.actionbar_logo);
                showFragmentWithTitle(DashboardFragment.newInstance(false), drawerTitles[1]);
                break;
            case 3:
                getToolbarActionBar().setDisplayShowTitleEnabled(true);
                toolbar.setLogo(null);
                showFragmentWithTitle(new UnitsFragment(), drawerTitles[2]);
                break;
            case 4:
                getToolbarActionBar().setDisplayShowTitleEnabled(true);
                toolbar.setLogo(null);
                showFragmentWithTitle(new HighlightsFragment(), drawerTitles[3]);
                break;
        }
    }
    
    public void onEvent(UnitDetailEvent event) {
        startActivity(UnitActivity.createUnitIntent(this, event.getUnit()));
    }
}
