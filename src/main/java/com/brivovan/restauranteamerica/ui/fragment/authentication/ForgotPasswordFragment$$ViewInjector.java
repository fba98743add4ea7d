/*
 * Binds ForgotPasswordFragment's emailView to the view with id forgotPasswordEmail when
 * ButterKnife injects the fragment, and clears that reference again on reset.
 */
package com.brivovan.restauranteamerica.ui.fragment.authentication;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.brivovan.restauranteamerica.R;

public class ForgotPasswordFragment$$ViewInjector<T extends com.brivovan.restauranteamerica.ui.fragment.authentication.ForgotPasswordFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // Required binding: injection fails with the given description if the id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.forgotPasswordEmail, "field 'mEmailView'");
    target.emailView = finder.castView(view, R.id.forgotPasswordEmail, "field 'mEmailView'");
  }

  @Override public void reset(T target) {
    target.emailView = null;
  }
}
