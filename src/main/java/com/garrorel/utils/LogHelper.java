package com.garrorel.utils;

import android.util.Log;

/**
 * Logs the messages joined into one line, so callers can pass values without concatenating.
 */
public class LogHelper {

	public static void i(String tag, Object... messages) {
		Log.i(tag, join(messages));
	}

	public static void d(String tag, Object... messages) {
		Log.d(tag, join(messages));
	}

	public static void w(String tag, Object... messages) {
		Log.w(tag, join(messages));
	}

	public static void e(String tag, Object... messages) {
		Log.e(tag, join(messages));
	}

	private static String join(Object... messages) {
		StringBuilder sb = new StringBuilder();
		if (messages != null) {
			for (Object message : messages) {
				sb.append(message);
			}
		}
		return sb.toString();
	}
}
