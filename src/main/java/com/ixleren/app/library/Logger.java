package com.ixleren.app.library;

import android.util.Log;

import com.google.gson.Gson;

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

	/**
	 * Logs an object as JSON under the given label.
	 */
	public static void json(String tag, Object obj) {
		Log.d(TAG, tag + " : " + new Gson().toJson(obj));
	}
}
