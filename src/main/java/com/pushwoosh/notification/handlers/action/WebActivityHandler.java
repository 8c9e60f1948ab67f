/*
 * Opens the bundle's web activity URL in WebActivity after the page-open delay from push settings;
 * context and settings are captured once when the handler is created.
 */
package com.pushwoosh.notification.handlers.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.pushwoosh.inapp.WebActivity;
import com.pushwoosh.internal.platform.AndroidPlatformModule;
import com.pushwoosh.notification.PushBundleData;
import com.pushwoosh.settings.PushSettings;
import com.pushwoosh.settings.PushSettingsProvider;

class WebActivityHandler implements BundleHandler {
    private final Context context = AndroidPlatformModule.getApplicationContext();
    private final PushSettings settings = PushSettingsProvider.getSettings();

    private void startActivity(Intent intent)
    {
        context.startActivity(intent);
    }

    @Override
    public void handle(Bundle pushBundle)
    {
        String url = PushBundleData.getWebActivityUrl(pushBundle);

        if (url != null) {
            Intent intent = WebActivity.createIntent(context, url);
            if (intent != null) {
                // new Handler() binds to the calling thread's Looper, so handle must run on a
                // thread that has one; the delay is read on each call and taken in milliseconds.
                new Handler().postDelayed(() -> startActivity(intent), settings.getPageOpenDelay().get());
            }
        }
    }
}
