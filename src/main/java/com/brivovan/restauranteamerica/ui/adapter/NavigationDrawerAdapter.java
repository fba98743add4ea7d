/*
 * Fills the navigation drawer with one row per string in navigation_drawer_titles; each row is a
 * TextView with a fixed icon on its left. The row at selectedPosition, which starts at 0, is drawn
 * activated and disabled so that it stands out and does not take taps. NavigationDrawerViewHolder
 * updates that field on a tap and notifies both the old row and the new one.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivovan.restauranteamerica.R;

public class NavigationDrawerAdapter extends RecyclerView.Adapter {

	private final LayoutInflater inflater;

	private final String[] titles;

	int selectedPosition;

	public NavigationDrawerAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		this.titles = context.getResources().getStringArray(
				R.array.navigation_drawer_titles);

		this.selectedPosition = 0;
	}

	/**
	 * Positions 0 to 3 have their own icons; any further title falls back to the home icon.
	 */
	private int getIconResId(int position) {
		switch (position) {
		case 0:
			return R.drawable.navigation_icon_home;
		case 1:
			return R.drawable.navigation_icon_menus;
		case 2:
			return R.drawable.navigation_icon_account;
		case 3:
			return R.drawable.navigation_icon_badges;
		default:
			return R.drawable.navigation_icon_home;
		}
	}

	// region 'RecyclerView.Adapter' implementation

	@Override
	public int getItemCount() {
		return titles.length;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return createNavigationViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindNavigationItem((NavigationDrawerViewHolder) holder, position);
	}

	// endregion

	public void bindNavigationItem(NavigationDrawerViewHolder holder,
			int position) {
		int iconResId = getIconResId(position);
		String title = titles[position];

		TextView textView = (TextView) holder.itemView;
		textView.setCompoundDrawablesWithIntrinsicBounds(iconResId,
				0, 0, 0);
		textView.setText(title);

		// Both states are set every time, because a recycled row may still carry the other state.
		if (position == selectedPosition) {
			textView.setActivated(true);
			textView.setEnabled(false);
		} else {
			textView.setActivated(false);
			textView.setEnabled(true);
		}
	}

	public NavigationDrawerViewHolder createNavigationViewHolder(
			ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_nav_drawer, parent, false);
		return new NavigationDrawerViewHolder(this, view);
	}
}
