/*
 * Binds the nine views of the address form to an AddAddressFragment and clears them again. inject
 * looks each view up by resource id in the given source, casts it and stores it in the matching
 * field of the target. reset sets the same nine fields to null, so the fragment's fields hold
 * usable views only between these two calls.
 */
package com.brivovan.restauranteamerica.ui.fragment.delivery;

import android.view.View;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

public class AddAddressFragment$$ViewInjector<T extends AddAddressFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each view is looked up as required and then cast to the field's type, so a layout that lacks
    // an id, or holds a view of another class under it, fails here rather than later in the
    // fragment.
    view = finder.castView(finder.findRequiredView(source, R.id.add_address_type, "field 'mType'"), R.id.add_address_type, "field 'mType'");
    target.typeView = (com.brivovan.restauranteamerica.ui.view.NotEditableAutoCompleteFloatingLabelView) view;

    view = finder.castView(finder.findRequiredView(source, R.id.add_address_cep, "field 'mCepView'"), R.id.add_address_cep, "field 'mCepView'");
    target.cepView = (com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView) view;

    view = finder.castView(finder.findRequiredView(source, R.id.add_address_street, "field 'mAddressView'"), R.id.add_address_street, "field 'mAddressView'");
    target.addressView = (com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView) view;

    view = finder.castView(finder.findRequiredView(source, R.id.add_address_number, "field 'mNumberView'"), R.id.add_address_number, "field 'mNumberView'");
    target.numberView = (com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView) view;

    view = finder.castView(finder.findRequiredView(source, R.id.add_address_complement, "field 'mComplementView'"), R.id.add_address_complement, "field 'mComplementView'");
    target.complementView = (com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView) view;

    view = finder.castView(finder.findRequiredView(source, R.id.add_address_neighborhood, "field 'mNeighborhoodView'"), R.id.add_address_neighborhood, "field 'mNeighborhoodView'");
    target.neighborhoodView = (com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView) view;

    view = finder.castView(finder.findRequiredView(source, R.id.add_address_city, "field 'mCityView'"), R.id.add_address_city, "field 'mCityView'");
    target.cityView = (com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView) view;

    view = finder.castView(finder.findRequiredView(source, R.id.add_address_uf, "field 'mUF'"), R.id.add_address_uf, "field 'mUF'");
    // The state picker uses the same non-editable autocomplete view as the type field.
    target.ufView = (com.brivovan.restauranteamerica.ui.view.NotEditableAutoCompleteFloatingLabelView) view;

    view = finder.castView(finder.findRequiredView(source, R.id.add_address_phone, "field 'mPhone'"), R.id.add_address_phone, "field 'mPhone'");
    target.phoneView = (com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView) view;
  }

  @Override
  public void reset(T target) {
    // Dropping every reference lets the old view tree be released; any use of these fields before
    // the next inject sees null.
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
