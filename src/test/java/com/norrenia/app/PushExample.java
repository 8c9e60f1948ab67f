/*
 * Runs the library end to end against a local push server stub. The order matters. The platform
 * module is initialised first, because settings are kept in preferences reached through it. The
 * stub's URL is stored as the base URL before any request goes out. The badge and nearest-zone
 * steps then talk to the stub, which is stopped before an opened push is handled.
 */
package com.norrenia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.norrenia.pushserver.PushServerStub;
import com.pushwoosh.amazon.device.DeviceSpecificProvider;
import com.pushwoosh.badge.request.BadgeSender;
import com.pushwoosh.badge.storage.BadgeCountStorage;
import com.pushwoosh.internal.network.NetworkModule;
import com.pushwoosh.internal.platform.AndroidPlatformModule;
import com.pushwoosh.location.geozone.GeoZone;
import com.pushwoosh.location.request.NearestZoneRequest;
import com.pushwoosh.notification.handlers.action.PushActionHandler;
import com.pushwoosh.settings.PushSettingsProvider;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the app does with the library, step by step, printing what each step gives. Run by the
 * README's example command; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushExample {

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AndroidPlatformModule.init(app);
        PushServerStub server = PushServerStub.start();
        // RequestManager joins each method name to this stored URL, so every request below reaches
        // the stub.
        PushSettingsProvider.getSettings().getBaseUrl().set(server.getBaseUrl());
        System.out.println("push server stand-in at " + server.getBaseUrl());

        // The provider class depends on Build.MANUFACTURER.
        System.out.println("push provider: " + DeviceSpecificProvider.getDeviceSpecific().getClass().getSimpleName());

        // Stores the count and posts it. The line below reads it back through a fresh storage and
        // asks the stub what it received.
        new BadgeSender(new BadgeCountStorage()).setBadgeCount(5);
        System.out.println("badge count stored: " + new BadgeCountStorage().getBadgeCount().get() + ", server got: " + server.getBadge());

        // An empty provider name is enough for a Location used only for its coordinates.
        Location location = new Location("");
        location.setLatitude(59.9139);
        location.setLongitude(10.7522);
        // sendRequest returns Object, hence the cast. It gives null on any failure, so the loop
        // below relies on the stub answering.
        List<GeoZone> zones = (List<GeoZone>) NetworkModule.getRequestManager().sendRequest(new NearestZoneRequest(location));
        for (GeoZone zone : zones) {
            System.out.println("zone " + zone.getName() + ": " + zone.getDistance() + " m");
        }
        server.stop();

        Bundle push = new Bundle();
        push.putString("web_page_url", "https://news.example.org/today");
        // A push carrying only web_page_url makes the handler chain start WebActivity with that
        // URL as data.
        PushActionHandler.handlePush(push);
        // Robolectric records started activities instead of launching them, and this returns the
        // oldest recorded intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        System.out.println("opened push started " + started.getComponent().getShortClassName() + " on " + started.getDataString());
    }
}
