/*
 * Forwards a debounced click on a whole address row to the holder's onItemClick, which posts a
 * menu event or an add-address event depending on select mode.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressViewHolderItemClickListener extends DebouncingOnClickListener {
  private final AddressViewHolder$$ViewInjector injector;
  final AddressViewHolder holder;

  AddressViewHolderItemClickListener(AddressViewHolder$$ViewInjector injector, AddressViewHolder holder) {
    this.injector = injector;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onItemClick();
  }
}
