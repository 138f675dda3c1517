/*
 * Static device helpers: an identifier derived from system IDs, opening a URL in a viewing
 * activity, and checking for an installed package. None of them keeps any state.
 */
package com.garrorel.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public final class DeviceUtils {
	public static String getDeviceId(Context context) {
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		// Concatenating with "" turns a null result into the text "null", so hashCode below never
		// meets null.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "";
		androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// The ANDROID_ID hash forms the most significant 64 bits, and the device-id hash shifted
		// left 32 forms the least significant bits.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());

		return deviceUuid.toString();
	}

	public static boolean openBrowser(Context context, String url) {
		boolean result = false;
		try {
			// Any exception, such as no activity able to handle the URI, leaves result false.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
		boolean installed = false;
		try {
			packageManager.getPackageInfo(packageName, 0);
			installed = true;
		} catch (Exception e) {
			installed = false;
		}
		return installed;
	}
}
