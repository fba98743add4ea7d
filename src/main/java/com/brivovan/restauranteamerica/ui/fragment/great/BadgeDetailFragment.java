/*
 * Shows one badge that arrives as JSON: newInstance stores the JSON in the arguments, onCreate
 * parses it once with the shared Gson, and each onCreateView binds fresh views and fills them in
 * populate. The text is a BabushkaText built from colored pieces, and a progress bar stays until
 * Picasso finishes the image, whether it loads or fails.
 */
package com.brivovan.restauranteamerica.ui.fragment.great;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Badge;
import com.brivovan.restauranteamerica.ui.view.BabushkaText;
import com.brivovan.restauranteamerica.ui.view.BabushkaText.Piece.Builder;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class BadgeDetailFragment extends Fragment
{

    /**
     * Package-private so the injector in this package can assign them; null between onDestroyView
     * and the next onCreateView.
     */
    ProgressBar progress;
    ScrollView scrollView;
    ImageView image;
    BabushkaText text;

    private Badge badge;

    /**
     * The arguments bundle outlives fragment recreation, so onCreate can parse the badge again; a
     * fragment made another way has no arguments to read.
     */
    public static BadgeDetailFragment newInstance(final String badgeJson)
    {
        Bundle args = new Bundle();
        args.putString("key_badge_json", badgeJson);
        BadgeDetailFragment fragment = new BadgeDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void populate()
    {
        // An unlocked badge with a null date gets no unlock line. When the line is shown, the
        // description format adds two newlines, so a description A reads A, then a blank line,
        // then the unlocked label, a space and the date in a second color.
        boolean showUnlockDate = badge.isUnlocked() && badge.getUnlockDate() != null;

        String description = showUnlockDate ? "%s\n\n" : "%s";
        Picasso.with(getActivity())
                .load(badge.getImageUrl())
                .into(image, new Callback()
        {
            @Override
            public void onSuccess()
            {
                showContent();
            }

            @Override
            public void onError()
            {
                showContent();
            }
        });

        Builder builder = new BabushkaText.Piece.Builder(String.format(description, badge.getDescription()))
                .setTextColor(getResources().getColor(R.color.rgb_777777));
        text.addPiece(builder.build());

        if (showUnlockDate)
        {
            builder = new BabushkaText.Piece.Builder(String.format("%s ", getString(R.string.unlocked)))
                    .setTextColor(getResources().getColor(R.color.rgb_777777));
            text.addPiece(builder.build());

            builder = new BabushkaText.Piece.Builder(badge.getUnlockDate())
                    .setTextColor(getResources().getColor(R.color.rgb_acb400));
            text.addPiece(builder.build());
        }

        text.buildText();
    }

    final void showContent()
    {
        progress.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Gson gson = RestService.getInstance().getGson();
        String badgeJson = getArguments().getString("key_badge_json");
        // Parsed once per instance, so every view recreated for this fragment shows the same
        // badge.
        badge = gson.fromJson(badgeJson, Badge.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_badge_detail, container, false);
        ButterKnife.inject(this, view);
        populate();

        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // An image still loading would call showContent on the views reset below; populate loads
        // it again for a new view.
        Picasso.with(getActivity()).cancelRequest(image);
        ButterKnife.reset(this);
    }
}
