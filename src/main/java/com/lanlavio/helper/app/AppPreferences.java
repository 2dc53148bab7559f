/*
 * Wraps one private SharedPreferences file, named at construction, for subclasses to read and
 * write strings and booleans by key.
 */
package com.lanlavio.helper.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The application's SharedPreferences file of the given name.
 */
public class AppPreferences {

    private final SharedPreferences preferences;

    public AppPreferences(String name) {
        // Needs AppApplication.onCreate to have run, since INSTANCE is null before it.
        preferences = AppApplication.INSTANCE.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected void putString(String key, String value) {
        // apply writes to disk in the background, but the new value can be read through getString
        // at once.
        preferences.edit().putString(key, value).apply();
    }

    protected String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    protected void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    protected boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
