package com.pushwoosh.internal.specific;

/**
 * The push provider of the device the app runs on.
 */
public interface DeviceSpecific {
}
