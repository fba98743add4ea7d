/*
 * Binds the three password inputs of an EditPasswordFragment from the given source and clears them
 * again. Each lookup uses findRequiredView, so a layout without one of these ids fails, and the
 * error names the field.
 */
package com.brivovan.restauranteamerica.ui.fragment.profile;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

public class EditPasswordFragment$$ViewInjector<T extends EditPasswordFragment>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mCurrent = finder.castView(finder.findRequiredView(source, R.id.edit_password_current, "field 'mCurrent'"), R.id.edit_password_current, "field 'mCurrent'");
    target.mNew = finder.castView(finder.findRequiredView(source, R.id.edit_password_new, "field 'mNew'"), R.id.edit_password_new, "field 'mNew'");
    target.mReenteredNew = finder.castView(finder.findRequiredView(source, R.id.edit_password_confirm, "field 'mReenteredNew'"), R.id.edit_password_confirm, "field 'mReenteredNew'");
  }

  /**
   * Nulls each field so the fragment keeps no views once its hierarchy is gone.
   * EditPasswordFragment reaches this through ButterKnife.reset in onDestroyView.
   */
  public void reset(T target)
  {
    target.mCurrent = null;
    target.mNew = null;
    target.mReenteredNew = null;
  }
}
