/*
 * Models a circular geographic zone as a center point, a range and a server-given distance. It can
 * be built from coordinates, from a JSON object with name, lat, lng, range and distance keys, or
 * from another zone widened by extra range. contains and distanceFrom measure from the center with
 * Location.distanceTo, in meters.
 */
package com.pushwoosh.location.geozone;

import android.location.Location;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoZone
{
	private String name;
	private Location location;
	private long range;
	private long distance;

	// Copy of the zone under a new name, with its range widened by addRange
	public GeoZone(GeoZone zone, long addRange)
	{
		// The copy shares the same Location object as the source zone and leaves distance at its
		// default of 0.
		this.location = zone.location;
		this.name = zone.name + "_extra";
		this.range = zone.range + addRange;
	}

	public GeoZone(String name, double latitude, double longitude, long range, long distance)
	{
		this.name = name;
		this.location = createLocation(latitude, longitude);
		this.range = range;
		this.distance = distance;
	}

	public GeoZone(JSONObject json) throws JSONException {
		name = json.getString("name");
		location = createLocation(json.getDouble("lat"), json.getDouble("lng"));
		range = json.getLong("range");
		distance = json.getLong("distance");
	}

	private Location createLocation(double latitude, double longitude){
		Location location = new Location("");
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	public static GeoZone createRadiusZone(Location geolocation, long radius) {
		// A null location yields null instead of a zone; otherwise the zone gets distance 0.
		return geolocation != null ? new GeoZone("RADIUS_ZONE", geolocation.getLatitude(), geolocation.getLongitude(),radius, 0) : null;
	}

	public String getName() {
		return name;
	}

	public boolean contains(Location currentLocation) {
		// A null location counts as inside; otherwise the test is strict, so with range 100 a
		// point 100.0 m away is outside.
		return currentLocation == null || range > location.distanceTo(currentLocation);
	}

	public double getLatitude(){
		return location.getLatitude();
	}

	public int distanceFrom(Location to){
		if(to != null){
			// The float distance is truncated toward zero, so 99.9 m gives 99; a null target gives
			// 0.
			return (int)location.distanceTo(to);
		}
		return 0;
	}

	public double getLongitude(){
		return location.getLongitude();
	}

	public long getRange() {
		return range;
	}

	public long getDistance(){
		return distance;
	}

	@Override
	public String toString() {
		return name;
	}
}
