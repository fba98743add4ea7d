package com.brivovan.restauranteamerica.ui.fragment.delivery;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the address form's views to the fragment's fields by resource id. findRequiredView throws
 * if the layout lacks an id. The cast fails if a view is not of the field's type. The field names
 * in the messages are used only in those errors.
 */
public class AddAddressFragment$$ViewInjector<T extends AddAddressFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.castView((View) finder.findRequiredView(source, 0x7f0f008c, "field 'mType'"), 0x7f0f008c, "field 'mType'");
    target.typeView = (com.brivovan.restauranteamerica.ui.view.NotEditableAutoCompleteFloatingLabelView) view;

    view = finder.castView((View) finder.findRequiredView(source, 0x7f0f008d, "field 'mCepView'"), 0x7f0f008d, "field 'mCepView'");
    target.cepView = (com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView) view;

    view = finder.castView((View) finder.findRequiredView(source, 0x7f0f008e, "field 'mAddressView'"), 0x7f0f008e, "field 'mAddressView'");
    target.addressView = (com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView) view;

    view = finder.castView((View) finder.findRequiredView(source, 0x7f0f008f, "field 'mNumberView'"), 0x7f0f008f, "field 'mNumberView'");
    target.numberView = (com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView) view;

    view = finder.castView((View) finder.findRequiredView(source, 0x7f0f0090, "field 'mComplementView'"), 0x7f0f0090, "field 'mComplementView'");
    target.complementView = (com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView) view;

    view = finder.castView((View) finder.findRequiredView(source, 0x7f0f0091, "field 'mNeighborhoodView'"), 0x7f0f0091, "field 'mNeighborhoodView'");
    target.neighborhoodView = (com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView) view;

    view = finder.castView((View) finder.findRequiredView(source, 0x7f0f0092, "field 'mCityView'"), 0x7f0f0092, "field 'mCityView'");
    target.cityView = (com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView) view;

    view = finder.castView((View) finder.findRequiredView(source, 0x7f0f0093, "field 'mUF'"), 0x7f0f0093, "field 'mUF'");
    target.ufView = (com.brivovan.restauranteamerica.ui.view.NotEditableAutoCompleteFloatingLabelView) view;

    view = finder.castView((View) finder.findRequiredView(source, 0x7f0f0094, "field 'mPhone'"), 0x7f0f0094, "field 'mPhone'");
    target.phoneView = (com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView) view;
  }

  /**
   * Drops every view reference so the fragment does not keep the old view alive. Called through
   * ButterKnife.reset in onDestroyView.
   */
  @Override
  public void reset(T target) {
    target.typeView = null;
    target.cepView = null;
    target.addressView = null;
    target.numberView = null;
    target.complementView = null;
    target.neighborhoodView = null;
    target.cityView = null;
    target.ufView = null;
    target.phoneView = null;
  }
}
