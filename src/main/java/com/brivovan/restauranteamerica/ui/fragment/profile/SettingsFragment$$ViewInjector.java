package com.brivovan.restauranteamerica.ui.fragment.profile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;

import butterknife.ButterKnife;

/**
 * Binds the progress bar, the scroll view and the six switches by resource id. Each is required,
 * so the settings layout must contain all eight or inject fails. showProfile writes to these
 * switches and saveSettings reads them.
 */
public class SettingsFragment$$ViewInjector<T extends SettingsFragment>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mProgress = ((ProgressBar)finder.castView((View)finder.findRequiredView(source, 2131689660, "field 'mProgress'"), 2131689660, "field 'mProgress'"));
    target.mScroll = ((ScrollView)finder.castView((View)finder.findRequiredView(source, 2131689661, "field 'mScroll'"), 2131689661, "field 'mScroll'"));
    target.mEmailNews = ((Switch)finder.castView((View)finder.findRequiredView(source, 2131689662, "field 'mEmailNews'"), 2131689662, "field 'mEmailNews'"));
    target.mEmailNotifications = ((Switch)finder.castView((View)finder.findRequiredView(source, 2131689663, "field 'mEmailNotifications'"), 2131689663, "field 'mEmailNotifications'"));
    target.mSmsNews = ((Switch)finder.castView((View)finder.findRequiredView(source, 2131689664, "field 'mSmsNews'"), 2131689664, "field 'mSmsNews'"));
    target.mSmsNotifications = ((Switch)finder.castView((View)finder.findRequiredView(source, 2131689665, "field 'mSmsNotifications'"), 2131689665, "field 'mSmsNotifications'"));
    target.mPushNews = ((Switch)finder.castView((View)finder.findRequiredView(source, 2131689666, "field 'mPushNews'"), 2131689666, "field 'mPushNews'"));
    target.mPushNotifications = ((Switch)finder.castView((View)finder.findRequiredView(source, 2131689667, "field 'mPushNotifications'"), 2131689667, "field 'mPushNotifications'"));
  }

  /**
   * Clears all eight references. After this the switches must not be touched until inject runs
   * again.
   */
  public void reset(T target)
  {
    target.mProgress = null;
    target.mScroll = null;
    target.mEmailNews = null;
    target.mEmailNotifications = null;
    target.mSmsNews = null;
    target.mSmsNotifications = null;
    target.mPushNews = null;
    target.mPushNotifications = null;
  }
}
