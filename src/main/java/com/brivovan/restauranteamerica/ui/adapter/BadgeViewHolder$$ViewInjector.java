/*
 * Binds a badge row's progress bar, image and name text into a BadgeViewHolder; all three views
 * are required in the layout. reset sets those fields back to null.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

// ButterKnife finds this class through the holder's class name plus "$$ViewInjector".
public class BadgeViewHolder$$ViewInjector<T extends BadgeViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup is followed by a cast of the found view to the field's type, with the same
        // id and label used in any error message.
        view = finder.findRequiredView(source, R.id.badge_progress, "field 'progress'");
        target.progressBar = finder.castView(view, R.id.badge_progress, "field 'progress'");
        view = finder.findRequiredView(source, R.id.badge_image, "field 'image'");
        target.image = finder.castView(view, R.id.badge_image, "field 'image'");
        view = finder.findRequiredView(source, R.id.badge_text, "field 'text'");
        target.text = finder.castView(view, R.id.badge_text, "field 'text'");
    }

    @Override
    public void reset(T target) {
        target.progressBar = null;
        target.image = null;
        target.text = null;
    }
}
