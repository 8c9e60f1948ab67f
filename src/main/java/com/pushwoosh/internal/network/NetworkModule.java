/*
 * Holds one RequestManager, made when the class loads and shared by every caller.
 */
package com.pushwoosh.internal.network;

public final class NetworkModule {
    private static final RequestManager requestManager = new RequestManager();

    public static RequestManager getRequestManager() {
        return requestManager;
    }
}
