package com.brivovan.restauranteamerica.ui.fragment.units;

import com.squareup.picasso.Callback;

// Image load callback; both outcomes are handled alike.
class UnitDetailFragment$4
        implements Callback {

    final UnitDetailFragment fragment;

    UnitDetailFragment$4(final UnitDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Both methods set imageLoaded even if loading failed, so a missing image cannot block the
     * reveal. mapReady decides which side finishes last.
     */
    @Override
    public void onSuccess() {
        fragment.imageLoaded = true;
        if (fragment.mapReady) {
            if (fragment.singleUnit) {
                fragment.showContent();
            } else {
                fragment.showEmptyState();
            }
        }
    }

    @Override
    public void onError() {
        fragment.imageLoaded = true;
        if (fragment.mapReady) {
            if (fragment.singleUnit) {
                fragment.showContent();
            } else {
                fragment.showEmptyState();
            }
        }
    }
}
