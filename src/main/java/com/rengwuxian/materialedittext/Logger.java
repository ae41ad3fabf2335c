package com.rengwuxian.materialedittext;

import android.util.Log;

public class Logger {

	/**
	 * Every message shares this one tag, so all of them can be filtered together.
	 */
	static final String TAG = "FanLuv";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
