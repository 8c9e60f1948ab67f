package com.pushwoosh.inapp;

import com.pushwoosh.internal.utils.FileReadUtils;
import com.pushwoosh.internal.utils.JsonUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the tags of a page's config file, a JSON object whose members are the tags.
 */
class RichMediaTagReader {
    private final File configFile;
    private final Map<String, String> tags = new HashMap<String, String>();

    RichMediaTagReader(File configFile) {
        this.configFile = configFile;
    }

    /**
     * A page with no config file has no tags.
     */
    public void read() throws IOException, JSONException {
        if (!configFile.exists()) {
            return;
        }
        // The whole file is read as UTF-8 text; invalid JSON throws JSONException.
        JSONObject json = new JSONObject(FileReadUtils.readFile(configFile));
        for (Map.Entry<String, Object> tag : JsonUtils.jsonToMap(json).entrySet()) {
            // Arrays and objects are kept as their JSON text, e.g. ["a","b"]. A second read adds
            // to earlier tags and overwrites those with the same name.
            tags.put(tag.getKey(), tag.getValue().toString());
        }
    }

    /**
     * This is the map itself, not a copy, so later reads change what callers already hold.
     */
    public Map<String, String> getTags() {
        return tags;
    }
}
