/*
 * Builds an autocomplete adapter of e-mail suggestions from the device accounts. Account names
 * that pass ValidationUtils.isValidEmail are collected, duplicates are dropped, and the result is
 * handed to AutoCompleteAdapter.
 */
package com.brivovan.restauranteamerica.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.brivovan.restauranteamerica.ui.adapter.AutoCompleteAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AccountUtils {

    public static AutoCompleteAdapter getAccountEmailAdapter(Context context) {
        final Account[] accounts = AccountManager.get(context).getAccounts();

        // A set drops names shared by several accounts, but its iteration order, and so the
        // suggestion order, is unspecified.
        final Set<String> emailSet = new HashSet<>();

        for (Account account : accounts) {
            if (ValidationUtils.isValidEmail(account.name)) {
                emailSet.add(account.name);
            }
        }
        return new AutoCompleteAdapter(context, new ArrayList<>(emailSet));
    }
}
