/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): a banner view that stays empty,
 * as there is no ad server to fill it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always reports a failed load and stays empty, where the SDK fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
        LoadAdError.noAdServer(adListener);
    }

    public boolean isLoading() {
        return false;
    }
}
