/*
 * At construction, fetches the preferences file named after the package in MODE_PRIVATE, so only
 * this app can read it, and keeps that handle.
 */
package com.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences store, named after the package.
 */
public class TFSpStore {
    private final SharedPreferences preferences;

    public TFSpStore(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
