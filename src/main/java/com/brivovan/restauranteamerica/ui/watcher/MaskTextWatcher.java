package com.brivovan.restauranteamerica.ui.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Base of the mask watchers (FormatUtils): the subclass's onTextChanged sets maskedText from the
 * new text and oldText, and this class writes it back into the field with the caret at the end.
 */
public abstract class MaskTextWatcher implements TextWatcher {

    private final EditText editText;
    /** Set while the masked text is written back, so that write is not masked again. */
    private boolean isUpdating;
    protected String maskedText;
    /** The field's previous text without mask characters. */
    protected String oldText = "";

    public MaskTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /** Drops the mask characters, leaving what was typed. */
    public static String unmask(String text) {
        return text.replaceAll("[.\\-/():\\s]", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isUpdating) {
            isUpdating = false;
            return;
        }
        // Kept apart: the write-back runs onTextChanged again, which overwrites maskedText.
        String text = maskedText;
        isUpdating = true;
        oldText = unmask(text);
        editText.setText(text);
        editText.setSelection(text.length());
    }
}
