/*
 * Pages through highlights and creates one HighlightFragment per page from that highlight's image
 * URL. A null list gives zero pages.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brivovan.restauranteamerica.rest.model.Highlight;
import com.brivovan.restauranteamerica.ui.fragment.navigationdrawer.HighlightFragment;

import java.util.List;

public class HighlightAdapter extends FragmentPagerAdapter {

    private final List<Highlight> highlights;

    public HighlightAdapter(FragmentManager fragmentManager, List<Highlight> highlights) {
        super(fragmentManager);
        this.highlights = highlights;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps the fragments it has created and asks for a position only
        // when no fragment exists for it yet.
        return HighlightFragment.newInstance(highlights.get(position).getImageUrl());
    }

    @Override
    public int getCount() {
        return highlights != null ? highlights.size() : 0;
    }
}
