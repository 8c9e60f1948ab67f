/*
 * Checks that the provider follows the manufacturer. Because each call reads the manufacturer
 * afresh, the shadow value can be switched between calls.
 */
package com.pushwoosh.amazon.device;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DeviceSpecificProviderTest {

    @Test
    public void amazonDevicesGetAmazonAndOthersGcm() {
        ShadowBuild.setManufacturer("Amazon");
        // With "Amazon" the provider is AmazonDeviceSpecific.
        assertEquals(AmazonDeviceSpecific.class, DeviceSpecificProvider.getDeviceSpecific().getClass());

        ShadowBuild.setManufacturer("Google");
        // Compared by simple name, since GcmDeviceSpecific is package-private in another package
        // and cannot be named here.
        assertEquals("GcmDeviceSpecific", DeviceSpecificProvider.getDeviceSpecific().getClass().getSimpleName());
    }
}
