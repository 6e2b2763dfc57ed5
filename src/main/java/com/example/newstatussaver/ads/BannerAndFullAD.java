/*
 * Static helpers for AdMob ads. The interstitial loaders keep one static ad each and request a new
 * one only when online and when none is loaded. The banner loaders put a new AdView into a
 * container and make the container visible when a Handler gets message 121. loadFullADByCounter
 * uses the shared counter in CC to decide when a full-screen ad is due, and
 * showAdmobMiddleInterstitialAdMob shows the middle ad and then reloads it after it closes. Every
 * helper swallows its own exceptions.
 */
package com.example.newstatussaver.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;

public class BannerAndFullAD extends AdListener {

    /**
     * These fields are shared by all callers, and each banner load replaces adView and
     * bannerHandler.
     */
    public static AdView adView;
    public static Handler bannerHandler;
    public static InterstitialAd interstitialAd;
    public static InterstitialAd interstitialAdForExit;

    public static boolean isNetworkAvailable(Context context)
    {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    public static void loadAdmobExitInterstitialAd(Context mContext)
    {
        try
        {
            // A loaded exit ad is kept and not replaced. Offline calls do nothing.
            if (isNetworkAvailable(mContext) && ( interstitialAdForExit == null || ! interstitialAdForExit.isLoaded()))
            {
                interstitialAdForExit = new InterstitialAd(mContext);
                interstitialAdForExit.setAdUnitId(CC.admobInterstitialForExit);
                interstitialAdForExit.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception unused)
        {
        }
    }

    public static void loadAdmobMiddleInterstitialAd(Context mContext)
    {
        try
        {
            if (isNetworkAvailable(mContext) && (interstitialAd == null || ! interstitialAd.isLoaded()))
            {
                interstitialAd = new InterstitialAd(mContext);
                interstitialAd.setAdUnitId(CC.admobInterstitialForMiddle);
                interstitialAd.loadAd(new AdRequest.Builder().build());
                // Loading is asynchronous, so this logs the state right after the request, not the
                // outcome.
                Log.e("Admob--full",""+interstitialAd.isLoaded());
            }
        } catch (Exception unused)
        {
        }
    }

    public static void loadBannerAd(FrameLayout adContainer, Context mContext) {
        try
        {
            // Handler() binds to the calling thread's Looper. On a thread without a Looper it
            // throws, and the catch ends the method.
            bannerHandler = new Handler(new Handler.Callback()
            {
                @Override
                public boolean handleMessage(Message message)
                {
                    if (message.what == 121) {
                        adContainer.setVisibility(View.VISIBLE);
                    }
                    // Returning false also passes the message on to the Handler's own
                    // handleMessage.
                    return false;
                }
            });
            adView = new AdView(mContext);
            adView.setAdUnitId(CC.admobBanner);
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdListener(new BannerAdListner(mContext, bannerHandler));
            // The ad is wrapped to its size and centred horizontally in the container.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            adContainer.addView(adView, layoutParams);


            // AdView holds one listener, so this logging listener replaces the one set above and
            // is a BannerAdListner itself, still showing the container once the ad loads.
            adView.setAdListener(new BannerAdListner(mContext, bannerHandler)
            {
                @Override
                public void onAdLoaded()
                {
                    super.onAdLoaded();
                    Log.e("Admob---banner", "onAdLoaded");
                }

                @Override
                public void onAdOpened()
                {
                }

                @Override
                public void onAdClicked()
                {
                }

                @Override
                public void onAdClosed()
                {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError)
                {
                    Log.e("Admob---banner", "onAdFailedToLoad");
                }

                @Override
                public void onAdLeftApplication() {
                }
            });
            // The load is requested after the final listener is set, so its callbacks reach that
            // listener.
            adView.loadAd(new AdRequest.Builder().build());
            Log.e("Admob--banner", adView.isLoading() + "");
        } catch (Exception unused) {
        }
    }

    /**
     * Medium-rectangle variant. Its handler is kept both locally and in the static field
     * bannerHandler.
     */
    public static void loadBannerAdfull(FrameLayout adContainer, Context mContext)
    {
        try
        {
            Handler handler = new Handler(new Handler.Callback()
            {
                @Override
                public boolean handleMessage(Message message)
                {
                    if (message.what == 121) {
                        adContainer.setVisibility(View.VISIBLE);
                    }
                    return false;
                }
            });
            bannerHandler = handler;
            adView = new AdView(mContext);

            adView.setAdUnitId(CC.admobBanner);
            adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            // This variant keeps the first listener, without the logging overrides.
            adView.setAdListener(new BannerAdListner(mContext, handler));
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
            adContainer.addView(adView, layoutParams);
            adView.loadAd(new AdRequest.Builder().build());
        }
        catch(Exception unused)
        {
        }
    }

    /**
     * Each call adds one to CC.startAd. The call returns true and resets the counter when the
     * count equals maxBig or a random value drawn fresh from minBig to maxBig. With the defaults 5
     * and 7, counts 1 to 4 give false, count 5 or 6 gives true one time in three, and count 7
     * gives true.
     */
    public static boolean loadFullADByCounter(Context mContext)
    {
        CC.startAd++;
        if (CC.startAd != CC.maxBig && CC.startAd != CC.randInt(CC.minBig, CC.maxBig))
        {
            return false;
        }
        CC.startAd = 0;
        return true;
    }

    public static void showAdmobMiddleInterstitialAdMob(Context mContext)
    {
        try
        {
            // The ad is shown only if one has finished loading.
            if (interstitialAd != null && interstitialAd.isLoaded())
            {
                interstitialAd.show();
            }
            // The listener reloads after a close, so the next show has a fresh ad. When
            // interstitialAd is null, this call throws and the catch ends the method.
            interstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdClosed()
                {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        } catch (Exception unused)
        {
        }
    }

    /**
     * This class's own callbacks are empty. The static helpers attach separate listener objects.
     */
    @Override
    public void onAdLoaded()
    {
    }

    @Override
    public void onAdFailedToLoad(int i)
    {
    }

    @Override
    public void onAdOpened()
    {
    }

    @Override
    public void onAdLeftApplication()
    {
    }

    @Override
    public void onAdClosed()
    {
    }
}
