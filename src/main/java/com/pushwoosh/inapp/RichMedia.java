/*
 * Describes one rich media page (code, source URL, hash, update time, layout and string tags) and
 * builds its HTML from files stored on the device. Instances come either from a push payload
 * through parse or from stored JSON through the JSONObject constructor. loadHtml reads index.html
 * from a folder named by the code under the app's private "htmls" directory. It fills double-brace
 * placeholders from pushwoosh.json in that folder first, then single-brace placeholders from this
 * object's tags.
 */
package com.pushwoosh.inapp;

import android.content.Context;
import android.net.Uri;

import com.pushwoosh.internal.utils.FileReadUtils;
import com.pushwoosh.internal.utils.JsonUtils;
import com.pushwoosh.internal.utils.PWLog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

class RichMedia implements Serializable {
    private final String code;
    private final String url;
    private final String hash;
    private final long updated;
    private final RichMediaLayout layout;
    /**
     * Not final because setTags can replace it; values are always strings produced by convertTags.
     */
    private Map<String, String> tags;

    public RichMedia(String code, String url, String hash, long updated, RichMediaLayout layout, Map<String, Object> tags) {
        this.code = code;
        this.url = url;
        this.hash = hash;
        this.updated = updated;
        this.layout = layout;

        this.tags = convertTags(tags);
    }

    /**
     * Tags are not read from this JSON and start empty. hash becomes "" when absent, while a
     * missing code, url, updated or layout throws JSONException.
     */
    public RichMedia(JSONObject parsedJson) throws JSONException {
        this.code = parsedJson.getString("code");
        this.url = parsedJson.getString("url");
        this.hash = parsedJson.optString("hash", "");
        this.updated = parsedJson.getLong("updated");
        this.layout = RichMediaLayout.parse(parsedJson.getString("layout"));
        this.tags = Collections.emptyMap();
    }

    public static RichMedia parse(String json) throws Exception {
        JSONObject value = new JSONObject(json);
        String url = value.getString("url");
        // The code comes from the URL's last path segment: for a URL ending in "/ABC-123.zip" the
        // segment is "ABC-123.zip", the extension is cut and the code becomes "r-ABC-123".
        String code = Uri.parse(url).getLastPathSegment();
        String hash = value.optString("hash");

        // getLastPathSegment returns null when the URL has no path segments.
        if (code == null) {
            throw new Exception("Missing code in richmedia url: " + url);
        }

        // Only the text after the last dot is removed, so "a.b.zip" becomes "a.b".
        if (code.contains(".")) {
            code = code.substring(0, code.lastIndexOf("."));
        }
        code = "r-" + code;

        // The payload's "tags" object is optional; without it the tag map is empty.
        JSONObject jsonTags = new JSONObject();
        if (value.has("tags")) {
            jsonTags = value.getJSONObject("tags");
        }
        long ts = value.getLong("ts");
        Map<String, Object> tags = JsonUtils.jsonToMap(jsonTags);
        // Pages parsed from a payload always use the TOP layout.
        return new RichMedia(code, url, hash, ts, RichMediaLayout.TOP, tags);
    }

    /**
     * Every match is collected before anything is replaced, each full placeholder text being
     * mapped to its value. The value is the tag converted to the placeholder's type when the key
     * exists, otherwise the default in group 3, so "{name|string|Guest}" with no "name" tag
     * becomes "Guest". Then each distinct placeholder text is replaced at every occurrence in the
     * HTML.
     */
    private String replacePlaceholders(String html, Pattern re, Map<String, String> placeholders) {
        HashMap<String, String> finalMap = new HashMap<String, String>();

        Matcher matcher = re.matcher(html);
        while (matcher.find()) {
            if (matcher.groupCount() != 3) {
                PWLog.warn("InApp", "Incorrect matching count");
            }

            String key = matcher.group(1);
            String type = matcher.group(2);
            String value = matcher.group(3);
            PWLog.noise("InApp", "Key: \"" + key + "\", Type: \"" + type + "\", Default Value: \"" + value + "\"");
            if (placeholders.containsKey(key)) {
                value = TagValueConverter.convert(placeholders.get(key), type);
            }
            finalMap.put(matcher.group(0), value);
        }

        for (Map.Entry<String, String> entry : finalMap.entrySet()) {
            String placeholder = entry.getKey();
            String value = entry.getValue();
            PWLog.debug("InApp", "Replacing \"" + placeholder + "\" with \"" + value + "\"");
            html = html.replace(placeholder, value);
        }

        return html;
    }

    /**
     * A null map gives an empty map, and entries with null values are dropped. The other values
     * become their toString form, so an Integer 5 becomes "5".
     */
    private Map<String, String> convertTags(Map<String, Object> tags) {
        if (tags == null) {
            return Collections.emptyMap();
        }

        HashMap<String, String> strings = new HashMap<String, String>();
        for (Map.Entry<String, Object> entry : tags.entrySet()) {
            if (entry.getValue() != null) {
                strings.put(entry.getKey(), entry.getValue().toString());
            }
        }

        return strings;
    }

    private File getConfigFile(Context context) {
        return new File(getDirectory(context), "pushwoosh.json");
    }

    /**
     * Each page has its own subfolder named by its code, so pages with different codes keep
     * separate files.
     */
    public File getDirectory(Context context) {
        final File pwHtmlsDir = context.getDir("htmls", Context.MODE_PRIVATE);
        return new File(pwHtmlsDir, code);
    }

    public String getCode() {
        return code;
    }

    public void setTags(Map<String, Object> tags) {
        this.tags = convertTags(tags);
    }

    public File getIndexFile(Context context) {
        return new File(getDirectory(context), "index.html");
    }

    public String getUrl() {
        return url;
    }

    public String getHash() {
        return hash;
    }

    /**
     * An IOException from reading index.html reaches the caller. A failure while reading
     * pushwoosh.json or substituting is only logged, and the HTML is returned as it stood before
     * the failing step.
     */
    public String loadHtml(Context context) throws IOException {
        String html = FileReadUtils.readFile(getIndexFile(context));

        try {
            RichMediaTagReader reader = new RichMediaTagReader(getConfigFile(context));
            reader.read();

            // placeholders of the form {{key|type|default}}, filled from pushwoosh.json
            String globalParams = "\\{\\{(.+?)\\|(.+?)\\|(.*?)\\}\\}";
            Pattern pattern = Pattern.compile(globalParams, Pattern.DOTALL);
            html = replacePlaceholders(html, pattern, reader.getTags());

            // placeholders of the form {key|type|default}, filled from the rich media tags
            pattern = Pattern.compile("\\{(.+?)\\|(.+?)\\|(.*?)\\}");
            // This pass must come second: run first, it would match "{{a|b|c}" inside a
            // double-brace placeholder and leave a stray "}".
            html = replacePlaceholders(html, pattern, tags);
        } catch (Exception e) {
            PWLog.warn("InApp", "Failed to process html: " + e.getMessage());
        }

        return html;
    }

    public long getUpdated() {
        return updated;
    }

    public RichMediaLayout getLayout() {
        return layout;
    }
}
