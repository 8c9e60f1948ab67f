/*
 * Static list of listeners; each dispatched in-app event goes to all of them in registration
 * order.
 */
package com.pushwoosh.inapp;

import java.util.ArrayList;

final class InAppEventDispatcher {
    private static ArrayList<Listener> listeners = new ArrayList<Listener>();

    /**
     * Duplicates are not filtered, so a listener added twice is called twice per event.
     */
    public static void addListener(final Listener listener) {
        listeners.add(listener);
    }

    public static void dispatch(final InAppEvent event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }

    public interface Listener {
        void onEvent(InAppEvent event);
    }
}
