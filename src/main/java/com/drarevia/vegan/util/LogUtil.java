/*
 * Thin wrappers over Android's Log.v, with a one-argument form that logs under a shared default
 * tag.
 */
package com.drarevia.vegan.util;

import android.util.Log;

public class LogUtil {
	
	/**
	 * Default tag used when no tag is passed.
	 */
	public static final String COMMON_TAG = "common_tag";
	
	public static void v(String tag, String mes)
	{
		Log.v(tag, mes);
	}
	public static void v(String mes)
	{
		v(COMMON_TAG, mes);
	}

}
