/*
 * Stores and reads the search history as one string under a single key in a private preferences
 * file, using the application instance as context.
 */
package com.alnonor.shht.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnonor.shht.App;

public class SearchShdPrefUtil {
    //名称
    private static final String SharePreferenceName = "SearchSharedPreference";
    private static final String history = "search_history";

    public static String readSearchHistory() {
        Context ctx = App.getInstance();
        SharedPreferences sp = ctx.getSharedPreferences(
                SharePreferenceName,
                Context.MODE_PRIVATE);
        // An empty JSON array is returned when nothing has been saved.
        return sp.getString(history, "[]");
    }


    public static void saveSearchHistory(String history_json) {
        Context ctx = App.getInstance();
        SharedPreferences sp = ctx.getSharedPreferences(
                SharePreferenceName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putString(history, history_json);
        // commit writes synchronously, and its boolean result is ignored.
        editor.commit();
    }
}
