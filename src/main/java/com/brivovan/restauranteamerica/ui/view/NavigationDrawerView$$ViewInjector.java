package com.brivovan.restauranteamerica.ui.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Assigns the five view fields of NavigationDrawerView from the inflated views, looking each up by
 * resource id.
 */
public class NavigationDrawerView$$ViewInjector<T extends NavigationDrawerView> implements Injector<T> {
  public void inject(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131689747, "field 'mProfileLayout'");
    target.profileLayout = finder.castView(view, 2131689747, "field 'mProfileLayout'");
    view = (View) finder.findRequiredView(source, 2131689748, "field 'mNameView'");
    target.nameView = finder.castView(view, 2131689748, "field 'mNameView'");
    view = (View) finder.findRequiredView(source, 2131689749, "field 'mEmailView'");
    target.emailView = finder.castView(view, 2131689749, "field 'mEmailView'");
    view = (View) finder.findRequiredView(source, 2131689750, "field 'mPhoneView'");
    target.phoneView = finder.castView(view, 2131689750, "field 'mPhoneView'");
    view = (View) finder.findRequiredView(source, 2131689751, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, 2131689751, "field 'mRecyclerView'");
  }

  /**
   * Sets every field that inject assigns back to null.
   */
  public void reset(T target) {
    target.profileLayout = null;
    target.nameView = null;
    target.emailView = null;
    target.phoneView = null;
    target.recyclerView = null;
  }
}
