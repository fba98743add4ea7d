package com.brivovan.restauranteamerica.ui.fragment.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.ButterKnife;

/**
 * Binds the progress bar, the scroll view and three layout and check pairs by resource id. Every
 * view is required, so both layouts chosen in onCreateView must contain all eight.
 */
public class SocialNetworkFragment$$ViewInjector<T extends SocialNetworkFragment>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mProgress = ((ProgressBar)finder.castView((View)finder.findRequiredView(source, 2131689683, "field 'mProgress'"), 2131689683, "field 'mProgress'"));
    target.mScrollView = ((ScrollView)finder.castView((View)finder.findRequiredView(source, 2131689684, "field 'mScrollView'"), 2131689684, "field 'mScrollView'"));
    target.mFacebookLayout = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, 2131689685, "field 'mFacebookLayout'"), 2131689685, "field 'mFacebookLayout'"));
    target.mFacebookCheck = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131689686, "field 'mFacebookCheck'"), 2131689686, "field 'mFacebookCheck'"));
    target.mFoursquareLayout = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, 2131689687, "field 'mFoursquareLayout'"), 2131689687, "field 'mFoursquareLayout'"));
    target.mFoursquareCheck = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131689688, "field 'mFoursquareCheck'"), 2131689688, "field 'mFoursquareCheck'"));
    target.mInstagramLayout = ((FrameLayout)finder.castView((View)finder.findRequiredView(source, 2131689689, "field 'mInstagramLayout'"), 2131689689, "field 'mInstagramLayout'"));
    target.mInstagramCheck = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131689690, "field 'mInstagramCheck'"), 2131689690, "field 'mInstagramCheck'"));
  }

  /**
   * Nulls all eight views when the fragment's view is destroyed. updateNetworkButtons and onEvent
   * must not run after this until inject runs again.
   */
  public void reset(T target)
  {
    target.mProgress = null;
    target.mScrollView = null;
    target.mFacebookLayout = null;
    target.mFacebookCheck = null;
    target.mFoursquareLayout = null;
    target.mFoursquareCheck = null;
    target.mInstagramLayout = null;
    target.mInstagramCheck = null;
  }
}
