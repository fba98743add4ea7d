/*
 * Lists the profile menu entries held in the string array labels_profile_item, with one plain text
 * row per label. The row count is the array length, and binding only copies the label at that
 * index. Tapping a row posts a profile event carrying the row's position, and RAEventBus delivers
 * it.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> {

    private final LayoutInflater inflater;
    private final String[] labels;

    public ProfileAdapter(final Context context) {
        inflater = LayoutInflater.from(context);
        // The labels are read once at construction, so they keep the locale that was current then.
        labels = context.getResources().getStringArray(R.array.labels_profile_item);
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = inflater.inflate(R.layout.view_simple_list_item_single, parent, false);
        return new ProfileViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProfileViewHolder holder, final int position) {
        // The position always lies inside the array, because getItemCount returns its length.
        holder.text.setText(labels[position]);
    }

    public class ProfileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView text;

        public ProfileViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // The listener is registered after injection, and onClick needs no injected field.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // Each row posts its own position, the profile event code ProfileActivity handles.
            switch (getLayoutPosition()) {
                // Only positions 0 to 5 post an event. A row at a later position is shown, but a
                // tap on it does nothing, because the switch has no default case.
                case 0:
                    RAEventBus.getInstance().postProfileEvent(0);
                    break;
                case 1:
                    RAEventBus.getInstance().postProfileEvent(1);
                    break;
                case 2:
                    RAEventBus.getInstance().postProfileEvent(2);
                    break;
                case 3:
                    RAEventBus.getInstance().postProfileEvent(3);
                    break;
                case 4:
                    RAEventBus.getInstance().postProfileEvent(4);
                    break;
                case 5:
                    RAEventBus.getInstance().postProfileEvent(5);
                    break;
            }
        }

    }

}
