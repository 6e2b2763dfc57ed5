/*
 * Tests the store tab at position 3: which apps land in its New and Hot lists, how a JSON list
 * saved under STORE_ADS_KEY replaces the built-in one, and what tapping an app does. Lists are
 * compared as sets of names because their order is not asserted. Tapping must record the package
 * in PrefManager's click history, and that history has to survive reopening the tab.
 */
package com.example.newstatussaver.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import com.example.newstatussaver.AppTest;
import com.example.newstatussaver.CustomAds;
import com.example.newstatussaver.PrefManager;
import com.example.newstatussaver.R;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class AppStoreTest extends AppTest {

    private AppStoreFragment openStore() {
        AppStoreFragment store = (AppStoreFragment) openTab(3);
        // The extra idle lets work the fragment posts while it is created finish before the lists
        // are read.
        idle();
        return store;
    }

    /**
     * A TreeSet makes the comparison ignore order and duplicates.
     */
    private static TreeSet<String> names(List<CustomAds> apps) {
        TreeSet<String> names = new TreeSet<>();
        for (CustomAds app : apps) {
            names.add(app.getName());
        }
        return names;
    }

    /**
     * Builds one entry with an empty logo_url; name and pkg go in unescaped, so they must not
     * contain quotes.
     */
    private static String app(String name, String pkg, String trend) {
        return "{\"id\": 1, \"name\": \"" + name + "\", \"pkg\": \"" + pkg + "\", \"logo_url\": \"\", \"trend\": \"" + trend + "\"}";
    }

    @Test
    public void builtInListShowsInNewAndHotByTrend() {
        AppStoreFragment store = openStore();
        assertEquals(new TreeSet<>(List.of("Filmize™- 3D Photo Video Maker", "Learn to Draw")), names(store.newAppsLists));
        assertEquals(new TreeSet<>(List.of("Brain Test")), names(store.popularAppsLists));
        assertEquals(2, store.recyclerNewApps.getAdapter().getItemCount());
        assertEquals(1, store.recyclerPopularApps.getAdapter().getItemCount());
    }

    @Test
    public void storedListReplacesTheBuiltInOneLeavingOutInstalledAndOtherTrends() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.installed.app";
        shadowOf(app.getPackageManager()).installPackage(installed);
        // Worked example: Plain has no trend and is left out; Fresh's "NEW" in capitals still
        // counts as new; Mine is Hot but its package is installed, so it is dropped; Older's "Old"
        // fits neither list. The result is New = {Fresh} and an empty Hot list.
        new PrefManager(app).setString(AppStoreFragment.STORE_ADS_KEY, "{\"sort_type\": \"desc\", \"list\": ["
                + "{\"id\": 4, \"name\": \"Plain\", \"pkg\": \"com.plain.app\"},"
                + app("Fresh", "com.fresh.app", "NEW") + "," + app("Mine", "com.installed.app", "Hot") + ","
                + app("Older", "com.older.app", "Old") + "]}");

        AppStoreFragment store = openStore();
        assertEquals(new TreeSet<>(List.of("Fresh")), names(store.newAppsLists));
        assertEquals(new ArrayList<>(), store.popularAppsLists);

        // Both a whitespace-only value and truncated JSON fall back on the built-in list, whose
        // only Hot app is Brain Test.
        new PrefManager(app).setString(AppStoreFragment.STORE_ADS_KEY, "  ");
        assertEquals(new TreeSet<>(List.of("Brain Test")), names(openStore().popularAppsLists));
        new PrefManager(app).setString(AppStoreFragment.STORE_ADS_KEY, "{\"list\": [");
        assertEquals(new TreeSet<>(List.of("Brain Test")), names(openStore().popularAppsLists));
    }

    @Test
    public void leavingTheStoreBeforeItsFetchEndsKeepsTheAppRunning() {
        openTab(2);
        // Selects the store and leaves it again before any idle, so its fetch is still pending;
        // the app must keep running and end on StatusMainFragment.
        splash.tabLayout.getTabAt(3).select();
        splash.tabLayout.getTabAt(0).select();
        idle();
        assertTrue(splash.getSupportFragmentManager().findFragmentById(R.id.container) instanceof StatusMainFragment);
    }

    @Test
    public void tapOpensTheStoreOnceAndHidesTheLabelForGood() {
        AppStoreFragment store = openStore();
        // Runs main-thread tasks delayed by up to two seconds before the first row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String pkg = store.newAppsLists.get(0).getPkg();
        row(store.recyclerNewApps, 0).findViewById(R.id.lnr_main).performClick();

        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + pkg, market.getDataString());
        assertTrue(new PrefManager(app).getClickedAppsHistory().contains(pkg));
        assertEquals(View.GONE, row(store.recyclerNewApps, 0).findViewById(R.id.tv_lblAd).getVisibility());

        row(store.recyclerNewApps, 0).findViewById(R.id.lnr_main).performClick();
        // A second tap on the same row starts nothing, so each app opens the store at most once.
        assertNull(shadowOf(app).getNextStartedActivity());

        store = openStore();
        // The reopened fragment may put the clicked app first or second, so its position is found
        // by package; the label stays hidden only for the clicked app.
        int position = store.newAppsLists.get(0).getPkg().equals(pkg) ? 0 : 1;
        assertEquals(View.GONE, row(store.recyclerNewApps, position).findViewById(R.id.tv_lblAd).getVisibility());
        assertEquals(View.VISIBLE, row(store.recyclerNewApps, 1 - position).findViewById(R.id.tv_lblAd).getVisibility());
    }
}
