/*
 * Keeps recent recipe search terms, newest first and at most eight, in a static cached list. The
 * list is saved as JSON through PreferencesSave on every change. getList loads the saved JSON on
 * first use, and addSearchItem and clear write it back.
 */
package com.drarevia.vegan.model.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevia.vegan.util.PreferencesSave;

import java.util.ArrayList;

public class RecipeSearchHistory {
    static private ArrayList<String> list = null;

    static public ArrayList<String> getList() {
        if (list == null) {
            Gson gson = new Gson();
            String strList = PreferencesSave.getStringParam("RECIPE_SEARCH_HISTORY");
            // Nothing is saved yet, so it returns null and leaves the cache null; the next call
            // reads preferences again.
            if (TextUtils.isEmpty(strList)) return list;
            try {
                // JSON that cannot be parsed is swallowed, leaving the list null.
                list = gson.fromJson(strList, new TypeToken<ArrayList<String>>() {
                }.getType());
            }catch (Exception e){
            }
        }
        return list;
    }

    static public void addSearchItem(String item) {
        if (TextUtils.isEmpty(item))
            return;
        if (getList() == null) {
            list = new ArrayList<String>();
        }
        // Duplicates are not removed, so a repeated term appears again at the front.
        list.add(0,item);
        if (list.size()>8){
            list.remove(list.size()-1);
        }
        Gson gson = new Gson();
        String strList = gson.toJson(list);
        PreferencesSave.setStringParam("RECIPE_SEARCH_HISTORY",strList);
    }



    public static void clear() {
        if (list!=null){
            list.clear();
        }
        PreferencesSave.setStringParam("RECIPE_SEARCH_HISTORY",new Gson().toJson(new ArrayList<String>()));
    }
}
