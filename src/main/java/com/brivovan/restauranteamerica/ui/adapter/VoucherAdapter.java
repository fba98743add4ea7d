/*
 * Lists vouchers with the name on the left and a two-colour validity line on the right. The
 * constructor reads the label text and both colours once. Each bind then rebuilds the validity
 * line from those values and the voucher's validity string. A tap turns the voucher into JSON and
 * posts it on the shared event bus.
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
import com.brivovan.restauranteamerica.rest.RestService;
import com.brivovan.restauranteamerica.rest.model.Voucher;
import com.brivovan.restauranteamerica.ui.view.BabushkaText;

import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder> {

    private final LayoutInflater inflater;
    final List<Voucher> vouchers;
    /**
     * This prefix string is read once, and every row's validity line reuses it.
     */
    private final String label;
    /**
     * The colours are resolved to ARGB ints once, so binding does no resource lookups.
     */
    private final int primaryColor;
    private final int secondaryColor;

    public VoucherAdapter(final Context context, final List<Voucher> vouchers) {
        inflater = LayoutInflater.from(context);
        this.vouchers = vouchers;
        label = context.getString(R.string.label_validity_before);
        primaryColor = context.getResources().getColor(R.color.primary_text_dark);
        secondaryColor = context.getResources().getColor(R.color.accent);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder and onClick never dereference it.
        return vouchers != null ? vouchers.size() : 0;
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View v = inflater.inflate(R.layout.view_simple_list_item_double, parent, false);
        return new VoucherViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final VoucherViewHolder holder, final int position) {
        final Voucher voucher = vouchers.get(position);
        holder.name.setText(voucher.getName());
        // The validity line is built from two pieces: the label plus a space in primary_text_dark,
        // then the validity in accent. A recycled holder drops the pieces of its last row first.
        holder.validityText.reset();
        // The format call appends one space, so the label and the validity do not run together.
        // For a label "Valid until", the first piece is "Valid until ".
        holder.validityText.addPiece(new BabushkaText.Piece.Builder(String.format("%s ", label)).setTextColor(primaryColor).build());
        holder.validityText.addPiece(new BabushkaText.Piece.Builder(voucher.getValidity()).setTextColor(secondaryColor).build());
        // The view's text is produced only here. Pieces that are added but not built do not show.
        holder.validityText.buildText();
    }

    public class VoucherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView name;
        BabushkaText validityText;

        public VoucherViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
            // Every holder sets the right-hand view visible itself, rather than relying on what
            // the layout declares.
            validityText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(final View v) {
            // The tapped voucher is found by its drawn position in the same list used for binding.
            final Voucher voucher = vouchers.get(getLayoutPosition());
            // The whole voucher is sent as JSON through the shared Gson instance and posted with
            // section 1.
            final String json = RestService.getInstance().getGson().toJson(voucher, Voucher.class);
            RAEventBus.getInstance().postGreatEvent(1, json);
        }

    }

}
