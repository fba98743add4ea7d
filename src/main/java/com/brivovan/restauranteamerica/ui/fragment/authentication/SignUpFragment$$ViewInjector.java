/*
 * Binds the sign-up form's views from an inflated layout onto a SignUpFragment's package-private
 * fields, and clears them again. inject looks up each required view by id through the Finder,
 * casts it to the field's declared type and assigns it. The terms view also gets a click listener
 * that calls the fragment's showTerms. reset nulls every field that inject set, so the pair
 * brackets the fragment's view lifetime.
 */
package com.brivovan.restauranteamerica.ui.fragment.authentication;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.brivovan.restauranteamerica.R;

public class SignUpFragment$$ViewInjector<T extends SignUpFragment> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted string is the
    // description used in that failure, so each field here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.layout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.view_phone, "field 'mPhoneView'");
    target.phoneView = finder.castView(view, R.id.view_phone, "field 'mPhoneView'");
    view = finder.findRequiredView(source, R.id.view_name, "field 'mNameView'");
    target.nameView = finder.castView(view, R.id.view_name, "field 'mNameView'");
    view = finder.findRequiredView(source, R.id.view_email, "field 'mEmailView'");
    target.emailView = finder.castView(view, R.id.view_email, "field 'mEmailView'");
    view = finder.findRequiredView(source, R.id.view_birth_date, "field 'mBirthDateView'");
    target.birthDateView = finder.castView(view, R.id.view_birth_date, "field 'mBirthDateView'");
    view = finder.findRequiredView(source, R.id.view_gender, "field 'mGenderView'");
    target.genderView = finder.castView(view, R.id.view_gender, "field 'mGenderView'");
    view = finder.findRequiredView(source, R.id.view_cpf, "field 'mCpfView'");
    target.cpfView = finder.castView(view, R.id.view_cpf, "field 'mCpfView'");
    view = finder.findRequiredView(source, R.id.view_password, "field 'mPasswordView'");
    target.passwordView = finder.castView(view, R.id.view_password, "field 'mPasswordView'");
    view = finder.findRequiredView(source, R.id.view_cep, "field 'mCepView'");
    target.cepView = finder.castView(view, R.id.view_cep, "field 'mCepView'");
    view = finder.findRequiredView(source, R.id.check, "field 'mCheck'");
    target.termsCheck = finder.castView(view, R.id.check, "field 'mCheck'");
    // The same view is both stored in a field and given a click handler, which is why its
    // description names a field and a method.
    view = finder.findRequiredView(source, R.id.terms, "field 'mTerms' and method 'onTermsOfUseButtonClick'");
    target.termsButton = finder.castView(view, R.id.terms, "field 'mTerms'");
    // ButterKnife's debouncing listener drops extra clicks posted before the first one is handled,
    // so rapid taps request the terms only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.showTerms();
      }
    });
  }

  /**
   * Clears exactly the fields inject assigned; the terms click listener stays on its view.
   */
  @Override public void reset(T target) {
    target.progressBar = null;
    target.layout = null;
    target.phoneView = null;
    target.nameView = null;
    target.emailView = null;
    target.birthDateView = null;
    target.genderView = null;
    target.cpfView = null;
    target.passwordView = null;
    target.cepView = null;
    target.termsCheck = null;
    target.termsButton = null;
  }
}
