/*
 * Reads and writes single int and string values in the default shared preferences of the
 * statically held application context. Every call looks the preferences up again, so nothing is
 * cached here.
 */
package com.telbero.android.app;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's shared preferences.
 */
public class AppPreferences
{
    private static final AppPreferences instance = new AppPreferences();

    public static AppPreferences getInstance()
    {
        return instance;
    }

    private SharedPreferences preferences()
    {
        return PreferenceManager.getDefaultSharedPreferences(SGAbstractApplication.getContext());
    }

    public int getInt(String key, int defaultValue)
    {
        return preferences().getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue)
    {
        return preferences().getString(key, defaultValue);
    }

    public void putInt(String key, int value)
    {
        // apply() makes the new value visible to the next get at once and writes it to disk in the
        // background.
        preferences().edit().putInt(key, value).apply();
    }

    public void putString(String key, String value)
    {
        preferences().edit().putString(key, value).apply();
    }
}
