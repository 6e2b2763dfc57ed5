/*
 * Each call checks connectivity, builds a fresh loader for the CC.admobNative unit and sends one
 * request. Nothing is kept between calls, and failures only reach the log.
 */
package com.example.newstatussaver.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Asks AdMob for a native ad when the device is online.
 */
public class NativeAdvance {

    public static void sRefreshAd(Activity activity) {
        // When offline it returns before any loader exists, so nothing is requested and nothing is
        // logged.
        if (!BannerAndFullAD.isNetworkAvailable(activity)) {
            return;
        }
        AdLoader adLoader = new AdLoader.Builder(activity, CC.admobNative)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Logs a fixed text under this tag; the LoadAdError details are not
                        // written.
                        Log.e("Admob---native", "onAdFailedToLoad");
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
