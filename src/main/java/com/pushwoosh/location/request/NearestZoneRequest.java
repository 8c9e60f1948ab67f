/*
 * Request for the getNearestZone method: it sends the stored location's coordinates and turns the
 * response's geozones array into GeoZone objects, one per element, in array order.
 */
package com.pushwoosh.location.request;

import android.location.Location;
import android.support.annotation.NonNull;

import com.pushwoosh.internal.network.PushRequest;
import com.pushwoosh.location.geozone.GeoZone;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearestZoneRequest extends PushRequest
{
	private Location location;

	public NearestZoneRequest(Location location) {
		this.location = location;
	}

	/**
	 * Each element must carry name, lat, lng, range and distance; one missing or mistyped field
	 * throws JSONException and no list is returned.
	 */
	public List<GeoZone> parseZones(@NonNull JSONObject response) throws JSONException
	{
		List<GeoZone> geoZones = new ArrayList<>();
		JSONArray jsonZones = response.getJSONArray("geozones");
		if (jsonZones != null)
		{
			for (int i = 0; i < jsonZones.length(); i++)
			{
				JSONObject jsonObject = jsonZones.getJSONObject(i);
				GeoZone geoZone = new GeoZone(jsonObject);
				geoZones.add(geoZone);
			}
		}
		return geoZones;
	}

	@Override
	protected void buildParams(JSONObject params) throws JSONException
	{
		// The location is first read here, so it must be non-null by the time params are built.
		params.put("lat", location.getLatitude());
		params.put("lng", location.getLongitude());
		params.put("more", 1);
	}

	@Override
	public String getMethod()
	{
		return "getNearestZone";
	}

	@Override
	public Object parseResponse(@NonNull JSONObject response) throws JSONException
	{
		return parseZones(response);
	}
}
