/*
 * Finishes a badge row once Picasso has loaded its image. An unlocked badge gets no color filter
 * and a locked one gets the adapter's grayscale filter; then the progress bar is hidden and the
 * image is shown. On failure nothing changes, so the progress bar stays visible.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.view.View;

import com.brivovan.restauranteamerica.rest.model.Badge;
import com.squareup.picasso.Callback;

class BadgeImageCallback implements Callback {

    final BadgeAdapter adapter;
    
    final Badge badge;
    
    final BadgeViewHolder holder;
    
    BadgeImageCallback(BadgeAdapter adapter, Badge badge, BadgeViewHolder holder) {
        this.adapter = adapter;
        this.badge = badge;
        this.holder = holder;
    }
    
    @Override
    public void onSuccess() {
        if (badge.isUnlocked()) 
            holder.image.setColorFilter(null);
        else
            holder.image.setColorFilter(adapter.grayscaleFilter);
        holder.progressBar.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        // Intentionally left blank
    }

}
