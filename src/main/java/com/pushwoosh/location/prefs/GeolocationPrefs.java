/*
 * Exposes a persisted geolocation_started flag from the com.pushwoosh.location preferences file,
 * false until set.
 */
package com.pushwoosh.location.prefs;

import android.content.SharedPreferences;

import com.pushwoosh.internal.platform.AndroidPlatformModule;
import com.pushwoosh.internal.preference.PreferenceBooleanValue;

public class GeolocationPrefs
{
	private final PreferenceBooleanValue geolocationStarted;

	public GeolocationPrefs()
	{
		// The preferences are fetched once here, so each instance binds its value to that file at
		// construction.
		SharedPreferences prefs = AndroidPlatformModule.getPrefsProvider().providePrefs("com.pushwoosh.location");

		geolocationStarted = new PreferenceBooleanValue(prefs, "geolocation_started", false);
	}

	public PreferenceBooleanValue getGeolocationStarted()
	{
		return geolocationStarted;
	}
}
