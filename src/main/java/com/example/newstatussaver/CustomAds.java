/*
 * Plain data holder whose public field names match the JSON keys Gson fills by reflection.
 * Renaming a field changes which key it reads. id has no getter.
 */
package com.example.newstatussaver;

/**
 * One promoted app of the store list, as Gson reads it from the JSON.
 */
public class CustomAds {
    public int id;
    public String name;
    public String pkg;
    public String logo_url;
    public String trend;

    public String getName() {
        return name;
    }

    public String getPkg() {
        return pkg;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public String getTrend() {
        return trend;
    }
}
