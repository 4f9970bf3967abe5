/*
 * Stand-in for Google's GCM client library (push registration), so that Loading runs here.
 * No push service is reached, so no registration id is ever delivered: getRegistrationId answers "".
 */
package com.google.android.gcm;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public final class GCMRegistrar {

	public static void checkDevice(Context context) {
	}

	public static void checkManifest(Context context) {
	}

	public static String getRegistrationId(Context context) {
		return "";
	}

	public static void register(Context context, String... senderIds) {
		Log.i("GCMRegistrar", "registration asked for " + Arrays.toString(senderIds) + "; no push service is reached here");
	}
}
