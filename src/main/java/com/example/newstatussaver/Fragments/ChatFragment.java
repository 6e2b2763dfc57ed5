/*
 * Shows a grid of chat tools and starts one activity for each tapped tile. onCreateView inflates
 * the layout and registers this fragment as the click listener for all seven tiles. onClick then
 * maps the clicked view id to a target activity. The Caption and Ascii tiles check the static
 * SplashActivity.chatToolFirstTap flag and may go through the shared
 * BannerAndFullAD.interstitialAd before opening, while the other tiles open at once. Both the flag
 * and the interstitial are static, so their state outlives this fragment and is shared with other
 * screens that use them.
 */
package com.example.newstatussaver.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.example.newstatussaver.AsciiFaces.AsciiFacesMainActivity;
import com.example.newstatussaver.BlankMsg.BlankMag_Activity;
import com.example.newstatussaver.CaptionStatusShare.Caption_Activity;
import com.example.newstatussaver.Chat_Direct.ChatDirectMainActivity;
import com.example.newstatussaver.Chat_Locker.Activity.LockActivity;
import com.example.newstatussaver.Cleaner.CleanMainActivity;
import com.example.newstatussaver.R;
import com.example.newstatussaver.Read_Delete_Msg.ReadDelete_MainActivity;
import com.example.newstatussaver.SplashActivity;
import com.example.newstatussaver.ads.BannerAndFullAD;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class ChatFragment extends Fragment implements View.OnClickListener {

    /**
     * Tile views bound in onCreateView; each one reports its clicks to onClick of this fragment.
     */
    public LinearLayout lin_ReadDel,lin_Cleaner,lin_ChatLock,lin_Caption,lin_Ascii,lin_QuickRply,lin_Blankmsg;
    public View view;

    /**
     * Starts the ascii faces screen from the host activity; called directly on a plain tap and
     * again from the ad-close callback.
     */
    private void goToNextAscii() {
        Intent intentPackage = new Intent(getActivity(), AsciiFacesMainActivity.class);
        startActivity(intentPackage);

    }

    private void goToNextCaption() {
        Intent intentPackage = new Intent(getActivity(), Caption_Activity.class);
        startActivity(intentPackage);
    }


    @Override
    public void onClick(View v) {

        // Cases that break assign this intent and reach the single startActivity at the end, while
        // the Caption and Ascii cases return early because they open their own screen.
        Intent intentPackage = null;
        switch (v.getId()) {

            case R.id.lin_ReadDel:

                intentPackage = new Intent(getActivity(), ReadDelete_MainActivity.class);
                break;

            case R.id.lin_Caption:
                // If chatToolFirstTap is false, the screen opens directly. Otherwise the ad flow
                // runs once and the flag is cleared, so later taps skip the ad until
                // chatToolFirstTap is set true again elsewhere.
                if (!SplashActivity.chatToolFirstTap) {
                    goToNextCaption();
                } else {
                    showAdmobMiddleInterstitialAdThenCaption(getActivity());
                    SplashActivity.chatToolFirstTap = false;
                }
                return;

            case R.id.lin_Blankmsg:

                intentPackage = new Intent(getActivity(), BlankMag_Activity.class);
                break;

            case R.id.lin_QuickRply:
                intentPackage = new Intent(getActivity(), ChatDirectMainActivity.class);
                break;

            case R.id.lin_Ascii:
                if (!SplashActivity.chatToolFirstTap) {
                    goToNextAscii();
                } else {
                    showAdmobMiddleInterstitialAdThenAscii(getActivity());
                    SplashActivity.chatToolFirstTap = false;
                }
                return;

            case R.id.lin_Cleaner:

                intentPackage = new Intent(getActivity(), CleanMainActivity.class);
                break;

            // Any id not matched above falls into this branch together with lin_ChatLock, so an
            // unexpected click source still opens the lock screen.
            case R.id.lin_ChatLock:
            default:

                intentPackage = new Intent(getActivity(), LockActivity.class);
                intentPackage.putExtra("fromService", "myApp");
                break;

        }
        startActivity(intentPackage);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.chat_fragment, container,false);

        lin_ReadDel=view.findViewById(R.id.lin_ReadDel);
        lin_Cleaner=view.findViewById(R.id.lin_Cleaner);
        lin_ChatLock=view.findViewById(R.id.lin_ChatLock);
        lin_Caption=view.findViewById(R.id.lin_Caption);
        lin_Ascii=view.findViewById(R.id.lin_Ascii);
        lin_QuickRply=view.findViewById(R.id.lin_QuickRply);
        lin_Blankmsg=view.findViewById(R.id.lin_Blankmsg);

        lin_ReadDel.setOnClickListener(this);
        lin_Cleaner.setOnClickListener(this);
        lin_ChatLock.setOnClickListener(this);
        lin_Caption.setOnClickListener(this);
        lin_Ascii.setOnClickListener(this);
        lin_QuickRply.setOnClickListener(this);
        lin_Blankmsg.setOnClickListener(this);


        return view;
    }

    /**
     * Opens the caption screen, showing the interstitial first only when the network check passes
     * and the ad is already loaded. If an ad is shown, the screen opens from onAdClosed after the
     * user dismisses it. With no loaded ad, or with no network, the screen opens at once.
     */
    public void showAdmobMiddleInterstitialAdThenCaption(final Context context) {
        try {
            if (BannerAndFullAD.isNetworkAvailable(getActivity())) {

                if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                } else {
                    goToNextCaption();
                }
                // The new listener replaces whatever listener the shared ad had before, so the
                // last method to set it decides which screen opens on close. The ad is reloaded
                // inside onAdClosed so the same instance is ready for a later tap.
                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());
                        goToNextCaption();

                    }
                });
            } else {
                goToNextCaption();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Follows the same decision as the caption helper, but every branch ends at goToNextAscii
     * instead.
     */
    public void showAdmobMiddleInterstitialAdThenAscii(final Context context) {
        try {
            if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                } else {
                    goToNextAscii();
                }
                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());
                        goToNextAscii();

                    }
                });
            } else {
                goToNextAscii();
            }

        } catch (Exception e) {

        }

    }

}
