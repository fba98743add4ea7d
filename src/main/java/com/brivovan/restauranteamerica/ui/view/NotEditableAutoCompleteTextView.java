/*
 * Offers an auto-complete field that the keyboard cannot type into. A tap opens the dropdown, and
 * picking an item writes its text and locks the field again. Locking swaps the input filters: an
 * empty array lets text through, and the blocking filter refuses every change. TextView.setText
 * also passes through those filters, so setNotEditableText unlocks, writes and relocks. It then
 * marks the matching adapter item as selected.
 */
package com.brivovan.restauranteamerica.ui.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.brivovan.restauranteamerica.ui.adapter.AutoCompleteAdapter;
import com.brivovan.restauranteamerica.utils.KeyboardUtils;

public class NotEditableAutoCompleteTextView extends TintAutoCompleteTextView {

    /**
     * Both filter arrays are created on first use by setEditable and reused afterwards.
     */
    private InputFilter[] emptyFilters;
    private InputFilter[] blockingFilters;
    /**
     * Called after the internal click handling, because the view's own OnClickListener is taken by
     * setupNotEditable.
     */
    OnClickListener userClickListener;

    public NotEditableAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public NotEditableAutoCompleteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NotEditableAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode())
            setupNotEditable();
    }

    private void setupNotEditable() {
        // Without focus, a tap goes to the click listener below instead of starting text entry;
        // setKeyListener(null) later also turns off key input.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setEditable(false);

        setClickable(true);
        setCursorVisible(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlocks and opens the dropdown before the user's listener runs, so that listener
                // sees the field already editable.
                enableEditing();
                if (userClickListener != null)
                    userClickListener.onClick(view);
            }
        });

        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ListAdapter adapter = getAdapter();
                // Records the picked row in AutoCompleteAdapter; other adapters are left alone.
                if (adapter != null && adapter instanceof AutoCompleteAdapter)
                    ((AutoCompleteAdapter) adapter).setSelectedPosition(position);
                // A selection clears any error shown, then relocks once the chosen text is in
                // place.
                setError(null);
                setEditable(false);
            }
        });

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Any key event puts the cursor back at the start; returning false lets the event
                // carry on.
                setSelection(0);
                return false;
            }
        });
        setKeyListener(null);
    }

    final void enableEditing() {
        // Hides the keyboard, then lifts the filters so the text of a picked item can be written,
        // and shows the dropdown.
        KeyboardUtils.hideKeyboard(getContext(), this);
        setSelection(0);
        setEditable(true);
        showDropDown();
    }

    final void setEditable(boolean editable) {
        // Editable means no filters at all.
        if (editable) {
            if (emptyFilters == null)
                emptyFilters = new InputFilter[0];
            setFilters(emptyFilters);
        } else {
            if (blockingFilters == null) {
                // keeps deleted text and drops inserted text
                InputFilter filter = new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Deleting "bc" from "abcd" (dstart 1, dend 3) has an empty source, so
                        // "bc" is returned and the text stays "abcd". Typing "x" has a source of
                        // length 1, so "" is returned and nothing is inserted.
                        return (source.length() < 1) ? dest.subSequence(dstart, dend) : "";
                    }
                };

                blockingFilters = new InputFilter[] { filter };
            }
            setFilters(blockingFilters);
        }
    }

    public void setUserClickListener(OnClickListener listener) {
        this.userClickListener = listener;
    }

    public void setNotEditableText(String text) {
        // A null text changes nothing, neither the field nor the adapter's selection.
        if (text != null) {
            setEditable(true);
            setText(text);
            setEditable(false);

            ListAdapter adapter = getAdapter();
            if (adapter != null) {
                if (adapter instanceof AutoCompleteAdapter) {
                    // Remains null when no item's toString equals the text, and that null is
                    // passed on as the selection; with duplicates the first match wins.
                    Integer position = null;
                    for (int i = 0; i < adapter.getCount(); i++) {
                        if (text.equals(adapter.getItem(i).toString())) {
                            position = i;
                            break;
                        }
                    }
                    ((AutoCompleteAdapter) adapter).setSelectedPosition(position);
                }
                // Filters the adapter with an empty constraint rather than the text just set.
                performFiltering("", 0);
            }
        }
    }

}
