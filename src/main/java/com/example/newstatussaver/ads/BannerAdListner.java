/*
 * Passes the ad SDK's banner-load callback on to a Handler, so the screen that owns that handler
 * reacts on its own looper.
 */
package com.example.newstatussaver.ads;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Tells its handler, with message 121, that the banner has loaded, so the banner's container is
 * shown.
 */
public class BannerAdListner extends AdListener {
    public Context context;
    public Handler handler;

    public BannerAdListner(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onAdLoaded() {
        // The message carries only what = 121 and no ad data, so the handler has to know that
        // code.
        handler.sendEmptyMessage(121);
    }
}
