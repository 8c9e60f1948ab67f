package com.pushwoosh.notification;

import android.os.Bundle;

/**
 * Reads the actions of a push payload; each is null when the payload lacks its key.
 */
public final class PushBundleData
{
	public static String getWebPageUrl(Bundle bundle)
	{
		// Only string values count; a key holding another type also gives null.
		return bundle.getString("web_page_url");
	}

	public static String getWebActivityUrl(Bundle bundle)
	{
		return bundle.getString("web_activity_url");
	}

	public static String getContentPageId(Bundle bundle)
	{
		return bundle.getString("content_page_id");
	}
}
