/*
 * Single-method contract for acting on a push notification's data bundle.
 */
package com.pushwoosh.notification.handlers.action;

import android.os.Bundle;

public interface BundleHandler
{
	void handle(Bundle bundle);
}
