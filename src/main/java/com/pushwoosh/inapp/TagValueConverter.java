package com.pushwoosh.inapp;

import org.json.JSONArray;
import org.json.JSONException;

final class TagValueConverter {

    /**
     * A List value, the text of a JSON array, becomes its items joined by ", ". Any other type,
     * or a List that is no array, keeps the value as given.
     */
    public static String convert(String value, String type) {
        if (!"List".equals(type)) {
            return value;
        }
        try {
            // '["a","b"]' gives "a, b", and "[]" gives "".
            JSONArray items = new JSONArray(value);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < items.length(); i++) {
                if (i > 0) {
                    text.append(", ");
                }
                // Nested arrays or objects are appended as their JSON text.
                text.append(items.get(i));
            }
            return text.toString();
        } catch (JSONException e) {
            // Text that is not a JSON array, such as "a,b", comes back unchanged.
            return value;
        }
    }
}
