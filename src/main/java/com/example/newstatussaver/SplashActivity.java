/*
 * The launch screen, with four tabs. Selecting a tab creates a new fragment for that position and
 * swaps it into container. onCreate loads the interstitial ad first, shows the Status fragment,
 * and then asks for storage permissions if either one is missing. The static flags and counters
 * are shared across the app and not saved anywhere, so they start over with a new process.
 */
package com.example.newstatussaver;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.example.newstatussaver.Fragments.AppStoreFragment;
import com.example.newstatussaver.Fragments.ChatFragment;
import com.example.newstatussaver.Fragments.StatusMainFragment;
import com.example.newstatussaver.Fragments.TextFragment;
import com.example.newstatussaver.ads.BannerAndFullAD;
import com.google.android.material.tabs.TabLayout;

/**
 * The launcher and main screen: tabs Status, Chat, Text and Apps, each swapping its fragment into
 * container. Holds the flags that decide when a tap goes through the interstitial ad.
 */
public class SplashActivity extends AppCompatActivity implements TabLayout.OnTabSelectedListener {

    /**
     * True until the first tap on a text tool, and on Caption or Ascii, which goes through the ad.
     */
    public static boolean textToolFirstTap = true;
    public static boolean chatToolFirstTap = true;

    /**
     * Taps on recent and on saved statuses; the seventh goes through the ad.
     */
    public static int recentStatusTaps = 0;
    public static int savedStatusTaps = 0;

    /**
     * Read and write are requested together, so one request covers both; the request code is 1.
     */
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        BannerAndFullAD.loadAdmobMiddleInterstitialAd(this);

        tabLayout = findViewById(R.id.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("Status"));
        tabLayout.addTab(tabLayout.newTab().setText("Chat"));
        tabLayout.addTab(tabLayout.newTab().setText("Text"));
        tabLayout.addTab(tabLayout.newTab().setText("Apps"));
        tabLayout.addOnTabSelectedListener(this);
        // The first tab added is selected before the listener is registered, so onTabSelected
        // never fires for it and the Status fragment has to be loaded directly here.
        loadFragment(new StatusMainFragment());

        // The loop stops at the first missing permission and requests the whole array once, so
        // only one request is made.
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, 1);
                break;
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Fragment fragment;
        // Positions follow the addTab order above; any other position falls back to Status.
        switch (tab.getPosition()) {
            case 1:
                fragment = new ChatFragment();
                break;
            case 2:
                fragment = new TextFragment();
                break;
            case 3:
                fragment = new AppStoreFragment();
                break;
            default:
                fragment = new StatusMainFragment();
                break;
        }
        loadFragment(fragment);
    }

    /**
     * Unselecting needs no action, because the next selection replaces the fragment.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Tapping the current tab again keeps its fragment rather than rebuilding it.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    private void loadFragment(Fragment fragment) {
        // replace discards the previous fragment, so a tab's screen is created anew each time it
        // is selected.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
