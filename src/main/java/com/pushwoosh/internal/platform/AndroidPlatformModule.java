/*
 * Every provider method reads the static context when it is called rather than when the provider
 * is made. So the providers can be fetched at any time, but using them needs init to have run. A
 * later init replaces the context for all of them.
 */
package com.pushwoosh.internal.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * Keeps the application context that the library's caller initialises it with, and hands out
 * what is made from it.
 */
public final class AndroidPlatformModule {
    /**
     * Null until init runs.
     */
    private static Context applicationContext;
    private static final PrefsProvider prefsProvider = new PrefsProvider();
    private static final ManagerProvider managerProvider = new ManagerProvider();

    public static void init(Context context) {
        // Keeps the process-wide application context rather than the passed component, so an
        // activity handed in is not held.
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static PrefsProvider getPrefsProvider() {
        return prefsProvider;
    }

    public static ManagerProvider getManagerProvider() {
        return managerProvider;
    }

    public static final class PrefsProvider {
        /**
         * Throws NullPointerException if called before init, since applicationContext is still
         * null.
         */
        public SharedPreferences providePrefs(String name) {
            return applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    public static final class ManagerProvider {
        /**
         * Also needs init first, for the same reason as providePrefs.
         */
        public PackageManager getPackageManager() {
            return applicationContext.getPackageManager();
        }
    }
}
