package com.brivovan.restauranteamerica.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivovan.restauranteamerica.bus.RAEventBus;

/**
 * A row tap changes the drawer selection and posts the matching navigation event.
 */
public class NavigationDrawerViewHolder extends RecyclerView.ViewHolder
		implements View.OnClickListener {

	final NavigationDrawerAdapter adapter;

	public NavigationDrawerViewHolder(NavigationDrawerAdapter adapter,
			View itemView) {
		super(itemView);
		this.adapter = adapter;
		itemView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The previous selection is read before it is overwritten on the next line, so
		// notifyItemChanged gets the old row here and the new row below.
		adapter.notifyItemChanged(adapter.selectedPosition);
		adapter.selectedPosition = getLayoutPosition();

		// Drawer positions 0-3 map to navigation codes 1-4; other positions post nothing
		switch (adapter.selectedPosition) {
		case 0:
			RAEventBus.getInstance().postNavigationDrawerEvent(1);
			break;
		case 1:
			RAEventBus.getInstance().postNavigationDrawerEvent(2);
			break;
		case 2:
			RAEventBus.getInstance().postNavigationDrawerEvent(3);
			break;
		case 3:
			RAEventBus.getInstance().postNavigationDrawerEvent(4);
			break;
		default:
			break;
		}

		// Called after the event is posted, with the new selection.
		adapter.notifyItemChanged(adapter.selectedPosition);

	}
}
