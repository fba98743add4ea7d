/*
 * Shows one voucher that arrives as JSON: newInstance stores the JSON in the arguments, onCreate
 * parses it once with the shared Gson, and each onCreateView binds fresh views and fills them in
 * populate. A progress bar shows until Picasso finishes the image, whether it loads or fails, and
 * then the scroll view appears.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Voucher;
import com.brivovan.restauranteamerica.ui.view.BabushkaText;
import com.brivovan.restauranteamerica.ui.view.BabushkaText.Piece.Builder;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class VoucherDetailFragment extends Fragment
{
    /**
     * Package-private so the injector can set them; null while no view exists.
     */
    ProgressBar progress;
    ScrollView scrollView;
    ImageView image;
    TextView hash;
    BabushkaText validity;
    TextView description;

    private Voucher voucher;

    /**
     * The arguments bundle outlives fragment recreation, so onCreate can parse the voucher again;
     * a fragment made another way has no arguments for onCreate to read.
     */
    public static VoucherDetailFragment newInstance(final String voucherJson)
    {
        Bundle args = new Bundle();
        args.putString("key_voucher_json", voucherJson);
        VoucherDetailFragment fragment = new VoucherDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void populate()
    {
        // Both callbacks call showContent, so the content appears even when the image fails to
        // load.
        Picasso.with(getActivity())
                .load(voucher.getImageUrl())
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

        hash.setText(voucher.getHash());

        // The validity line is two pieces: the validity label plus a trailing space in one color,
        // then the voucher's validity value in a second color.
        Builder builder = new BabushkaText.Piece.Builder(String.format("%s ", getString(R.string.validity)))
                .setTextColor(getResources().getColor(R.color.rgb_777777));
        validity.addPiece(builder.build());

        builder = new BabushkaText.Piece.Builder(voucher.getValidity())
                .setTextColor(getResources().getColor(R.color.rgb_acb400));
        validity.addPiece(builder.build());
        validity.buildText();

        description.setText(voucher.getDescription());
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
        String voucherJson = getArguments().getString("key_voucher_json");
        // Parsed once per instance, so every later view built for this fragment shows the same
        // voucher.
        voucher = gson.fromJson(voucherJson, Voucher.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_voucher_detail, container, false);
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
