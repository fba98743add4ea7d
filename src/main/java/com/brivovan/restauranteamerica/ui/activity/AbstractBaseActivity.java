package com.brivovan.restauranteamerica.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.balysv.materialmenu.extras.toolbar.MaterialMenuIconToolbar;
import com.brivovan.restauranteamerica.R;

/**
 * Base of the screens with a toolbar, a MaterialMenu home icon and one fragment container
 * (R.id.container). show* puts a root fragment there, push* one that the back stack pops. It does
 * not listen on RAEventBus: each subclass registers itself.
 */
public abstract class AbstractBaseActivity extends ActionBarActivity {

    /**
     * Package-private because AbstractBaseActivity$$ViewInjector assigns it.
     */
    Toolbar toolbar;
    protected MaterialMenuIconToolbar materialMenu;

    protected abstract int getLayoutResId();

    /** The colour of the toolbar's home icon. */
    protected abstract int getToolbarColor();

    protected abstract MaterialMenuDrawable.IconState getInitialIconState();

    /** Runs for the toolbar's home icon. */
    protected abstract void onHomePressed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // After setContentView, so the views exist; the toolbar must be bound before it becomes
        // the action bar.
        ButterKnife.inject(this);
        setSupportActionBar(toolbar);
        materialMenu = new MaterialMenuIconToolbar(this, getToolbarColor(), MaterialMenuDrawable.Stroke.THIN) {
            @Override
            public int getToolbarViewId() {
                return R.id.toolbar;
            }
        };
        materialMenu.setState(getInitialIconState());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onHomePressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        materialMenu.syncState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        materialMenu.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /** The support action bar; HomeActivity hides its title while the logo shows. */
    protected ActionBar getToolbarActionBar() {
        return getSupportActionBar();
    }

    protected void showFragment(Fragment fragment, int titleRes) {
        setTitle(titleRes);
        replaceFragment(fragment, false);
    }

    /** A null title keeps the current one. */
    protected void showFragmentWithTitle(Fragment fragment, String title) {
        if (title != null) setTitle(title);
        replaceFragment(fragment, false);
    }

    protected void pushFragment(Fragment fragment, int titleRes) {
        setTitle(titleRes);
        replaceFragment(fragment, true);
    }

    /** A null title keeps the current one. */
    protected void pushFragmentWithTitle(Fragment fragment, String title) {
        if (title != null) setTitle(title);
        replaceFragment(fragment, true);
    }

    protected void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /**
     * A pushed fragment goes on the back stack and turns the home icon into the back arrow
     * (AuthenticationActivity turns it back when it pops to its root).
     */
    private void replaceFragment(Fragment fragment, boolean push) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment);
        if (push) {
            transaction.addToBackStack(null);
            materialMenu.animateState(MaterialMenuDrawable.IconState.ARROW);
        }
        transaction.commit();
    }
}
