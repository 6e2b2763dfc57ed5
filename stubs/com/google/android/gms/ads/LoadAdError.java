/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): the error an ad load reports.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * There is no ad server here: tells the listener, on the main thread, that its load failed.
     */
    static void noAdServer(final AdListener listener) {
        if (listener != null) {
            // No request is made; the failure is posted, so it arrives after loadAd returns.
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadAdError(2, "No ad server")));
        }
    }
}
