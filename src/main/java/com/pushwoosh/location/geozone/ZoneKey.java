/*
 * Wraps a zone with a widened copy and a string key built from its name and coordinates. Equality,
 * hashing and ordering use only that key, so zones with the same name and center match even when
 * their ranges differ.
 */
package com.pushwoosh.location.geozone;

import android.support.annotation.Nullable;

public final class ZoneKey implements Comparable
{
	private String key;
	private GeoZone expandedZone;
	private GeoZone zone;

	private ZoneKey(String key, GeoZone expandedZone, GeoZone zone) {
		this.key = key;
		this.expandedZone = expandedZone;
		this.zone = zone;
	}

	public static ZoneKey create(GeoZone geoZone, long extraRange)  {
		GeoZone expandedGeoZone = new GeoZone(geoZone, extraRange);
		// For a zone named shop at 52.5, 13.4 the key is shop_52.5_13.4, while the widened copy is
		// named shop_extra.
		String key = geoZone.getName() + "_" + geoZone.getLatitude() + "_" + geoZone.getLongitude();
		return new ZoneKey(key, expandedGeoZone, geoZone);
	}

	public int compareKeys(@Nullable ZoneKey right) {
		if(right == null) {
			// Any key sorts after null.
			return 1;
		}
		return key.compareTo(right.key);
	}

	public GeoZone getExpandedZone() {
		return this.expandedZone;
	}

	public GeoZone getZone() {
		return this.zone;
	}

	@Override
	public int compareTo(@Nullable Object other) {
		// A non-ZoneKey argument throws ClassCastException.
		return compareKeys((ZoneKey) other);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ZoneKey zoneKey = (ZoneKey) o;

		return key != null ? key.equals(zoneKey.key) : zoneKey.key == null;
	}

	@Override
	public int hashCode() {
		return key != null ? key.hashCode() : 0;
	}
}
