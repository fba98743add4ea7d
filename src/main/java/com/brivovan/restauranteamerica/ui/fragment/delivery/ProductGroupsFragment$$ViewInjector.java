package com.brivovan.restauranteamerica.ui.fragment.delivery;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

/**
 * Assigns the five bound fields, which is why they are package-private. reset nulls them so the
 * retained fragment does not hold a destroyed hierarchy.
 */
public class ProductGroupsFragment$$ViewInjector<T extends ProductGroupsFragment> implements Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689657, "field 'mProgress'");
    target.progress = finder.castView(view, 2131689657, "field 'mProgress'");
    view = finder.findRequiredView(source, 2131689655, "field 'mImageProgress'");
    target.imageProgress = finder.castView(view, 2131689655, "field 'mImageProgress'");
    view = finder.findRequiredView(source, 2131689656, "field 'mImage'");
    target.image = finder.castView(view, 2131689656, "field 'mImage'");
    view = finder.findRequiredView(source, 2131689658, "field 'mRecyclerView'");
    target.recyclerView = finder.castView(view, 2131689658, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131689659, "field 'mEmptyViewStub'");
    target.emptyViewStub = finder.castView(view, 2131689659, "field 'mEmptyViewStub'");
  }

  @Override public void reset(T target) {
    target.progress = null;
    target.imageProgress = null;
    target.image = null;
    target.recyclerView = null;
    target.emptyViewStub = null;
  }
}
