/*
 * Shows product groups as one flat list in which each group starts with a header row. The
 * constructor flattens the groups once into items and records where each header sits, which
 * headers belong to one-product groups, and one image URL per group. Binding and clicks then only
 * look positions up in those lists. Header rows load the group image, and show the price only for
 * a one-product group. Product rows show description and price, and tapping an enabled row posts a
 * product-detail event on the shared bus.
 */
package com.brivovan.restauranteamerica.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.rest.model.Product;
import com.brivovan.restauranteamerica.rest.model.ProductGroup;
import com.brivovan.restauranteamerica.utils.FormatUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ProductGroupAdapter extends RecyclerView.Adapter<ProductGroupAdapter.ProductGroupViewHolder> {

    private final int headerViewType;
    private final LayoutInflater inflater;
    /**
     * Holds one entry per group, in group order, so an entry's index matches the group's entry in
     * imageUrls.
     */
    private final List<Integer> headerPositions;
    private final List<Integer> singleItemPositions;
    private final List<String> imageUrls;
    /**
     * Flattened rows: headers and products mixed, indexed by adapter position.
     */
    final List<Product> items;

    public ProductGroupAdapter(final Context context, final List<ProductGroup> productGroups) {
        headerViewType = 0;
        inflater = LayoutInflater.from(context);
        if (productGroups != null) {
            headerPositions = new ArrayList<>();
            singleItemPositions = new ArrayList<>();
            imageUrls = new ArrayList<>();
            items = new ArrayList<>();
            for (final ProductGroup productGroup : productGroups) {
                // The position is recorded before anything is added, so it is the index this
                // group's header row will take in items.
                headerPositions.add(items.size());
                // A group with exactly one product uses that product as its own header row. For
                // groups A with one product and B with three, the headers are at 0 and 1, the
                // single-item list is [0], and B's products sit at 2, 3 and 4.
                if (productGroup.getProducts().size() == 1) {
                    singleItemPositions.add(items.size());
                } else {
                    // The group header is a new Product that has only its name set. A group with
                    // no products still gets this header, with no rows under it.
                    final Product product = new Product();
                    product.setName(productGroup.getName());
                    items.add(product);
                }
                imageUrls.add(productGroup.getImageUrl());
                items.addAll(productGroup.getProducts());
            }
        } else {
            // A null group list leaves every list empty, so the adapter shows zero rows.
            headerPositions = new ArrayList<>(0);
            singleItemPositions = new ArrayList<>(0);
            imageUrls = new ArrayList<>(0);
            items = new ArrayList<>(0);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Header rows use type 0 and product rows use type 1, so RecyclerView never reuses a
        // header holder for a product row.
        return isHeader(position) ? headerViewType : 1;
    }

    @Override
    public ProductGroupViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v;
        if (viewType == headerViewType) {
            // Both layouts share one holder class. The optional image lookups let the product
            // layout omit the image views.
            v = inflater.inflate(R.layout.list_item3, parent, false);
        } else {
            v = inflater.inflate(R.layout.list_item2, parent, false);
        }
        return new ProductGroupViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProductGroupViewHolder holder, final int position) {
        final boolean header = isHeader(position);
        final boolean singleItem = isSingleItem(position);
        final Product product = items.get(position);
        if (header) {
            // Because headerPositions and imageUrls grow once per group in the same order, the
            // header's index in one list selects its URL in the other. In the example above,
            // position 1 gives index 1, which is B's URL.
            final int index = headerPositions.indexOf(position);
            final String imageUrl = imageUrls.get(index);
            loadImage(holder.imageProgress, holder.image, imageUrl);
            holder.name.setText(product.getName());
            // The price is set and hidden on every bind because a recycled header holder may have
            // shown the other kind of header last.
            if (singleItem) {
                holder.price.setText(FormatUtils.getCurrencyFormat().format(product.getValue()));
                holder.price.setVisibility(View.VISIBLE);
            } else {
                holder.price.setVisibility(View.GONE);
            }
        } else {
            // Product rows show the description, while headers show the name.
            holder.name.setText(product.getDescription());
            holder.price.setText(FormatUtils.getCurrencyFormat().format(product.getValue()));
        }
        // Group headers with several products are disabled, and every other row is enabled. Both
        // branches are needed because recycled holders keep their previous state.
        if (singleItem || !header) {
            holder.itemView.setEnabled(true);
        } else {
            holder.itemView.setEnabled(false);
        }
    }

    private boolean isHeader(final int position) {
        return headerPositions.contains(position);
    }

    final boolean isSingleItem(final int position) {
        return singleItemPositions.contains(position);
    }

    private void loadImage(final ProgressBar imageProgress, final ImageView imageView, final String imageUrl) {
        // The progress bar shows and the image hides until Picasso reports the result through the
        // callback.
        imageProgress.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
        Picasso.with(imageView.getContext()).load(imageUrl).into(imageView, new Callback() {

            @Override
            public void onSuccess() {
                imageProgress.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError() {
                // On failure the image stays GONE, and the progress bar becomes INVISIBLE, so it
                // still takes up its space.
                imageProgress.setVisibility(View.INVISIBLE);
            }

        });
    }

    public class ProductGroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ProgressBar imageProgress;
        ImageView image;
        TextView name;
        TextView price;

        public ProductGroupViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            ButterKnife.inject(this, itemView);
        }

        @Override
        public void onClick(final View v) {
            // A one-product header is titled with the product's name, and every other row with its
            // description.
            final int position = getLayoutPosition();
            final Product product = items.get(position);
            final String title;
            if (isSingleItem(position)) {
                title = product.getName();
            } else {
                title = product.getDescription();
            }
            RAEventBus.getInstance().postGoToProductDetailEvent(product, title);
        }

    }

}
