/*
 * Holds the custom permission name string under a nested permission class.
 */
package com.norrenia.app;

public final class Manifest
{
	public static final class permission
	{
		public static final String C2D_MESSAGE = "com.norrenia.app.permission.C2D_MESSAGE";
	}
}
