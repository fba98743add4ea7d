/*
 * Boolean checks on form input, mostly on Editable text: emptiness, e-mail syntax against the
 * platform e-mail pattern, and exact lengths matching the masked phone, CPF and CEP formats. Every
 * check returns false for null or empty input instead of throwing.
 */
package com.brivovan.restauranteamerica.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.regex.Pattern;

public class ValidationUtils {

    public static boolean isValidEmailEditable(Editable editable) {
        return editable != null && isValidEmail(editable.toString());
    }

    public static boolean isPastDate(Editable editable, long dateMillis) {
        // The text is only checked for emptiness. The date test compares dateMillis with the current
        // clock.
        return !TextUtils.isEmpty(editable) && dateMillis < System.currentTimeMillis();
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isNotEmpty(Editable editable) {
        return !TextUtils.isEmpty(editable);
    }

    public static boolean isValidPhoneLength(Editable editable) {
        // 14 and 15 are the lengths of the short and long phone masks, as in "(11) 9876-4321" and
        // "(11) 98765-4321". Only the length is checked, not the characters.
        return !TextUtils.isEmpty(editable) && (editable.length() == 14 || editable.length() == 15);
    }

    public static boolean isCpfLength(Editable editable) {
        return !TextUtils.isEmpty(editable) && editable.length() == 14;
    }

    public static boolean isValidCep(Editable editable) {
        // Length 9 is tested first so the subSequence bounds hold. The five and three characters
        // around index 5 are rejoined with a hyphen and must all be digits, as in "12345-678".
        return !TextUtils.isEmpty(editable) && editable.length() == 9
                && Pattern.matches("[0-9]{5}-[0-9]{3}", String.format("%s-%s", editable.subSequence(0, 5), editable.subSequence(6, 9)));
    }

    public static boolean isNumeric(Editable editable) {
        boolean isNumeric = false;
        if (!TextUtils.isEmpty(editable))
            try {
                // Text that overflows int, such as "3000000000", or that has a decimal point fails
                // to parse and yields false.
                Integer.parseInt(editable.toString());
                isNumeric = true;
            } catch (Exception e) {
                // not a valid integer
            }
        return isNumeric;
    }
}
