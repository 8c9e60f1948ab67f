package com.pushwoosh.inapp;

/**
 * Where a rich media page is shown, stored under its name.
 */
enum RichMediaLayout {
    TOP;

    public static RichMediaLayout parse(String name) {
        // The name must match a constant exactly; any other name throws IllegalArgumentException.
        return valueOf(name);
    }
}
