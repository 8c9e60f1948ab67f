/*
 * Launches the app whose package name sits under the launch key; if no launch intent is found or
 * any step throws, nothing starts.
 */
package com.pushwoosh.notification.handlers.action;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.pushwoosh.internal.platform.AndroidPlatformModule;

class LaunchAppHandler implements BundleHandler
{
	@Override
	public void handle(Bundle bundle)
	{
		String packageName = (String) bundle.get("launch");

		if (packageName != null)
		{
			Intent intent = null;

			try
			{
				PackageManager manager = AndroidPlatformModule.getManagerProvider().getPackageManager();
				intent = manager.getLaunchIntentForPackage(packageName);
				// A null launch intent makes this throw, which is caught below and leaves intent
				// null; NEW_TASK is needed because the start comes from the application context.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			catch (Exception e)
			{
			}

			if (intent != null)
			{
				Context context = AndroidPlatformModule.getApplicationContext();
				context.startActivity(intent);
			}
		}
	}
}
