package com.pushwoosh.internal.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    /**
     * Members keep their JSON values: an array stays a JSONArray, an object a JSONObject.
     */
    public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        // The HashMap does not keep the order of the JSON members.
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // A JSON null is stored as JSONObject.NULL, not as a Java null.
            map.put(key, json.get(key));
        }
        return map;
    }
}
