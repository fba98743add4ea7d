/*
 * Asks for the cash amount a customer will pay with and stores it on the shared cart. Done, the
 * keyboard action and cancelling end in two paths. submitPayment validates the entry against the
 * cart total and stores it, closing the dialog only on success. resetPayment zeroes the stored
 * amount and posts a cancel event on the app bus.
 */
package com.brivovan.restauranteamerica.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivovan.restauranteamerica.R;
import com.brivovan.restauranteamerica.bus.RAEventBus;
import com.brivovan.restauranteamerica.cart.CartManager;

public class PayWithMoneyDialogFragment extends DialogFragment {

    final void resetPayment() {
        CartManager.getInstance().getCart().setChange(0d);
        RAEventBus.getInstance().postPayWithMoneyCanceledEvent();
    }

    /**
     * The stored value is the amount entered, not a difference from the total; the text is parsed
     * again here because validateAmount only reports success.
     */
    final void submitPayment(final EditText amountView) {
        final boolean isValid = validateAmount(amountView);
        if (isValid) {
            final Double cashPayment = Double.valueOf(amountView.getText().toString());
            CartManager.getInstance().getCart().setChange(cashPayment);
            dismiss();
        }
    }

    /**
     * Returns true only for a number at least equal to the cart total; otherwise it focuses the
     * field and sets one error. Example with a total of 25.5: empty text gives the empty-amount
     * error, abc or 20 give the invalid-amount error, and 25.5 or 30 pass.
     */
    private boolean validateAmount(EditText amountView) {
        boolean isValidAmount = false;
        if (TextUtils.isEmpty(amountView.getText())) {
            amountView.requestFocus();
            amountView.setError(getString(R.string.error_invalid_cash_payment_empty));
        } else {
            try {
                final Double paidWith = Double.valueOf(amountView.getText().toString());
                final Double totalPrice = CartManager.getInstance().getTotalPrice();
                if (paidWith < totalPrice) {
                    amountView.requestFocus();
                    amountView.setError(getString(R.string.error_invalid_cash_payment));
                } else {
                    isValidAmount = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                amountView.requestFocus();
                amountView.setError(getString(R.string.error_invalid_cash_payment));
            }
        }
        return isValidAmount;
    }

    /**
     * Runs on back press, since touch-outside cancelling is disabled below; the cancel button
     * calls resetPayment through its own listener.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        resetPayment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        final LinearLayout dialogLayout = (LinearLayout) layoutInflater.inflate(R.layout.dialog_pay_with_money, null);
        // Assumes the EditText is the layout's first child.
        final EditText amountView = (EditText) dialogLayout.getChildAt(0);
        amountView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                submitPayment(amountView);
                return true;
            }
        });

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_checkout_money_title);
        builder.setView(dialogLayout);
        builder.setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                resetPayment();
            }
        });
        // A null listener here, with the real one set in onShow, replaces the button's default
        // handler, which would close the dialog even when validation fails; getButton only returns
        // the button once the dialog is shown.
        builder.setPositiveButton(R.string.dialog_btn_done, null);

        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                final AlertDialog dialog = (AlertDialog) dialogInterface;

                final Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitPayment(amountView);
                    }
                });
            }
        });

        return dialog;
    }
}
