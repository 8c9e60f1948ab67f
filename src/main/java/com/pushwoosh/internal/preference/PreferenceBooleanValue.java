/*
 * Wraps one boolean key of a SharedPreferences file. It reads with a fallback default and writes
 * with apply.
 */
package com.pushwoosh.internal.preference;

import android.content.SharedPreferences;

public class PreferenceBooleanValue {
    private final SharedPreferences prefs;
    private final String key;
    private final boolean defaultValue;

    public PreferenceBooleanValue(SharedPreferences prefs, String key, boolean defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        // Gives defaultValue only while the key is absent, and a stored false stays false.
        return prefs.getBoolean(key, defaultValue);
    }

    public void set(boolean value) {
        // apply updates the in-memory map at once, so a following get sees the value, and writes
        // to disk in the background.
        prefs.edit().putBoolean(key, value).apply();
    }
}
