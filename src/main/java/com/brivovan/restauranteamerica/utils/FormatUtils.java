package com.brivovan.restauranteamerica.utils;

import android.widget.EditText;

import com.brivovan.restauranteamerica.ui.watcher.MaskTextWatcher;

import java.text.NumberFormat;
import java.util.Locale;

public class FormatUtils {

    private static NumberFormat currencyFormat;

    public static MaskTextWatcher applyPhoneMask(EditText editText) {
        // With more than 10 unmasked characters the longer mask applies: with oldText "", text
        // "11987654321" gives "(11) 98765-4321".
        return createMaskWatcher(editText, "(##) ####-####", "(##) #####-####", 10);
    }

    public static MaskTextWatcher applyCpfMask(EditText editText) {
        // qDigitos is ignored whenever mask2 is null.
        return createMaskWatcher(editText, "###.###.###-##", null, 0);
    }

    public static MaskTextWatcher applyCepMask(EditText editText) {
        return createMaskWatcher(editText, "#####-###", null, 0);
    }

    private static MaskTextWatcher createMaskWatcher(EditText editText, final String mask, final String mask2, final int qDigitos) {
        return new MaskTextWatcher(editText) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                maskedText = applyMask(unmask(s.toString()), oldText, mask, mask2, qDigitos);
            }
        };
    }

    // mask2 replaces mask once the raw text is longer than qDigitos; literal mask
    // characters are only inserted while the text is growing, not while deleting.
    public static String applyMask(String text, String oldText, String mask, String mask2, int qDigitos) {
        String result = "";
        int i = 0;

        if (mask2 != null && text.length() > qDigitos) {
            mask = mask2;
        }

        for (char m : mask.toCharArray()) {
            char currentChar;
            // When the input is not longer than oldText, literal positions also consume input, so the
            // input is copied through unchanged.
            if (m == '#' || text.length() <= oldText.length()) {
                try {
                    currentChar = text.charAt(i++);
                } catch (Exception e) {
                    break;
                }
            } else {
                currentChar = m;
            }
            result += currentChar;
        }

        return result;
    }

    public static NumberFormat getCurrencyFormat() {
        // Built on first call and shared by every later caller.
        if (currencyFormat == null) {
            currencyFormat = NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
        }
        return currencyFormat;
    }
}
