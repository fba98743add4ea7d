/*
 * Shows the profile screen as a vertical list backed by ProfileAdapter, with a line divider
 * between rows. The fragment itself starts no load, so it hides the progress bar and shows the
 * list as soon as the view is built.
 */
package com.brivovan.restauranteamerica.ui.fragment.profile;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.ui.adapter.ProfileAdapter;
import com.brivovan.restauranteamerica.ui.itemdecoration.LineItemDecoration;
import com.brivovan.restauranteamerica.ui.view.EmptyViewRecyclerView;

public class ProfileFragment extends Fragment {

    EmptyViewRecyclerView mRecyclerView;
    ProgressBar mProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        ButterKnife.inject(this, view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new LineItemDecoration(getActivity(), R.color.default_accent_3));
        // Tells RecyclerView that changes to its content do not change its own size, so it can
        // skip re-measuring.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(new ProfileAdapter(getActivity()));

        mProgress.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views together with the hierarchy.
        ButterKnife.reset(this);
    }
}
