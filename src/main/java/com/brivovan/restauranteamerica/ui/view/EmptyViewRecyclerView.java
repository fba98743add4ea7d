/*
 * A RecyclerView that swaps visibility with a separate empty view: when the adapter is missing or
 * has no items the empty view shows and the list is hidden, otherwise the reverse. An observer
 * registered on the current adapter recomputes this on inserts, removals and full changes, and
 * setAdapter and setEmptyView recompute it at once.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyViewRecyclerView extends RecyclerView {
    private View emptyView;

    /**
     * Inserts, removals and whole data-set changes can each fill or empty the list, so each
     * recomputes the empty state.
     */
    final private RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyState();
        }

        @Override
        public void onChanged() {
            updateEmptyState();
        }
    };

    public EmptyViewRecyclerView(Context context) {
        super(context);
    }

    public EmptyViewRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyViewRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Does nothing until an empty view is set; with no adapter at all the empty view is shown, as
     * for an empty list.
     */
    final void updateEmptyState() {
        if (this.emptyView != null) {
            if (this.getAdapter() == null) {
                this.emptyView.setVisibility(View.VISIBLE);
                this.setVisibility(View.GONE);
            } else {
                boolean isEmpty = this.getAdapter().getItemCount() == 0;
                this.emptyView.setVisibility(isEmpty ? VISIBLE : GONE);
                this.setVisibility(isEmpty ? GONE : VISIBLE);
            }
        }
    }

    public View getEmptyView() {
        return this.emptyView;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered first so its later changes can no longer toggle this
        // view's visibility.
        Adapter oldAdapter = this.getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(this.observer);
        }

        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.observer);
        }

        this.updateEmptyState();
    }

    public void setEmptyView(View emptyView) {
        // Setting null stops further visibility changes but leaves both views as they were.
        this.emptyView = emptyView;
        this.updateEmptyState();
    }
}
