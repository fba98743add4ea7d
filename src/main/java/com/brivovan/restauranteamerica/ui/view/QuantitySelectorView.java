/*
 * Shows a quantity stepper that starts at 1. Its value appears as at least two digits, and each
 * change is posted on RAEventBus. The remove button is disabled at 1, which keeps decrement from
 * going lower through the UI. increment has no upper limit.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;

public class QuantitySelectorView extends LinearLayout {

    ImageButton removeButton;

    TextView quantityText;

    private int quantity;

    public QuantitySelectorView(Context context) {
        this(context, null, 0);
    }

    public QuantitySelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuantitySelectorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            setupView(context);
        }
    }

    private void setupView(Context context) {
        inflate(context, R.layout.view_quantity_selector, this);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        ButterKnife.inject(this);

        removeButton.setEnabled(false);
        // Starts at 1 with remove disabled, so the first possible change is an increment.
        quantity = 1;
        updateQuantityText();
    }

    private void updateQuantityText() {
        // Values below 10 are padded: 7 shows as "07", while 12 shows as "12".
        String text = (quantity < 10) ? String.format("0%d", quantity) : String.valueOf(quantity);

        quantityText.setText(text);
    }

    public void increment() {
        // Leaving 1 (1 to 2) re-enables remove.
        if (quantity == 1) {
            removeButton.setEnabled(true);
        }

        quantity++;

        updateQuantityText();

        // The new value is posted after the text is updated, so listeners get the count that is on
        // screen.
        RAEventBus.getInstance().postProductQuantityChangedEvent(quantity);
    }

    public void decrement() {
        // Going from 2 to 1 disables remove, so the button cannot take the value below 1.
        if (quantity == 2) {
            removeButton.setEnabled(false);
        }

        quantity--;

        updateQuantityText();

        RAEventBus.getInstance().postProductQuantityChangedEvent(quantity);
    }

    public int getQuantity() { return quantity; }

}
