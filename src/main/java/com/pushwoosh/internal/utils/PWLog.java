/*
 * Thin wrappers over android.util.Log that map warn, debug and noise to its warning, debug and
 * verbose levels.
 */
package com.pushwoosh.internal.utils;

import android.util.Log;

public final class PWLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void noise(String tag, String message) {
        Log.v(tag, message);
    }
}
