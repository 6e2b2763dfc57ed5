/*
 * Static ad settings shared across the app: AdMob app and unit ids, the bounds and running count
 * used by BannerAndFullAD.loadFullADByCounter, and a stored "fulladspriority" flag.
 */
package com.example.newstatussaver.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public class CC {

    public static final String ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000";
    public static final String admobNative = "ca-app-pub-0000000000000000/0000000004";

    /**
     * Unlike the two final ids above, these unit ids are not final and can be reassigned at
     * runtime.
     */
    public static String admobBanner = "ca-app-pub-0000000000000000/0000000001";
    public static String admobInterstitialForMiddle = "ca-app-pub-0000000000000000/0000000002";
    public static String admobInterstitialForExit = "ca-app-pub-0000000000000000/0000000002";
    public static String admobInterstitialForSplash = "ca-app-pub-0000000000000000/0000000003";

    public final static String ADSPREF = "AdChangesGallery";

    /**
     * The lower and upper bounds of the random draw in loadFullADByCounter.
     */
    public static int minBig = 5;
    public static int maxBig = 7;
    public static int counter = 6;

    public static int counterMp4Gif = 0;

    /**
     * Incremented and reset by BannerAndFullAD.loadFullADByCounter.
     */
    public static int startAd = 0;

    /**
     * Mode 0 is MODE_PRIVATE. The flag is true until it has been stored.
     */
    public static boolean getAdPrefData(Context mContext) {
        return mContext.getSharedPreferences(ADSPREF, 0).getBoolean("fulladspriority", true);
    }

    /**
     * Both ends are included. For example, 5 and 7 give nextInt(3) + 5, which is 5, 6 or 7. If max
     * is less than min, nextInt throws IllegalArgumentException.
     */
    public static int randInt(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * A null val throws NullPointerException when unboxed. apply writes to disk in the background.
     */
    public static void setAdPrefData(Context mContext, Boolean val) {


        SharedPreferences.Editor editor = mContext.getSharedPreferences(ADSPREF, 0).edit();
        editor.putBoolean("fulladspriority", val);

        editor.apply();

    }
}
