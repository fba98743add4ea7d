package com.brivovan.restauranteamerica.ui.fragment.profile;

import android.view.View;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.ui.view.EditTextFloatingLabelView;

/**
 * Binds the three password fields by resource id. Each one is required, so a layout missing any of
 * them fails on inject.
 */
public class EditPasswordFragment$$ViewInjector<T extends EditPasswordFragment>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mCurrent = ((EditTextFloatingLabelView)finder.castView((View)finder.findRequiredView(source, 2131689635, "field 'mCurrent'"), 2131689635, "field 'mCurrent'"));
    target.mNew = ((EditTextFloatingLabelView)finder.castView((View)finder.findRequiredView(source, 2131689636, "field 'mNew'"), 2131689636, "field 'mNew'"));
    target.mReenteredNew = ((EditTextFloatingLabelView)finder.castView((View)finder.findRequiredView(source, 2131689637, "field 'mReenteredNew'"), 2131689637, "field 'mReenteredNew'"));
  }

  /**
   * Nulls the fields so the fragment keeps no views after onDestroyView.
   */
  public void reset(T target)
  {
    target.mCurrent = null;
    target.mNew = null;
    target.mReenteredNew = null;
  }
}
