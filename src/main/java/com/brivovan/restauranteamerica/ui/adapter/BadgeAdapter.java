/*
 * Shows badges in an AdapterView, each with its name and an image loaded by Picasso. getView
 * reuses a BadgeViewHolder kept in the row's tag and shows a progress bar while the image loads.
 * BadgeImageCallback then swaps the bar for the image once it arrives, drawing it in grayscale
 * with the shared filter when the badge is locked.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.rest.model.Badge;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BadgeAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    private final List<Badge> badges;
    
    /**
     * A saturation of 0 turns every pixel gray; the filter is built once and shared by all image
     * callbacks.
     */
    final ColorMatrixColorFilter grayscaleFilter;

    public BadgeAdapter(Context context, List<Badge> badges) {
        this.inflater = LayoutInflater.from(context);
        this.badges = badges;
        
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        
        grayscaleFilter = new ColorMatrixColorFilter(cm);
    }

    public Badge getBadge(int position) {
        return badges.get(position);
    }
    
    // region 'Adapter' implementation

    @Override
    public int getCount() {
        return badges != null ? badges.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getBadge(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a badge if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BadgeViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_badge, parent, false);
            holder = new BadgeViewHolder(this, convertView);
            // The tag key is the layout id, which keeps the holder apart from any other tag set on
            // the view.
            convertView.setTag(R.layout.item_badge, holder);
        } else {
            holder = (BadgeViewHolder) convertView.getTag(R.layout.item_badge);
        }
        
        Badge badge = getBadge(position);
        
        // These are reset before every load because a reused row may still show the previous
        // badge's image.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.image.setVisibility(View.GONE);
        Picasso.with(convertView.getContext()).load(badge.getImageUrl()).into(holder.image, new BadgeImageCallback(this, badge, holder));
        holder.text.setText(badge.getName());
        
        return convertView;
    }

    // endregion
}
