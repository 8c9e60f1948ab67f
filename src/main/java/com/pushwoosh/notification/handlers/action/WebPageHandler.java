/*
 * Opens the bundle's web page URL in WebActivity using the application context captured at
 * construction; a bundle without that URL does nothing.
 */
package com.pushwoosh.notification.handlers.action;

import android.content.Context;
import android.os.Bundle;

import com.pushwoosh.inapp.WebActivity;
import com.pushwoosh.internal.platform.AndroidPlatformModule;
import com.pushwoosh.notification.PushBundleData;

class WebPageHandler implements BundleHandler
{
	private final Context context = AndroidPlatformModule.getApplicationContext();

	@Override
	public void handle(Bundle bundle)
	{
		String webPageUrl = PushBundleData.getWebPageUrl(bundle);

		if (webPageUrl != null)
		{
			WebActivity.openUrl(context, webPageUrl);
		}
	}
}
