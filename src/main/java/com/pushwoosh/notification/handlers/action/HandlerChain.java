/*
 * Ordered, mutable collection of bundle handlers, filled through its Builder and walked through
 * getIterator in insertion order; duplicates are kept.
 */
package com.pushwoosh.notification.handlers.action;

import android.support.annotation.NonNull;

import com.pushwoosh.internal.chain.Chain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class HandlerChain implements Chain
{
	private final Collection<BundleHandler> handlers;

	private HandlerChain(@NonNull Collection<BundleHandler> handlers)
	{
		// The builder's list is kept, not copied, so adding through the same Builder after build
		// also changes this chain.
		this.handlers = handlers;
	}

	public void add(BundleHandler bundleHandler)
	{
		handlers.add(bundleHandler);
	}

	@Override
	public void addItem(Object bundleHandler)
	{
		// A non-BundleHandler argument throws ClassCastException here and in removeItem.
		add((BundleHandler) bundleHandler);
	}

	public void remove(BundleHandler bundleHandler)
	{
		// Removes only the first equal entry when a handler was added more than once.
		handlers.remove(bundleHandler);
	}

	@Override
	public Iterator<BundleHandler> getIterator()
	{
		return handlers.iterator();
	}

	@Override
	public void removeItem(Object bundleHandler)
	{
		remove((BundleHandler) bundleHandler);
	}

	public static final class Builder
	{
		private final Collection<BundleHandler> handlers = new ArrayList<BundleHandler>();

		public Builder add(BundleHandler bundleHandler)
		{
			handlers.add(bundleHandler);
			return this;
		}

		public HandlerChain build()
		{
			return new HandlerChain(handlers);
		}
	}

}
