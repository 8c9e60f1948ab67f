/*
 * Defers loading rich media, given by its code, into a WebView until run, delegating to
 * RichMediaWebLoader.
 */
package com.pushwoosh.inapp;

import android.webkit.WebView;

final class RichMediaLoadTask implements Runnable {

    private final String code;
    private final WebView webView;

    private RichMediaLoadTask(String code, WebView webView) {
        this.code = code;
        this.webView = webView;
    }

    /**
     * With the constructor private, instances come only from here, typed as a plain Runnable.
     */
    public static Runnable create(String code, WebView webView) {
        return new RichMediaLoadTask(code, webView);
    }

    @Override
    public void run() {
        RichMediaWebLoader.load(code, webView);
    }
}
