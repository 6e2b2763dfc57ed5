/*
 * Wraps the "app_store_pref" SharedPreferences file. getString returns "" for a missing key, so
 * callers cannot tell a missing value from a stored empty one. saveClickedApp copies the stored
 * set before adding to it, because the set from getStringSet must not be changed in place. apply
 * writes in the background.
 */
package com.example.newstatussaver;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The app store's preferences: stored strings and the packages of the promoted apps already
 * tapped.
 */
public class PrefManager {
    public static final String PREF_NAME = "app_store_pref";
    public static final String CLICKED_APPS = "clicked_apps";

    public SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return pref.getString(key, "");
    }

    public void setString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public void saveClickedApp(String pkg) {
        Set<String> clickedApps = new HashSet<>(getClickedAppsHistory());
        clickedApps.add(pkg);
        pref.edit().putStringSet(CLICKED_APPS, clickedApps).apply();
    }

    public ArrayList<String> getClickedAppsHistory() {
        // Returns a fresh ArrayList in no fixed order, or an empty list when nothing has been
        // saved.
        return new ArrayList<>(pref.getStringSet(CLICKED_APPS, new HashSet<String>()));
    }
}
