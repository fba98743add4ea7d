/*
 * Forwards a debounced click on a row's delete button to the holder's onDeleteClick, which posts a
 * delete-address event for that row.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressViewHolderDeleteClickListener extends DebouncingOnClickListener {
  private final AddressViewHolder$$ViewInjector injector;
  final AddressViewHolder holder;

  AddressViewHolderDeleteClickListener(AddressViewHolder$$ViewInjector injector, AddressViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onDeleteClick();
  }
}
