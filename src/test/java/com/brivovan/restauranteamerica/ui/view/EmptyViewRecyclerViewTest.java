/*
 * Checks that EmptyViewRecyclerView swaps the visibility of itself and its empty view as its
 * adapter's item count moves between zero and non-zero. A minimal adapter reads its count from a
 * list the test changes, and the adapter's notifications are what trigger the swap.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EmptyViewRecyclerViewTest {

    /** The list and its empty view swap on a whole data-set change and on removals too. */
    @Test
    public void emptyViewFollowsChangesAndRemovals() {
        final List<String> rows = new ArrayList<String>();
        // getItemCount reads rows on every call, so changing rows and then notifying is all it
        // takes to change what the view sees.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        EmptyViewRecyclerView list = new EmptyViewRecyclerView(context);
        View empty = new View(context);
        list.setAdapter(adapter);
        list.setEmptyView(empty);
        // The adapter is empty when the empty view is attached, so the empty view is shown at
        // once, with no notification needed.
        assertEquals(View.VISIBLE, empty.getVisibility());

        rows.add("Casa");
        adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());

        rows.clear();
        // Removing the only item must bring back the empty view just as a full data-set change
        // would, so item-range notifications are handled too.
        adapter.notifyItemRemoved(0);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
