/*
 * Connects NavigationDrawerView's five package-private view fields to views in its inflated
 * layout. inject fills each field in turn, and reset sets them all back to null. findRequiredView
 * throws when a view id is missing, and the quoted text ends up in that error message.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.brivovan.restauranteamerica.R;

public class NavigationDrawerView$$ViewInjector<T extends NavigationDrawerView> implements Injector<T> {
  public void inject(Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: find the view by id, then cast it to the field's declared type.
    view = finder.findRequiredView(source, R.id.drawer_profile_layout, "field 'mProfileLayout'");
    target.profileLayout = finder.castView(view, R.id.drawer_profile_layout, "field 'mProfileLayout'");
    view = finder.findRequiredView(source, R.id.drawer_name, "field 'mNameView'");
    target.nameView = finder.castView(view, R.id.drawer_name, "field 'mNameView'");
    view = finder.findRequiredView(source, R.id.drawer_email, "field 'mEmailView'");
    target.emailView = finder.castView(view, R.id.drawer_email, "field 'mEmailView'");
    view = finder.findRequiredView(source, R.id.drawer_phone, "field 'mPhoneView'");
    target.phoneView = finder.castView(view, R.id.drawer_phone, "field 'mPhoneView'");
    view = finder.findRequiredView(source, R.id.drawer_recycler_view, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, R.id.drawer_recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Drops the five view references, after which NavigationDrawerView must not use them until
   * inject runs again.
   */
  public void reset(T target) {
    target.profileLayout = null;
    target.nameView = null;
    target.emailView = null;
    target.phoneView = null;
    target.recyclerView = null;
  }
}
