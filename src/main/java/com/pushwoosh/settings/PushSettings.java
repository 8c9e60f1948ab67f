package com.pushwoosh.settings;

import android.content.SharedPreferences;

import com.pushwoosh.internal.platform.AndroidPlatformModule;
import com.pushwoosh.internal.preference.PreferenceIntValue;
import com.pushwoosh.internal.preference.PreferenceStringValue;

/**
 * Settings kept in their own preferences file, read from the app's current context on each call.
 */
public class PushSettings {

    /**
     * Preferences are fetched on each call, so the platform module must be initialised before any
     * setting is read.
     */
    private SharedPreferences prefs() {
        return AndroidPlatformModule.getPrefsProvider().providePrefs("pw_settings");
    }

    /**
     * Milliseconds before a web screen opens.
     */
    public PreferenceIntValue getPageOpenDelay() {
        // The default is 1000 ms until a value is set.
        return new PreferenceIntValue(prefs(), "pw_page_open_delay", 1000);
    }

    /**
     * The push server's base URL, which the method name follows. No server is set until the app
     * sets one.
     */
    public PreferenceStringValue getBaseUrl() {
        // The default is an empty string until the app sets a server.
        return new PreferenceStringValue(prefs(), "pw_base_url", "");
    }
}
