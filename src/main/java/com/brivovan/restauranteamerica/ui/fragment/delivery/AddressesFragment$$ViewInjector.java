/*
 * Binds the progress bar, list, empty-view stub and add button of an AddressesFragment, and sends
 * clicks on the add button to onAddButtonClick. reset clears the four view fields again.
 */
package com.brivovan.restauranteamerica.ui.fragment.delivery;

import android.view.View;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

public class AddressesFragment$$ViewInjector<T extends AddressesFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.addresses_progress, "field 'mProgress'"), R.id.addresses_progress, "field 'mProgress'");
    target.progressBar = (android.widget.ProgressBar) view;

    view = finder.castView(finder.findRequiredView(source, R.id.addresses_recycler_view, "field 'mRecyclerView'"), R.id.addresses_recycler_view, "field 'mRecyclerView'");
    target.recyclerView = (com.brivovan.restauranteamerica.ui.view.EmptyViewRecyclerView) view;

    view = finder.castView(finder.findRequiredView(source, R.id.addresses_empty_view_stub, "field 'mEmptyViewStub'"), R.id.addresses_empty_view_stub, "field 'mEmptyViewStub'");
    target.emptyViewStub = (android.view.ViewStub) view;

    // The description names the click method as well, since this view also gets a listener below.
    view = finder.castView(finder.findRequiredView(source, R.id.addresses_add_button, "field 'mAddButton' and method 'onAddButtonClick'"), R.id.addresses_add_button, "field 'mAddButton'");
    target.addButton = (com.brivovan.restauranteamerica.ui.view.AddFloatingActionButton) view;

    // A debouncing listener, so taps in quick succession do not call onAddButtonClick several
    // times.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onAddButtonClick();
      }
    });
  }

  @Override
  public void reset(T target) {
    // Only the references are cleared; the click listener stays on the old button.
    target.progressBar = null;
    target.recyclerView = null;
    target.emptyViewStub = null;
    target.addButton = null;
  }
}
