/*
 * Extends the base activity binding: the parent binds its views first, then this binds the route
 * floating button and sends its clicks to openRouteInMaps. Reset clears the parent's fields and
 * then the button.
 */
package com.brivovan.restauranteamerica.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brivovan.restauranteamerica.R;

public class UnitActivity$$ViewInjector<T extends UnitActivity> extends AbstractBaseActivity$$ViewInjector<T> {


    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        View view = finder.findRequiredView(source, R.id.route, "field 'mRoute' and method 'onRouteButtonClick'");
        target.routeButton = finder.castView(view, R.id.route, "field 'mRoute'");
        // DebouncingOnClickListener ignores extra taps that come in quick succession, so a double
        // tap does not open the route twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.openRouteInMaps();
            }
        });
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.routeButton = null;
    }

}
