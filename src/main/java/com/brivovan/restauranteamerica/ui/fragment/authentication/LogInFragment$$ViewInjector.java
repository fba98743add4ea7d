/*
 * Wires LogInFragment to its layout. It binds the email and password fields and attaches click
 * handlers: the log-in button calls attemptLogIn, the forgot-password button calls
 * postForgotPassword and the sign-up button calls openSignUp. Each handler is a ButterKnife
 * debouncing listener, which ignores clicks that follow another too quickly. reset clears only the
 * two field references; the click listeners stay on the views.
 */
package com.brivovan.restauranteamerica.ui.fragment.authentication;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.brivovan.restauranteamerica.R;

public class LogInFragment$$ViewInjector<T extends com.brivovan.restauranteamerica.ui.fragment.authentication.LogInFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.email, "field 'mEmailView'");
    target.emailView = finder.castView(view, R.id.email, "field 'mEmailView'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordView'");
    target.passwordView = finder.castView(view, R.id.password, "field 'mPasswordView'");
    // Every view here is required; a missing id stops injection with the given description.
    view = finder.findRequiredView(source, R.id.logInButon, "method 'onEnterButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView) {
        target.attemptLogIn();
      }
    });
    view = finder.findRequiredView(source, R.id.forgotPassword, "method 'onForgotPasswordButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView) {
        target.postForgotPassword();
      }
    });
    view = finder.findRequiredView(source, R.id.signUp, "method 'onSignUpButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView) {
        target.openSignUp();
      }
    });
  }

  @Override public void reset(T target) {
    target.emailView = null;
    target.passwordView = null;
  }
}
