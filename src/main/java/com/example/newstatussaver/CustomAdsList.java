/*
 * Gson fills customAdsList from the JSON "list" array through SerializedName and reads sort_type
 * by field name. Missing keys leave null.
 */
package com.example.newstatussaver;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The store list JSON: its sort type and the promoted apps under "list".
 */
public class CustomAdsList {
    public String sort_type;

    @SerializedName("list")
    public ArrayList<CustomAds> customAdsList;

    public ArrayList<CustomAds> getCustomAdsList() {
        return customAdsList;
    }
}
