package com.pushwoosh.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the URL of its intent's data in a WebView that fills the screen.
 */
public class WebActivity extends Activity {

    public static Intent createIntent(Context context, String url) {
        // A new task, so the application context can start it.
        return new Intent(context, WebActivity.class)
                .setData(Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * The context may be any context, not only an activity.
     */
    public static void openUrl(Context context, String url) {
        context.startActivity(createIntent(context, url));
    }

    /**
     * A recreated activity ignores saved state and loads the intent's URL again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is the whole content view, so it is the first child of android.R.id.content.
        WebView webView = new WebView(this);
        setContentView(webView);
        // An intent with no data gives null here.
        webView.loadUrl(getIntent().getDataString());
    }
}
