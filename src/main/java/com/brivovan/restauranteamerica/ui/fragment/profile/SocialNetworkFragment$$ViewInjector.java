/*
 * Binds SocialNetworkFragment's progress bar and scroll view, plus a clickable frame and a check
 * icon for each of three networks. Every lookup uses findRequiredView, so whichever layout the
 * fragment inflates, great or unavailable, must contain all eight ids.
 */
package com.brivovan.restauranteamerica.ui.fragment.profile;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

public class SocialNetworkFragment$$ViewInjector<T extends SocialNetworkFragment>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    target.mProgress = finder.castView(finder.findRequiredView(source, R.id.social_progress, "field 'mProgress'"), R.id.social_progress, "field 'mProgress'");
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.social_scroll, "field 'mScrollView'"), R.id.social_scroll, "field 'mScrollView'");
    // The Facebook frame uses layout_facebook while the other two use frame_ ids.
    // SocialNetworkFragment.onClick switches on these same ids, so the two must stay in step.
    target.mFacebookLayout = finder.castView(finder.findRequiredView(source, R.id.layout_facebook, "field 'mFacebookLayout'"), R.id.layout_facebook, "field 'mFacebookLayout'");
    target.mFacebookCheck = finder.castView(finder.findRequiredView(source, R.id.social_facebook_check, "field 'mFacebookCheck'"), R.id.social_facebook_check, "field 'mFacebookCheck'");
    target.mFoursquareLayout = finder.castView(finder.findRequiredView(source, R.id.frame_foursquare, "field 'mFoursquareLayout'"), R.id.frame_foursquare, "field 'mFoursquareLayout'");
    target.mFoursquareCheck = finder.castView(finder.findRequiredView(source, R.id.social_foursquare_check, "field 'mFoursquareCheck'"), R.id.social_foursquare_check, "field 'mFoursquareCheck'");
    target.mInstagramLayout = finder.castView(finder.findRequiredView(source, R.id.frame_instagram, "field 'mInstagramLayout'"), R.id.frame_instagram, "field 'mInstagramLayout'");
    target.mInstagramCheck = finder.castView(finder.findRequiredView(source, R.id.social_instagram_check, "field 'mInstagramCheck'"), R.id.social_instagram_check, "field 'mInstagramCheck'");
  }

  /**
   * Clears all eight references when the fragment calls ButterKnife.reset in onDestroyView.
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
