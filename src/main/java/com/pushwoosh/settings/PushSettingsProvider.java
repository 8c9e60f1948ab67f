/*
 * Hands out one PushSettings, made when the class loads and shared by every caller.
 */
package com.pushwoosh.settings;

public final class PushSettingsProvider {
    private static final PushSettings settings = new PushSettings();

    public static PushSettings getSettings() {
        return settings;
    }
}
