/*
 * Shows up to ten status files from a shared list as thumbnails, loading each file with Glide and
 * showing a play marker when the name ends in ".mp4". A tap stores the tapped position on the
 * adapter and counts taps in SplashActivity.recentStatusTaps. It then either opens the viewer at
 * once or first tries the shared interstitial from BannerAndFullAD. getNextActivity then picks the
 * destination from the path suffix: the image viewer for jpg, jpeg, png or gif, the video player
 * for mp4. Because statusList is static, every adapter instance reads whichever list was passed to
 * the most recent constructor.
 */
package com.example.newstatussaver.Status_Saver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.newstatussaver.R;
import com.example.newstatussaver.SplashActivity;
import com.example.newstatussaver.ads.BannerAndFullAD;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.File;
import java.util.ArrayList;

public class RecentstatusAdapter extends RecyclerView.Adapter<RecentstatusAdapter.Holder>
{
    public Context context;
    public int mediaType;

    /**
     * Static, so each constructor call replaces it for all instances, and getNextActivity looks
     * entries up here by Position.
     */
    public static ArrayList<Wup_str> statusList;
    public String currentPath;
    /**
     * Written by the click listener and read later by getNextActivity, which may run only after
     * the interstitial closes, so it must hold the last tapped index.
     */
    public int Position;
    public int defaultSpan = 8;


    public RecentstatusAdapter(Context context, ArrayList<Wup_str> statuses)
    {
        this.context = context;
        // Sent unchanged as the "type" extra to both viewer activities.
        this.mediaType = 72;
        statusList = statuses;
    }

    public class Holder extends RecyclerView.ViewHolder
    {
        public ImageView img,mVideoplay;

        public Holder(@NonNull View itemView)
        {
            super(itemView);
            this.img = itemView.findViewById(R.id.img);
            this.mVideoplay = itemView.findViewById(R.id.videoplay);
        }
    }

    @Override
    public int getItemCount()
    {
        int i;
        // Caps the grid at ten items: 25 statuses give 10, 4 give 4, an empty list gives 0.
        if (this.statusList.size() < 10) {
            i = this.statusList.size();
        } else {
            i = 10;
        }
        return i;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position)
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Any exception while binding is swallowed, so the holder may be left partly bound.
        try {
            this.currentPath = this.statusList.get(position).path;

            // A null path skips all binding, so a recycled holder keeps its previous image, marker
            // and click listener.
            if (this.currentPath != null) {
                Glide.with(this.context).load(new File(this.currentPath)).into(holder.img);
                if (new File(this.currentPath).getName().endsWith(".mp4")) {
                    holder.mVideoplay.setVisibility(View.VISIBLE);
                } else {
                    holder.mVideoplay.setVisibility(View.GONE);
                }
                holder.img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // getNextActivity takes no argument, so the index bound here is stored on
                        // the adapter first.
                        Position = position;
                        // Every seventh tap shows an interstitial before opening the status
                        if (SplashActivity.recentStatusTaps == 6) {
                            showAdmobMiddleInterstitialAdMainAct(context);
                            SplashActivity.recentStatusTaps = 0;
                        } else {
                            SplashActivity.recentStatusTaps += 1;
                            getNextActivity();
                        }
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_status_adapter ,parent,false);
        return new Holder(view);
    }


    /**
     * With a network, a loaded ad is shown, otherwise navigation happens at once; without a
     * network it navigates directly, and any exception ends the method silently.
     */
    public void showAdmobMiddleInterstitialAdMainAct(Context applicationContext) {
        try {
            if (BannerAndFullAD.isNetworkAvailable(this.context)) {
                if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                } else {
                    getNextActivity();
                }
                // The close listener is attached after show() is called; when the ad closes it
                // requests a fresh ad for the next time and then opens the tapped status.
                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());
                        getNextActivity();
                    }
                });
                // Returns so the no-network fallback below does not open the status a second time.
                return;
            }
            getNextActivity();
        } catch (Exception e) {
        }
    }

    private void getNextActivity() {
        // The match is case-sensitive, so a path such as "a.JPG" fits neither branch and nothing
        // is started.
        if (this.statusList.get(this.Position).path.endsWith(".jpg") || this.statusList.get(this.Position).path.endsWith(".jpeg") || this.statusList.get(this.Position).path.endsWith(".png") || this.statusList.get(this.Position).path.endsWith(".gif")) {
            Intent intent = new Intent(this.context, RecentImageVideoplayActivity.class);

            intent.putExtra("type", this.mediaType);
            // Only the image viewer gets the position; the video player gets just the path.
            intent.putExtra("Position", this.Position);
            intent.putExtra("Vplay", this.statusList.get(this.Position).path);

            this.context.startActivity(intent);
        } else if (this.statusList.get(this.Position).path.endsWith(".mp4")) {
            Intent intent2 = new Intent(this.context, Wup_VideoPlayer.class);

            intent2.putExtra("type", this.mediaType);
            intent2.putExtra("Vplay", this.statusList.get(this.Position).path);

            this.context.startActivity(intent2);
        }
    }
}
