/*
 * Public factory that gives other packages a new GcmDeviceSpecific on each call.
 */
package com.pushwoosh.internal.specific;

public final class GcmDeviceSpecificIniter {
    public static DeviceSpecific create() {
        return new GcmDeviceSpecific();
    }
}
