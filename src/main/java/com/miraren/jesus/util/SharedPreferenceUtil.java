package com.miraren.jesus.util;

import android.content.Context;

/**
 * Stores and reads plain string values in the Constants.SP_NAME preference file.
 */
public class SharedPreferenceUtil {

	public static void saveStringInSP(Context context, String key, String value) {
		// commit writes before it returns, so a read right after this call sees the value.
		context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}

	/**
	 * Gives null when nothing is stored under the key.
	 */
	public static String getStringFromSP(Context context, String key) {
		return context.getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE)
				.getString(key, null);
	}
}
