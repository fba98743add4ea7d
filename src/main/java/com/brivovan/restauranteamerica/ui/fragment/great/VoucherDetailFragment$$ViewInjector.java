/*
 * Binds the six views of the voucher detail layout to VoucherDetailFragment's fields when the
 * fragment calls ButterKnife.inject, and nulls them on ButterKnife.reset.
 */
package com.brivovan.restauranteamerica.ui.fragment.great;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.brivovan.restauranteamerica.R;

public class VoucherDetailFragment$$ViewInjector<T extends VoucherDetailFragment> implements Injector<T> {
  /**
   * Lookups run in field order and each is required: if source lacks an id, or a view cannot be
   * cast to its field's type, inject fails with the quoted description and the fields after it
   * stay unset.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.voucher_detail_progress, "field 'mProgress'");
    target.progress = finder.castView(view, R.id.voucher_detail_progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.voucher_detail_scroll, "field 'mScrollView'");
    target.scrollView = finder.castView(view, R.id.voucher_detail_scroll, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.voucher_detail_image, "field 'mImage'");
    target.image = finder.castView(view, R.id.voucher_detail_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.voucher_detail_hash, "field 'mHash'");
    target.hash = finder.castView(view, R.id.voucher_detail_hash, "field 'mHash'");
    view = finder.findRequiredView(source, R.id.voucher_detail_validity, "field 'mValidity'");
    target.validity = finder.castView(view, R.id.voucher_detail_validity, "field 'mValidity'");
    view = finder.findRequiredView(source, R.id.voucher_detail_description, "field 'mDescription'");
    target.description = finder.castView(view, R.id.voucher_detail_description, "field 'mDescription'");
  }

  /**
   * Clears all six fields so the fragment holds no view after onDestroyView.
   */
  @Override public void reset(T target) {
    target.progress = null;
    target.scrollView = null;
    target.image = null;
    target.hash = null;
    target.validity = null;
    target.description = null;
  }
}
