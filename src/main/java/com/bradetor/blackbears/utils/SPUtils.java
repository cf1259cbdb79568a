/*
 * Stores and reads typed values in the private preferences file named by SP_NAME, choosing the
 * preferences setter or getter from the runtime type of the value or the default. put and getAll
 * share one lazily opened SharedPreferences handle. put also leaves its editor in a static field,
 * which deleteAll reuses.
 */
package com.bradetor.blackbears.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradetor.blackbears.MakerApplication;

import java.util.Map;

public class SPUtils {
	public static final String SP_NAME = "config";
	public static final int SP_MODE = Context.MODE_PRIVATE;
	private static SharedPreferences sp;
	private static SharedPreferences.Editor editor;

	public static void put(String isFirst, String s) {

	}

	/**
	 * Opens the shared handle on first use, then writes with a fresh editor. Integer, Boolean,
	 * Float and Long keep their own types, null is written as a null string, and any other object
	 * is stored as its toString text. commit writes synchronously and returns whether the write
	 * succeeded.
	 */
	public static boolean put(Context context,String key, Object value) {
		if (sp == null) {
			sp = context.getSharedPreferences(SP_NAME, SP_MODE);
		}
		editor = sp.edit();

		if (value == null) {
			editor.putString(key, null);
		} else if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, ((Integer) value).intValue());
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, ((Boolean) value).booleanValue());
		} else if (value instanceof Float) {
			editor.putFloat(key, ((Float) value).floatValue());
		} else if (value instanceof Long) {
			editor.putLong(key, ((Long) value).longValue());
		} else {
			editor.putString(key, value.toString());
		}
		return editor.commit();
	}

	/**
	 * The default's runtime type chooses the getter, so get(ctx, "count", 0) reads an int and
	 * returns an Integer. The default must match the type stored under the key. A null or
	 * other-typed default returns null without reading anything.
	 */
	public static Object get(Context context,String key, Object defaultObject) {
		SharedPreferences sp = context.getSharedPreferences(SP_NAME, SP_MODE);

		if (defaultObject instanceof String) {
			return sp.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer) {
			return Integer.valueOf(sp.getInt(key,
					((Integer) defaultObject).intValue()));
		} else if (defaultObject instanceof Boolean) {
			return Boolean.valueOf(sp.getBoolean(key,
					((Boolean) defaultObject).booleanValue()));
		} else if (defaultObject instanceof Float) {
			return Float.valueOf(sp.getFloat(key,
					((Float) defaultObject).floatValue()));
		} else if (defaultObject instanceof Long) {
			return Long.valueOf(sp.getLong(key,
					((Long) defaultObject).longValue()));
		} else {
			return null;
		}
	}

	public static Map<String, ?> getAll(Context context) {
		if (sp == null) {
			sp = context.getSharedPreferences(SP_NAME, SP_MODE);
		}
		Map<String, ?> all = sp.getAll();
		return all;
	}

	public static boolean clear(Context context) {
		return false;
	}

	/**
	 * Clears through the editor left by the most recent put, or a new one before any put.
	 */
	public static void deleteAll() throws Exception {
		if (editor == null) {
			editor = MakerApplication.getContext().getSharedPreferences(SP_NAME, SP_MODE).edit();
		}
		editor.clear();
		editor.commit();
	}

}
