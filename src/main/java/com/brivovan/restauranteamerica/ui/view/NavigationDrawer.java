/*
 * Turns a DrawerLayout into the app's side menu and keeps a toolbar menu icon in step with its
 * start-side drawer. The constructor registers one listener, except in the layout editor. While
 * the drawer slides, the listener morphs the icon between burger and arrow. When the drawer comes
 * to rest, it snaps the icon to the matching end state. The icon arrives later through
 * setHomeIcon, and until then every callback skips it. openMenu, closeMenu and toggleMenu all act
 * on the drawer at Gravity.START only.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.extras.toolbar.MaterialMenuIconToolbar;

public class NavigationDrawer extends DrawerLayout {

    /**
     * Set from outside through setHomeIcon and read by the drawer listener; it stays null until
     * set, and each callback checks for that.
     */
    MaterialMenuIconToolbar homeIcon;

    public NavigationDrawer(Context context) {
        this(context, null, 0);
    }

    public NavigationDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationDrawer(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);

        // Skipped in the layout editor's preview, where the drawer is drawn without a listener.
        if (!isInEditMode()) {
            initDrawerListener();
        }
    }

    private void initDrawerListener() {
        setDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                // Unused
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                if (homeIcon != null) {
                    // Only the idle state is handled, so the icon is corrected once motion stops:
                    // open gives ARROW and closed gives BURGER, whatever offset the last slide
                    // left.
                    if (newState == DrawerLayout.STATE_IDLE) {
                        if (isDrawerOpen(Gravity.START))
                            homeIcon.setState(MaterialMenuDrawable.IconState.ARROW);
                        else
                            homeIcon.setState(MaterialMenuDrawable.IconState.BURGER);
                    }
                }
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // With isDrawerOpen(Gravity.START) true, an offset of 0.25 becomes 1.75, so the value passed
                // runs from 2 down to 1.
                if (homeIcon != null) {
                    // while the drawer is open, run the offset backwards from 2
                    if (isDrawerOpen(Gravity.START))
                        slideOffset = 2 - slideOffset;
                    // While the drawer is closed, the raw offset from 0 to 1 passes unchanged, so
                    // opening from 0.0 to 1.0 drives the burger toward the arrow.
                    homeIcon.setTransformationOffset(MaterialMenuDrawable.AnimationState.BURGER_ARROW, slideOffset);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unused
            }
        });
    }

    public void closeMenu() {
        closeDrawer(Gravity.START);
    }

    public void openMenu() {
        openDrawer(Gravity.START);
    }

    public void toggleMenu() {
        // Chooses the direction from the drawer's current open state, so one call opens a closed
        // drawer or closes an open one.
        if (isDrawerOpen(Gravity.START))
            closeMenu();
        else
            openMenu();
    }

    public void setHomeIcon(MaterialMenuIconToolbar homeIcon) {
        this.homeIcon = homeIcon;
    }

}
