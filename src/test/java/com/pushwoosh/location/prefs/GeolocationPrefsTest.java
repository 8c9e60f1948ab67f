/*
 * Checks that the started flag defaults to false and that a set value is read back by a new
 * GeolocationPrefs, since the flag lives in shared preferences.
 */
package com.pushwoosh.location.prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pushwoosh.internal.platform.AndroidPlatformModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GeolocationPrefsTest {

    @Test
    public void startedFlagIsFalseUntilSetAndKept() {
        // Needed first, because the flag's preferences come through the platform module.
        AndroidPlatformModule.init(RuntimeEnvironment.getApplication());
        GeolocationPrefs prefs = new GeolocationPrefs();
        assertFalse(prefs.getGeolocationStarted().get());

        prefs.getGeolocationStarted().set(true);

        // A fresh instance sees true, so the value is stored in preferences rather than in the
        // object.
        assertTrue(new GeolocationPrefs().getGeolocationStarted().get());
    }
}
