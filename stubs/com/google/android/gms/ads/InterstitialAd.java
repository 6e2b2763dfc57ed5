/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): a full-screen ad that never
 * loads, as there is no ad server, so it is never shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        LoadAdError.noAdServer(adListener);
    }

    /**
     * Always false here, unlike the SDK once an ad has loaded; show does nothing.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
