/*
 * Offers three text tools (emoji conversion, fancy styling and repetition), each opening its own
 * activity when its tile is tapped. onClick checks the static SplashActivity.textToolFirstTap
 * flag. When the flag is set, the tap goes through an interstitial helper that may show the shared
 * BannerAndFullAD.interstitialAd before the screen opens; otherwise the screen opens at once. The
 * flag is cleared after any of the three tiles, so only the first such tap after it is set can
 * lead to an ad.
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

import com.example.newstatussaver.Crazy_Style.FancyTextActivity;
import com.example.newstatussaver.R;
import com.example.newstatussaver.SplashActivity;
import com.example.newstatussaver.TextTo_Emoji.Texttoemoji;
import com.example.newstatussaver.Text_Repeater.MainTextRepeater;
import com.example.newstatussaver.ads.BannerAndFullAD;
import com.example.newstatussaver.ads.NativeAdvance;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class TextFragment extends Fragment implements View.OnClickListener{

    public View view;
    public LinearLayout lin_TexttoEmoji,lin_TextStyle,lin_RepeatText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view=inflater.inflate(R.layout.text_fragment,container,false);

        // Runs on every view inflation, before the tiles are bound.
        NativeAdvance.sRefreshAd(getActivity());

        lin_TexttoEmoji=view.findViewById(R.id.lin_TexttoEmoji);
        lin_TextStyle=view.findViewById(R.id.lin_TextStyle);
        lin_RepeatText=view.findViewById(R.id.lin_RepeatText);


        lin_TexttoEmoji.setOnClickListener(this);
        lin_TextStyle.setOnClickListener(this);
        lin_RepeatText.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {

        // Each recognised tile breaks out of the switch instead of returning, so every one of them
        // reaches the flag reset below, whichever path it took.
        switch (view.getId()) {
            case R.id.lin_TexttoEmoji:

                // When textToolFirstTap is true, the ad path is taken instead of opening the screen
                // directly.
                if (!SplashActivity.textToolFirstTap) {
                    goToNextTexttoEmoji();
                } else {
                    showAdmobMiddleInterstitialAdThenTextToEmoji(getActivity());

                }
                break;

            case R.id.lin_TextStyle:
                if (!SplashActivity.textToolFirstTap) {
                    goToNextTextStyle();
                } else {
                    showAdmobMiddleInterstitialAdThenTextStyle(getActivity());

                }
                break;

            case R.id.lin_RepeatText:
                if (!SplashActivity.textToolFirstTap) {
                    goToNextRepeatText();
                } else {
                    showAdmobMiddleInterstitialAdThenRepeatText(getActivity());

                }
                break;

            // Unknown ids return here, so SplashActivity.textToolFirstTap is left untouched.
            default:
                return;

        }
        // The flag is cleared after the helper call returns; the helpers never read it, so this
        // order does not change which screen opens.
        SplashActivity.textToolFirstTap = false;
    }


    /**
     * Launch helpers, one for each tool, shared by the direct path and by the ad-close callbacks
     * below.
     */
    private void goToNextTexttoEmoji() {

        Intent intentPackage = new Intent(getActivity(), Texttoemoji.class);
        startActivity(intentPackage);

    }

    private void goToNextTextStyle() {

        Intent intentPackage = new Intent(getActivity(), FancyTextActivity.class);
        startActivity(intentPackage);

    }

    private void goToNextRepeatText() {

        Intent intentPackage = new Intent(getActivity(), MainTextRepeater.class);
        startActivity(intentPackage);
    }


    /**
     * With network and a loaded ad, it shows the ad and opens the emoji screen when the ad closes.
     * With network but no loaded ad, or with no network, it opens the screen at once.
     */
    public void showAdmobMiddleInterstitialAdThenTextToEmoji(final Context context) {
        try {
            if (BannerAndFullAD.isNetworkAvailable(getActivity())) {

                if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                } else {
                    goToNextTexttoEmoji();
                }
                // Replaces any listener on the static ad, including one set by ChatFragment, so
                // the most recent caller chooses the screen opened on close. The ad is then
                // reloaded for later use.
                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());
                        goToNextTexttoEmoji();

                    }
                });
            } else {
                goToNextTexttoEmoji();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Makes the same decision as the emoji helper, ending at the fancy text screen.
     */
    public void showAdmobMiddleInterstitialAdThenTextStyle(final Context context) {
        try {
            if (BannerAndFullAD.isNetworkAvailable(getActivity())) {
                if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                } else {
                    goToNextTextStyle();
                }
                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());
                        goToNextTextStyle();

                    }
                });
            } else {
                goToNextTextStyle();
            }

        } catch (Exception e) {

        }

    }

    /**
     * Makes the same decision again, ending at the text repeater screen; the three helpers differ
     * only in their launch target.
     */
    public void showAdmobMiddleInterstitialAdThenRepeatText(final Context context) {
        try {
            if (BannerAndFullAD.isNetworkAvailable(getActivity())) {

                if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                } else {
                    goToNextRepeatText();
                }
                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());
                        goToNextRepeatText();

                    }
                });
            } else {
                goToNextRepeatText();
            }
        } catch (Exception e) {

        }
    }

}
