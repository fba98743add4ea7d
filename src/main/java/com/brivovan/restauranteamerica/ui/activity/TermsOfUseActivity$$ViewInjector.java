package com.brivovan.restauranteamerica.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;

/**
 * Binds the four views TermsOfUseActivity reads. The ids must exist in activity_terms_of_use.
 */
public class TermsOfUseActivity$$ViewInjector<T extends TermsOfUseActivity> implements ButterKnife.Injector<T> {


    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view1 = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.toolbar = (Toolbar) finder.castView(view1, R.id.toolbar, "field 'mToolbar'");
        view1 = (View) finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
        target.progressBar = (ProgressBar) finder.castView(view1, R.id.progress, "field 'mProgress'");
        view1 = (View) finder.findRequiredView(source, R.id.scroll, "field 'mScroll'");
        target.scrollView = (ScrollView) finder.castView(view1, R.id.scroll, "field 'mScroll'");
        view1 = (View) finder.findRequiredView(source, R.id.text, "field 'mText'");
        target.textView = (TextView) finder.castView(view1, R.id.text, "field 'mText'");
    }

    /**
     * Clears every field that inject sets, so no view reference outlives the binding.
     */
    @Override
    public void reset(T target) {
        target.toolbar = null;
        target.progressBar = null;
        target.scrollView = null;
        target.textView = null;
    }

}
