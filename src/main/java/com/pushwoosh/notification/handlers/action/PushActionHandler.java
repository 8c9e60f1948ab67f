package com.pushwoosh.notification.handlers.action;

import android.os.Bundle;

import java.util.Iterator;

/**
 * Runs the actions of an opened push. The platform module must be initialised first.
 */
public final class PushActionHandler
{
	public static void handlePush(Bundle pushBundle)
	{
		// A new chain is built for each push. Handlers run in this order and each gets the whole
		// bundle.
		HandlerChain chain = new HandlerChain.Builder()
				.add(new LaunchAppHandler())
				.add(new WebPageHandler())
				.add(new WebActivityHandler())
				.add(new ContentPageHandler())
				.build();

		for (Iterator<BundleHandler> iterator = chain.getIterator(); iterator.hasNext(); )
		{
			iterator.next().handle(pushBundle);
		}
	}
}
