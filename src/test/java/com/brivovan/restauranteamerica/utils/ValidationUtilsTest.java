/*
 * Exercises ValidationUtils on the text types the forms pass in, Editable values built from plain
 * strings. It covers emails, empty text, masked phone, CPF and CEP, past dates and numeric text,
 * with a failing case beside most of the passing ones.
 */
package com.brivovan.restauranteamerica.utils;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import com.brivovan.restauranteamerica.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The checks the log-in, sign-up, profile and address forms run before sending. */
public class ValidationUtilsTest extends AppTestBase {

    private static Editable text(String s) {
        return new SpannableStringBuilder(s);
    }

    @Test
    public void formChecks() {
        assertTrue(ValidationUtils.isValidEmailEditable(text("ana@example.com")));
        assertFalse(ValidationUtils.isValidEmailEditable(text("ana@")));
        // A null Editable is rejected rather than raising an error.
        assertFalse(ValidationUtils.isValidEmailEditable(null));
        assertFalse(ValidationUtils.isNotEmpty(text("")));

        // Only a fully masked phone, CPF or CEP passes.
        assertTrue(ValidationUtils.isValidPhoneLength(text("(11) 8765-4321")));
        // Both the 8-digit and the 9-digit masked phone pass, while a number cut short by two
        // digits fails.
        assertTrue(ValidationUtils.isValidPhoneLength(text("(11) 98765-4321")));
        assertFalse(ValidationUtils.isValidPhoneLength(text("(11) 98765-43")));
        assertTrue(ValidationUtils.isCpfLength(text("123.456.789-09")));
        // The same CPF digits fail without the dots and dash, so the check depends on the masked
        // length.
        assertFalse(ValidationUtils.isCpfLength(text("12345678909")));
        assertTrue(ValidationUtils.isValidCep(text("01310-100")));
        // A CEP of the right length still fails when it holds a letter.
        assertFalse(ValidationUtils.isValidCep(text("0131a-100")));
        assertFalse(ValidationUtils.isValidCep(text("01310-10")));

        // The second argument is a time in milliseconds, set to a day before now in the first case
        // and a day after in the second; 1990 passes and 2990 fails.
        assertTrue(ValidationUtils.isPastDate(text("10/02/1990"), System.currentTimeMillis() - 86400000L));
        assertFalse(ValidationUtils.isPastDate(text("10/02/2990"), System.currentTimeMillis() + 86400000L));
        assertTrue(ValidationUtils.isNumeric(text("1200")));
        assertFalse(ValidationUtils.isNumeric(text("12a")));
    }
}
