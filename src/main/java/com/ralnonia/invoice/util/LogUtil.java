/*
 * Logging entry point whose e method discards its arguments.
 */
package com.ralnonia.invoice.util;

public class LogUtil {


	public static void e(String TAG, String str) {
	}
}
