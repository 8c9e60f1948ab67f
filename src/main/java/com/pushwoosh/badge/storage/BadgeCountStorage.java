/*
 * Persists the badge count in the "com.pushwoosh.badge" preferences under "pw_badges_count",
 * reading 0 when nothing has been saved.
 */
package com.pushwoosh.badge.storage;

import android.content.SharedPreferences;

import com.pushwoosh.internal.platform.AndroidPlatformModule;
import com.pushwoosh.internal.preference.PreferenceIntValue;

public final class BadgeCountStorage {

    private final PreferenceIntValue badgeCount;

    public BadgeCountStorage() {
        final SharedPreferences prefs = AndroidPlatformModule.getPrefsProvider().providePrefs("com.pushwoosh.badge");
        badgeCount = new PreferenceIntValue(prefs, "pw_badges_count", 0);
    }

    /**
     * Callers read and write the count through this one wrapper instance.
     */
    public PreferenceIntValue getBadgeCount() {
        return badgeCount;
    }
}
