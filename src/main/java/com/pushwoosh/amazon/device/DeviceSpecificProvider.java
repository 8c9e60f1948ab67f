/*
 * Chooses the push implementation at runtime: Amazon devices get an AmazonDeviceSpecific, and all
 * other devices get the GCM initializer's result.
 */
package com.pushwoosh.amazon.device;

import com.pushwoosh.amazon.internal.AmazonDeviceChecker;
import com.pushwoosh.internal.specific.DeviceSpecific;
import com.pushwoosh.internal.specific.GcmDeviceSpecificIniter;

public final class DeviceSpecificProvider {
    public static DeviceSpecific getDeviceSpecific() {
        DeviceSpecific specific;

        // The check is repeated on each call, and nothing here caches the result.
        if (AmazonDeviceChecker.isAmazonDevice()) {
            specific = new AmazonDeviceSpecific();
        } else {
            specific = GcmDeviceSpecificIniter.create();
        }

        return specific;
    }
}
