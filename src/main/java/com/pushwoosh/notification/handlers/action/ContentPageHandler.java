/*
 * Opens a content page by inserting the bundle's content page id into a fixed URL and showing it
 * in WebActivity; a bundle without an id does nothing.
 */
package com.pushwoosh.notification.handlers.action;

import android.os.Bundle;

import com.pushwoosh.inapp.WebActivity;
import com.pushwoosh.internal.platform.AndroidPlatformModule;
import com.pushwoosh.notification.PushBundleData;

class ContentPageHandler implements BundleHandler
{
	@Override
	public void handle(Bundle bundle)
	{
		String contentId = PushBundleData.getContentPageId(bundle);
		if (contentId != null)
		{
			String url = String.format("https://go.pushwoosh.com/content/%s", contentId);
			WebActivity.openUrl(AndroidPlatformModule.getApplicationContext(), url);
		}
	}
}
