/*
 * Shows one image that fills its container, loaded from a URL given at creation. newInstance
 * stores the URL in the arguments. onCreateView builds an ImageView in code, sizes it to match its
 * parent, sets it to center-crop, and hands the loading to Picasso.
 */
package com.brivovan.restauranteamerica.ui.fragment.navigationdrawer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

public class HighlightFragment extends Fragment {
	public static HighlightFragment newInstance(String imageUrl) {
		Bundle arguments = new Bundle();
		arguments.putString("key_image_url", imageUrl);

		HighlightFragment highlightFragment = new HighlightFragment();
		highlightFragment.setArguments(arguments);

		return highlightFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// The view is built in code rather than inflated from a layout, so this fragment has no
		// bound fields.
		ImageView imageView = new ImageView(getActivity());
		imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Picasso loads the image asynchronously and sets it on the view when it arrives; the URL
		// comes from the arguments, so the fragment must be created through newInstance.
		Picasso.with(getActivity()).load(getArguments().getString("key_image_url")).into(imageView);

		return imageView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}
}
