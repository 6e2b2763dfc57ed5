/*
 * Builds a two-grid store screen of promoted apps, one grid for entries tagged new and one for
 * hot, from a JSON list. onCreateView first parses the list cached in PrefManager, or the built-in
 * default, then starts a Remote Config fetch; after a successful fetch and activation,
 * checkForUpdate caches the fetched string and reparses it, while a failed fetch just redraws the
 * current list. Each parse ends in resetOtherData, which drops installed apps, splits by trend,
 * shuffles and installs fresh adapters. Tapping a tile opens its store page and records the
 * package so its trend label is hidden afterwards.
 */
package com.example.newstatussaver.Fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.newstatussaver.CustomAds;
import com.example.newstatussaver.CustomAdsList;
import com.example.newstatussaver.PrefManager;
import com.example.newstatussaver.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class AppStoreFragment extends Fragment {

    /**
     * Key used both for the Remote Config parameter and for the PrefManager entry that caches its
     * value.
     */
    public static final String STORE_ADS_KEY = "store_ads_update";
    public FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    public String customAppsString = "";
    public ArrayList<CustomAds> storeAppsLists = new ArrayList<>();
    public ArrayList<CustomAds> newAppsLists = new ArrayList<>();
    public ArrayList<CustomAds> popularAppsLists = new ArrayList<>();
    public HashMap<String, Object> firebaseDefaultMap;
    public RecyclerView recyclerNewApps, recyclerPopularApps;
    public View view;
    /**
     * Packages the user has tapped, loaded from PrefManager in onCreateView and extended on each
     * tap; bound rows hide their trend label when their package is in here.
     */
    public final ArrayList<String> alreadyClickedAppsList = new ArrayList<>();
    public PrefManager prefManager;

    /**
     * Runs after activation whatever its result; the fetched string, even an empty one, overwrites
     * the cached copy, and getCustAdsList then falls back to the default list when it is blank.
     */
    private void checkForUpdate() {

        String latestAppsStr = mFirebaseRemoteConfig.getString(STORE_ADS_KEY);
        Log.e("===", "latestAppsStr: " + latestAppsStr);
        if (prefManager != null) {
            Log.e("=11==", "latestAppsStr: " + latestAppsStr);
            prefManager.setString(STORE_ADS_KEY, latestAppsStr);
        }

        getCustAdsList();
    }



    /**
     * Built-in JSON used when the cache is blank or unparseable: three entries with id, name, pkg,
     * logo_url and trend, two with trend New and one Hot.
     */
    public static String getDefaultStoreAds() {
        return "{\n" +
                "  \"sort_type\": \"desc\",\n" +
                "  \"list\": [\n" +
                "    {\n" +
                "      \"id\": 1,\n" +
                "      \"name\": \"Filmize™- 3D Photo Video Maker\",\n" +
                "      \"pkg\": \"com.filmize.threedvideoeditor\",\n" +
                "      \"logo_url\": \"https://lh3.googleusercontent.com/fZkPFjy59brxs7O2iqPFmJyru-Q_VJO8OLLC-eQwWntqo9laLZrTIgeByAP7FxbwM_8=s180-rw\",\n" +
                "      \"trend\": \"New\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 2,\n" +
                "      \"name\": \"Learn to Draw\",\n" +
                "      \"pkg\": \"com.freekidspainting.glowcoloringapp\",\n" +
                "      \"logo_url\": \"https://lh3.googleusercontent.com/x4_JzJz8MbGi5FOoUkzBkjtjXlK719Md8lbpc-WoCp5JD9XselK7BCBtpQrTUpK69DU=s180-rw\",\n" +
                "      \"trend\": \"New\"\n" +
                "    },\n" +
                "    {\n" +
                "      \"id\": 3,\n" +
                "      \"name\": \"Brain Test\",\n" +
                "      \"pkg\": \"com.mindpuzzle.braintest.quiz\",\n" +
                "      \"logo_url\": \"https://lh3.googleusercontent.com/JZnV_YG8qET3S5AtegjXPmTh53KUOw5uMOGCZSUqv5R31eRUp8PwRKNFtMAyAP1aT6Y=s180-rw\",\n" +
                "      \"trend\": \"Hot\"\n" +
                "    }\n" +
                "  ]\n" +
                "}";
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package the PackageManager does not know,
     * which is turned into false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the market: URI for the package and falls back to the web store page when no app
     * handles market:. A null or blank name does nothing. A failure of the fallback itself is not
     * caught by the catch beside it but by the outer one, so it is only printed.
     */
    public static void openThis(Context context, String packagename) {
        try {
            if (packagename != null && !packagename.trim().isEmpty()) {
                Uri marketUri = Uri.parse("market://details?id=" + packagename);
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    context.startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Filters out installed apps, then splits the rest by trend, ignoring case. An entry whose
     * trend is missing or neither "new" nor "hot" appears in no grid. Both lists are shuffled, so
     * order changes on each load. Nothing is done once the screen has been left.
     */
    private void resetOtherData() {
        if (getActivity() == null) {
            return;
        }
        // Example: with [A installed, B, C], A is removed at index 0 and apps goes to -1 and then
        // 0, so B is checked next instead of being skipped.
        for (int apps = 0; apps < storeAppsLists.size(); apps++) {
            if (isPackageInstalled(getActivity(), storeAppsLists.get(apps).getPkg())) {
                storeAppsLists.remove(storeAppsLists.get(apps));
                // the next item has shifted into this index
                apps--;
            }
        }
        // Cleared here because this method runs after every parse and again on a failed fetch;
        // without it entries would repeat in the grids.
        newAppsLists.clear();
        popularAppsLists.clear();
        for (int apps = 0; apps < storeAppsLists.size(); apps++) {
            if ("new".equalsIgnoreCase(storeAppsLists.get(apps).getTrend())) {
                newAppsLists.add(storeAppsLists.get(apps));
            } else if ("hot".equalsIgnoreCase(storeAppsLists.get(apps).getTrend())) {
                popularAppsLists.add(storeAppsLists.get(apps));
            }
        }
        Collections.shuffle(newAppsLists, new Random());
        Collections.shuffle(popularAppsLists, new Random());
        setNewApps();
        setPopularApps();
    }

    private void setNewApps() {


        // Three columns; a new manager and adapter are set on each call, replacing the previous
        // ones rather than updating them.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerNewApps.setLayoutManager(layoutManager);
        AppsAdapter appsAdapter = new AppsAdapter(getActivity(), newAppsLists);
        recyclerNewApps.setAdapter(appsAdapter);

    }

    private void setPopularApps() {

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerPopularApps.setLayoutManager(layoutManager);
        AppsAdapter appsAdapter = new AppsAdapter(getActivity(), popularAppsLists);
        recyclerPopularApps.setAdapter(appsAdapter);

    }

    /*===========for Remote Config ============*/
    private void setUpRemoteConfig() {
        // The empty-string default makes getString return "" until a fetched value is activated,
        // which getCustAdsList treats as blank.
        firebaseDefaultMap = new HashMap<>();
        firebaseDefaultMap.put(STORE_ADS_KEY, "");
        mFirebaseRemoteConfig.setDefaultsAsync(firebaseDefaultMap);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        customAppsString = mFirebaseRemoteConfig.getString(STORE_ADS_KEY);

        // The listener runs later on completion; by then onCreateView has already drawn the cached
        // or default list, so this only refreshes it.
        mFirebaseRemoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    // Once the config is successfully fetched it must be activated before newly fetched
                    // values are returned, so the list is read when activation completes.
                    mFirebaseRemoteConfig.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            checkForUpdate();
                        }
                    });
                } else {
                    // On failure the list already parsed is filtered and shown again, and nothing
                    // is written to the cache.
                    resetOtherData();
                }
            }
        });
    }

    public void getCustAdsList() {
        // Needs prefManager set first. Malformed JSON falls back to the built-in list too.
        String customAdsMoreData = prefManager.getString(STORE_ADS_KEY);

        // Example: a first launch with no cached value, or an empty remote value, reaches this
        // branch and shows the three built-in entries.
        if (customAdsMoreData == null || customAdsMoreData.trim().isEmpty()) {
            customAdsMoreData = getDefaultStoreAds();
        }
        Gson gson = new Gson();
        CustomAdsList customAdsList;
        try {
            customAdsList = gson.fromJson(customAdsMoreData, CustomAdsList.class); // Gson converts JSON string to java object.
        } catch (JsonSyntaxException e) {
            customAdsList = gson.fromJson(getDefaultStoreAds(), CustomAdsList.class);
        }
        // If Gson yields null, e.g. for the JSON literal null, or the list field is absent, the
        // grids are left as they were.
        if (customAdsList != null && customAdsList.getCustomAdsList() != null) {
            storeAppsLists.clear();
            storeAppsLists.addAll(customAdsList.getCustomAdsList());
            resetOtherData();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.appstore_fragment, container, false);
        // PrefManager must exist before getCustAdsList runs, since that call reads from it
        // directly.
        prefManager = new PrefManager(getContext());
        try {

            recyclerNewApps = view.findViewById(R.id.recycler_newApps);
            recyclerPopularApps = view.findViewById(R.id.recycler_popularApps);


            // The cached list is shown synchronously first; setUpRemoteConfig may replace it when
            // its fetch completes.
            getCustAdsList();
            setUpRemoteConfig();
            alreadyClickedAppsList.clear();
            alreadyClickedAppsList.addAll(prefManager.getClickedAppsHistory());

        } catch (Exception e) {
            e.printStackTrace();
        }


        return view;
    }

    /**
     * Binds one grid from a list owned by the fragment; the adapter holds that list's reference
     * and reads the fragment's prefManager and alreadyClickedAppsList.
     */
    public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {
        /**
         * Shared by all tiles in this grid, so a tap within 1000 ms of the last accepted one is
         * ignored; e.g. taps at 5000 and 5600 ms open the store only once.
         */
        public long mLastClickTime = 0;
        public Context mContext;
        public ArrayList<CustomAds> appsList;

        public AppsAdapter(Context mContext, ArrayList<CustomAds> appsList) {
            this.mContext = mContext;
            this.appsList = appsList;
        }

        @Override
        public int getItemCount() {
            return appsList.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            try {

                final CustomAds model = appsList.get(position);

                if (model != null) {
                    holder.tv_title.setText("" + model.getName());
                    // Glide loads the logo from its URL and shows the placeholder drawable
                    // meanwhile.
                    Glide.with(mContext)
                            .load(model.getLogo_url())
                            .apply(new RequestOptions())
                            .placeholder(R.drawable.ic_logo_mp)
                            .into(holder.iv_logo);
                    // The label shows the trend text only for a non-blank trend whose package has
                    // not been tapped; both branches set visibility because holders are reused for
                    // other entries.
                    if (model.getTrend() != null && !model.getTrend().trim().isEmpty()) {

                        if (alreadyClickedAppsList != null && alreadyClickedAppsList.size() > 0 &&
                                alreadyClickedAppsList.contains(model.getPkg())) {
                            holder.tv_lblAd.setVisibility(View.GONE);
                        } else {
                            holder.tv_lblAd.setVisibility(View.VISIBLE);
                            holder.tv_lblAd.setText("" + model.getTrend());
                        }
                    } else {
                        holder.tv_lblAd.setVisibility(View.GONE);
                    }
                    holder.lnr_main.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // mis-clicking prevention, using threshold of 1000 ms
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                return;
                            }
                            // The time is recorded before opening the store, so a quick second tap
                            // is dropped even while the first is still starting an activity.
                            mLastClickTime = SystemClock.elapsedRealtime();


                            openThis(getActivity(), model.getPkg());
                            if (prefManager != null) {
                                // The tap is saved to PrefManager and added to the in-memory list,
                                // then this grid rebinds so the tile's label disappears at once; a
                                // repeated tap adds the package again.
                                prefManager.saveClickedApp(model.getPkg());
                                alreadyClickedAppsList.add(model.getPkg());
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_apps_layout, parent, false);
            return new ViewHolder(v);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout lnr_main;
            public RoundedImageView iv_logo;
            public TextView tv_title, tv_lblAd;

            public ViewHolder(View v) {
                super(v);
                lnr_main = v.findViewById(R.id.lnr_main);
                iv_logo = v.findViewById(R.id.iv_logo);
                tv_title = v.findViewById(R.id.tv_title);
                tv_lblAd = v.findViewById(R.id.tv_lblAd);
            }
        }
    }
}
