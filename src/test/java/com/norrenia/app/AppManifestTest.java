/*
 * Checks under Robolectric that the app manifest declares exactly one permission, and that it is
 * the C2D_MESSAGE name from the app's generated Manifest class.
 */
package com.norrenia.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppManifestTest {

    @Test
    public void appDeclaresTheC2dMessagePermissionItNames() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Pins the package, since the permission name is built from it.
        assertEquals("com.norrenia.app", context.getPackageName());

        // GET_PERMISSIONS is needed, or info.permissions stays null.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Exactly one declared permission, so any extra or missing entry fails here.
        assertEquals(1, info.permissions.length);
        assertEquals(Manifest.permission.C2D_MESSAGE, info.permissions[0].name);
    }
}
