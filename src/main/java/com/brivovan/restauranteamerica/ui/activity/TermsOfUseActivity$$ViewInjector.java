/*
 * Binds the four views that TermsOfUseActivity uses to its fields by view id, and reset clears
 * them again. findRequiredView throws when an id is absent from the layout, so the layout must
 * contain toolbar, progress, scroll and text.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

public class TermsOfUseActivity$$ViewInjector<T extends TermsOfUseActivity> implements ButterKnife.Injector<T> {


    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        // castView converts the found view to the field's declared type, using the id and
        // description for error reporting.
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
        target.progressBar = finder.castView(view, R.id.progress, "field 'mProgress'");
        view = finder.findRequiredView(source, R.id.scroll, "field 'mScroll'");
        target.scrollView = finder.castView(view, R.id.scroll, "field 'mScroll'");
        view = finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.textView = finder.castView(view, R.id.text, "field 'mText'");
    }

    @Override
    public void reset(T target) {
        // Nulling every field leaves the activity holding no views after reset.
        target.toolbar = null;
        target.progressBar = null;
        target.scrollView = null;
        target.textView = null;
    }

}
