package com.pushwoosh.inapp;

import com.pushwoosh.internal.utils.FileReadUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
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
        JSONObject json = new JSONObject(FileReadUtils.readFile(configFile));
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            tags.put(key, json.optString(key));
        }
    }

    public Map<String, String> getTags() {
        return tags;
    }
}
