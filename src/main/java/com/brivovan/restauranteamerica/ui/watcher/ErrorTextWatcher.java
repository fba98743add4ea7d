package com.brivovan.restauranteamerica.ui.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Clears the field's error as soon as its text changes, so a shown error lasts until the next edit.
 */
public class ErrorTextWatcher implements TextWatcher {

    private final EditText editText;

    public ErrorTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editText.setError(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
