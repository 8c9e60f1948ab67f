/*
 * Package-private, so other packages get this provider only through GcmDeviceSpecificIniter.
 */
package com.pushwoosh.internal.specific;

class GcmDeviceSpecific implements DeviceSpecific {
}
