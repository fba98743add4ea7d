/*
 * Plain holder for a badge row's views, filled by ButterKnife in the constructor and cached in the
 * row's tag by BadgeAdapter.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BadgeViewHolder {

	final BadgeAdapter adapter;

    ProgressBar progressBar;

    ImageView image;

    TextView text;

    public BadgeViewHolder(BadgeAdapter adapter, View v) {
    	this.adapter = adapter;
        ButterKnife.inject(this, v);
    }
}
