/*
 * Wraps one int key of a SharedPreferences file. It reads with a fallback default and writes with
 * apply.
 */
package com.pushwoosh.internal.preference;

import android.content.SharedPreferences;

public class PreferenceIntValue {
    private final SharedPreferences prefs;
    private final String key;
    private final int defaultValue;

    public PreferenceIntValue(SharedPreferences prefs, String key, int defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public int get() {
        // Gives defaultValue only while the key is absent, and a stored 0 is returned as 0.
        return prefs.getInt(key, defaultValue);
    }

    public void set(int value) {
        // apply makes the value visible to the next get at once, while the disk write runs in the
        // background.
        prefs.edit().putInt(key, value).apply();
    }
}
