package com.pushwoosh.inapp;

import android.net.Uri;
import android.webkit.WebView;

import com.pushwoosh.internal.utils.PWLog;

import java.io.File;
import java.io.IOException;

final class RichMediaWebLoader {

    /**
     * Loads the filled page of the code with its directory as base URL, so the page's own files
     * resolve. A page that can't be read loads nothing.
     */
    public static void load(String code, WebView webView) {
        RichMedia richMedia = new RichMedia(code, null, null, 0, RichMediaLayout.TOP, null);
        try {
            String html = richMedia.loadHtml(webView.getContext());
            File directory = richMedia.getDirectory(webView.getContext());
            // The trailing slash makes relative links in the page resolve inside its directory
            // rather than beside it.
            webView.loadDataWithBaseURL(Uri.fromFile(directory) + "/", html, "text/html", "UTF-8", null);
        } catch (IOException e) {
            PWLog.warn("InApp", "Failed to load rich media " + code + ": " + e.getMessage());
        }
    }
}
