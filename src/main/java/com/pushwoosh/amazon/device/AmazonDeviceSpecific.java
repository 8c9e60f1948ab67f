/*
 * Empty DeviceSpecific implementation whose type alone marks this push provider.
 */
package com.pushwoosh.amazon.device;

import com.pushwoosh.internal.specific.DeviceSpecific;

class AmazonDeviceSpecific implements DeviceSpecific {
}
