/*
 * Reports whether Build.MANUFACTURER equals "Amazon", ignoring letter case.
 */
package com.pushwoosh.amazon.internal;

import android.os.Build;

public final class AmazonDeviceChecker {
    public static boolean isAmazonDevice() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
