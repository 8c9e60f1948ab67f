/*
 * Checks GeoZone geometry and ZoneKey identity. Distances come from Location.distanceTo, and the
 * tests pin the boundary and null cases. An expanded zone covers a point the plain zone misses.
 * Zones at other longitudes get different keys, while the range does not count toward a key's
 * equality.
 */
package com.pushwoosh.location.geozone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GeoZoneTest {

    private static Location location(double latitude, double longitude) {
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void nullIsInsideAndExactlyAtRangeIsOutside() {
        // A range of 0 around (10, 20).
        GeoZone zone = GeoZone.createRadiusZone(location(10, 20), 0);

        // A null location counts as inside.
        assertTrue(zone.contains(null));
        // Distance 0 against range 0 is outside, so containment needs distance strictly below the
        // range.
        assertFalse(zone.contains(location(10, 20)));
    }

    @Test
    public void expandedZoneReachesFurther() {
        GeoZone zone = new GeoZone("park", 0, 0, 100, 0);
        // about 111 metres north of the centre
        Location outside = location(0.001, 0);

        // With 50 extra, the expanded zone covers the point that range 100 misses.
        GeoZone expanded = ZoneKey.create(zone, 50).getExpandedZone();

        // The expanded zone's name is the original name plus "_extra".
        assertEquals("park_extra", expanded.getName());
        assertFalse(zone.contains(outside));
        assertTrue(expanded.contains(outside));
    }

    @Test
    public void distanceTruncatesAndIsZeroForNull() {
        GeoZone zone = new GeoZone("park", 0, 0, 100, 0);
        Location point = location(0.001, 0);

        // The platform reports about 110.57 m for 0.001° of latitude at the equator.
        assertEquals(110.57, location(0, 0).distanceTo(point), 0.01);
        // 110.57 becomes 110, so the fraction is cut off rather than rounded.
        assertEquals(110, zone.distanceFrom(point));
        // A null location gives 0.
        assertEquals(0, zone.distanceFrom(null));
    }

    @Test(expected = JSONException.class)
    public void zoneWithoutDistanceFails() throws Exception {
        // A JSON zone needs a distance member besides name, lat, lng and range.
        new GeoZone(new JSONObject("{\"name\": \"park\", \"lat\": 1, \"lng\": 2, \"range\": 3}"));
    }

    @Test
    public void keysTellApartZonesAtOtherLongitudes() {
        ZoneKey west = ZoneKey.create(new GeoZone("shop", 10, 20, 100, 0), 0);
        ZoneKey east = ZoneKey.create(new GeoZone("shop", 10, 30, 100, 0), 0);
        Set<ZoneKey> keys = new HashSet<>();
        keys.add(west);
        keys.add(east);

        // The two keys differ only in longitude, 20 against 30.
        assertNotEquals(west, east);
        // Both keys stay in the set, so hashCode and equals agree on the longitude.
        assertEquals(2, keys.size());
        // Range 5 against 100 still gives an equal key, so the range takes no part in equality.
        assertEquals(west, ZoneKey.create(new GeoZone("shop", 10, 20, 5, 0), 0));
        // The key at longitude 20 sorts before the one at 30.
        assertTrue(west.compareTo(east) < 0);
        // Any key compares greater than null.
        assertEquals(1, west.compareKeys(null));
    }
}
