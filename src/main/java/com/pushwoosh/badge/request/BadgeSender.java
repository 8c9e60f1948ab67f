/*
 * Stores a badge count locally, then reports it to the server as a setBadge request through the
 * network module's request manager.
 */
package com.pushwoosh.badge.request;

import com.pushwoosh.badge.storage.BadgeCountStorage;
import com.pushwoosh.internal.network.NetworkModule;
import com.pushwoosh.internal.network.RequestManager;

public class BadgeSender {

    private final BadgeCountStorage storage;

    private final RequestManager requestManager;

    public BadgeSender(final BadgeCountStorage storage) {
        this.storage = storage;
        this.requestManager = NetworkModule.getRequestManager();
    }

    public void setBadgeCount(final int badgeCount) {
        // The local value is written before the request is sent, so it changes even if sending
        // fails.
        storage.getBadgeCount().set(badgeCount);
        final SetBadgeRequest request = new SetBadgeRequest(badgeCount);
        requestManager.sendRequest(request);
    }
}
