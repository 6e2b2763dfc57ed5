/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): asks for native ads, which
 * never come, as there is no ad server.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always reports a load failure to the listener, unlike the SDK, which requests an ad.
     */
    public void loadAd(AdRequest request) {
        LoadAdError.noAdServer(adListener);
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
