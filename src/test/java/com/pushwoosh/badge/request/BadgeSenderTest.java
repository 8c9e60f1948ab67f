/*
 * Checks that setting a badge count both keeps it in local storage and posts it to a stub push
 * server. It also checks that the local copy survives a server that does not answer. Each test
 * starts a fresh stub and points the stored base URL at it.
 */
package com.pushwoosh.badge.request;

import static org.junit.Assert.assertEquals;

import com.norrenia.pushserver.PushServerStub;
import com.pushwoosh.badge.storage.BadgeCountStorage;
import com.pushwoosh.internal.platform.AndroidPlatformModule;
import com.pushwoosh.settings.PushSettingsProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BadgeSenderTest {
    private PushServerStub server;

    @Before
    public void setUp() throws Exception {
        // Runs before the base URL is set, because settings reach preferences through the platform
        // module.
        AndroidPlatformModule.init(RuntimeEnvironment.getApplication());
        server = PushServerStub.start();
        // Routes every request in the test to this stub.
        PushSettingsProvider.getSettings().getBaseUrl().set(server.getBaseUrl());
    }

    @After
    public void tearDown() {
        // Also runs after the second test has already stopped the stub, so stopping twice must be
        // accepted.
        server.stop();
    }

    @Test
    public void badgeCountIsStoredAndSent() {
        new BadgeSender(new BadgeCountStorage()).setBadgeCount(7);

        // A new storage instance sees the count, so the value lives in shared storage rather than
        // in the object.
        assertEquals(7, new BadgeCountStorage().getBadgeCount().get());
        // The stub records the count as an Integer, hence Integer.valueOf.
        assertEquals(Integer.valueOf(7), server.getBadge());
    }

    @Test
    public void badgeCountIsStoredWhenTheServerIsDown() {
        // Stopping first makes the send fail.
        server.stop();

        new BadgeSender(new BadgeCountStorage()).setBadgeCount(3);

        // The count is stored even though the post failed, since sendRequest turns the failure
        // into null instead of throwing.
        assertEquals(3, new BadgeCountStorage().getBadgeCount().get());
    }
}
