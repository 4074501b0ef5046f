/*
 * Keeps up to eight recent entries, newest first, in a static list stored as a JSON array string
 * under RECIPE_LOGIN_HISTORY. getList loads it once; addSearchItem prepends, trims and saves;
 * clear empties only memory, and the now non-null list blocks any reload.
 */
package com.drarevia.vegan.model.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevia.vegan.util.PreferencesSave;

import java.util.ArrayList;

public class LoginNumberHistory {

	private static ArrayList<String> list = null;
	
	public static ArrayList<String> getList() {
		if(list == null) {
			Gson gson = new Gson();
			String strList = PreferencesSave.getStringParam("RECIPE_LOGIN_HISTORY");
			// An empty or unparsable string leaves list null, so the next call tries again.
			if(!TextUtils.isEmpty(strList)) {
				try {
					list = gson.fromJson(strList, new TypeToken<ArrayList<String>>() {
					}.getType());
				} catch (Exception e) {
				}
			}
		}
		return list;
	}
	
	public static void addSearchItem(String item) {
		if(!TextUtils.isEmpty(item)) {
			// Loads the stored history first, and starts an empty list only when nothing usable
			// was stored.
			if(getList() == null) {
				list = new ArrayList<String>();
			}
			list.add(0, item);
			// Example: a ninth entry makes size 9 and the oldest, at the end, is dropped; repeated
			// items are kept.
			if(list.size() > 8) {
				list.remove(list.size() - 1);
			}
			Gson gson = new Gson();
			String strList = gson.toJson(list);
			PreferencesSave.setStringParam("RECIPE_LOGIN_HISTORY", strList);
		}
	}

	public static void clear() {
		if(list != null) {
			list.clear();
		}
	}
}
