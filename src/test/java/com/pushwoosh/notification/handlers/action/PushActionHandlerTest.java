/*
 * Checks each push action through PushActionHandler under Robolectric. Web pages open in
 * WebActivity at once, content pages open a URL ending in their id, and web activities open only
 * after the stored page delay. A launch action starts the installed package's launcher activity.
 * Started intents are read from Robolectric's record instead of being launched.
 */
package com.pushwoosh.notification.handlers.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pushwoosh.inapp.WebActivity;
import com.pushwoosh.internal.platform.AndroidPlatformModule;
import com.pushwoosh.settings.PushSettingsProvider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushActionHandlerTest {
    private final Application application = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before each test, because handlers and settings reach the context and preferences
        // through the platform module.
        AndroidPlatformModule.init(application);
    }

    /**
     * Builds a push payload with one string entry.
     */
    private static Bundle push(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void webPageOpensInWebActivity() {
        PushActionHandler.handlePush(push("web_page_url", "https://news.example.org/today"));

        // No looper idling is needed here, so a web page opens without the delay that
        // web_activity_url waits for.
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs onCreate, which loads the intent's data URL.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The WebView is the only child of the content view, because onCreate passes it to
        // setContentView.
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals("https://news.example.org/today", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void contentPageOpensItsUrl() {
        PushActionHandler.handlePush(push("content_page_id", "42"));

        // Only the ending /content/42 is checked, since the part before it depends on the handler.
        assertTrue(shadowOf(application).getNextStartedActivity().getDataString().endsWith("/content/42"));
    }

    @Test
    public void webActivityOpensAfterThePageOpenDelay() {
        // 500 ms is stored in preferences, and the handler reads it when the push arrives.
        PushSettingsProvider.getSettings().getPageOpenDelay().set(500);

        PushActionHandler.handlePush(push("web_activity_url", "https://shop.example.org/"));
        // At 499 ms the delayed start has not run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(shadowOf(application).getNextStartedActivity());

        // One more millisecond reaches exactly 500 ms, and the activity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("https://shop.example.org/", shadowOf(application).getNextStartedActivity().getDataString());
    }

    @Test
    public void launchStartsTheInstalledPackage() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.game";
        info.activityInfo.name = "com.example.game.MainActivity";
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.game");
        // Tells the package manager that this launcher intent resolves to the game's main
        // activity, which is what a launch action looks up.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(launcher, info);

        // A launch entry names the package to start.
        PushActionHandler.handlePush(push("launch", "com.example.game"));

        assertEquals("com.example.game.MainActivity", shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushWithoutActionsStartsNothing() {
        // No launcher is registered for this package, so no handler has anything to start.
        PushActionHandler.handlePush(push("launch", "com.example.missing"));
        // Runs anything already posted to the main looper before checking that nothing started.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(application).getNextStartedActivity());
    }
}
