/*
 * Binds SettingsFragment's progress bar, scroll container and six switches, which cover news and
 * notifications for email, SMS and push. Each lookup uses findRequiredView, so the settings layout
 * must contain every id. castView then casts each view to the field's declared type.
 */
package com.brivovan.restauranteamerica.ui.fragment.profile;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

public class SettingsFragment$$ViewInjector<T extends SettingsFragment>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // The progress bar and the scroll view are bound so the fragment can swap them once profile
    // data arrives.
    target.mProgress = finder.castView(finder.findRequiredView(source, R.id.settings_progress, "field 'mProgress'"), R.id.settings_progress, "field 'mProgress'");
    target.mScroll = finder.castView(finder.findRequiredView(source, R.id.settings_scroll, "field 'mScroll'"), R.id.settings_scroll, "field 'mScroll'");
    target.mEmailNews = finder.castView(finder.findRequiredView(source, R.id.settings_email_news, "field 'mEmailNews'"), R.id.settings_email_news, "field 'mEmailNews'");
    target.mEmailNotifications = finder.castView(finder.findRequiredView(source, R.id.settings_email_notifications, "field 'mEmailNotifications'"), R.id.settings_email_notifications, "field 'mEmailNotifications'");
    target.mSmsNews = finder.castView(finder.findRequiredView(source, R.id.settings_sms_news, "field 'mSmsNews'"), R.id.settings_sms_news, "field 'mSmsNews'");
    target.mSmsNotifications = finder.castView(finder.findRequiredView(source, R.id.settings_sms_notifications, "field 'mSmsNotifications'"), R.id.settings_sms_notifications, "field 'mSmsNotifications'");
    target.mPushNews = finder.castView(finder.findRequiredView(source, R.id.settings_push_news, "field 'mPushNews'"), R.id.settings_push_news, "field 'mPushNews'");
    target.mPushNotifications = finder.castView(finder.findRequiredView(source, R.id.settings_push_notifications, "field 'mPushNotifications'"), R.id.settings_push_notifications, "field 'mPushNotifications'");
  }

  /**
   * Nulls all eight references. SettingsFragment calls this through ButterKnife.reset in
   * onDestroyView, before it unregisters from the event bus.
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
