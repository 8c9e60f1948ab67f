/*
 * Checks that the nearest-zone request sends a location to a stub server and gets zones back
 * nearest first. Each zone's reported distance must match one computed locally within tolerance.
 * It also checks that a reply object with no zone list fails.
 */
package com.pushwoosh.location.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.norrenia.pushserver.PushServerStub;
import com.pushwoosh.internal.network.NetworkModule;
import com.pushwoosh.internal.platform.AndroidPlatformModule;
import com.pushwoosh.location.geozone.GeoZone;
import com.pushwoosh.settings.PushSettingsProvider;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NearestZoneRequestTest {

    @Test
    @SuppressWarnings("unchecked")
    public void serverZonesComeBackNearestFirstWithDistances() throws Exception {
        AndroidPlatformModule.init(RuntimeEnvironment.getApplication());
        PushServerStub server = PushServerStub.start();
        // Points every request at the stub.
        PushSettingsProvider.getSettings().getBaseUrl().set(server.getBaseUrl());
        Location location = new Location("");
        location.setLatitude(59.9139);
        location.setLongitude(10.7522);

        List<GeoZone> zones;
        try {
            // sendRequest returns Object, hence the cast. The finally block stops the stub even if
            // the call throws.
            zones = (List<GeoZone>) NetworkModule.getRequestManager().sendRequest(new NearestZoneRequest(location));
        } finally {
            server.stop();
        }

        // The zone list prints as names, here ordered from nearest to farthest.
        assertEquals("[old_town, harbour, airport]", zones.toString());
        for (GeoZone zone : zones) {
            // The allowed gap is 1% plus 1 m: a zone 2,500 m away may differ by 2500/100 + 1 = 26
            // m.
            assertEquals(zone.distanceFrom(location), zone.getDistance(), zone.getDistance() / 100 + 1);
        }
        // The farthest zone lies more than 30 km from the location.
        assertTrue(zones.get(2).getDistance() > 30000);
    }

    @Test(expected = JSONException.class)
    public void replyWithoutGeozonesFails() throws Exception {
        // parseZones is called directly here, so the JSONException reaches the test instead of
        // being swallowed by RequestManager.
        new NearestZoneRequest(new Location("")).parseZones(new JSONObject("{}"));
    }
}
