/*
 * Fills a grid of status images from a list of Wup_str entries, loading each entry's file path
 * with Glide into a row inflated from recent_status_adapter. A tap stores the row index in
 * Position, then either opens Wup_SavedImageViewer directly or goes through the shared
 * interstitial first, depending on the static tap count kept on SplashActivity. Both paths end in
 * getNextActivity, which reads Position and the static list, so Position must be set before either
 * path runs.
 */
package com.example.newstatussaver.Status_Saver;

import android.annotation.SuppressLint;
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

public final class Wup_StatusImageAdapter extends RecyclerView.Adapter<Wup_StatusImageAdapter.ImageViewHolder> {
    /**
     * Index of the most recently tapped row, written in onClick and read by getNextActivity to
     * pick the entry and the extras.
     */
    public   int Position;
    /**
     * Sent to the viewer as the "type" extra; nothing in this class assigns it, so it stays 0
     * unless set from outside.
     */
    public   int type;
    public Context context;
    /**
     * Static, so each constructor call replaces the list that every instance, including
     * getNextActivity, reads.
     */
    public static ArrayList<Wup_str> statusList;

    public int hiddenVisibility = View.GONE;


    public Wup_StatusImageAdapter(Context context, ArrayList<Wup_str> statusList) {
        this.context = context;
        this.statusList = statusList;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView img, videoplay;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            videoplay = itemView.findViewById(R.id.videoplay);
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_status_adapter, parent, false));
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {


        // Holders are reused, so the play overlay is hidden on every bind; image rows never show
        // it.
        holder.videoplay.setVisibility(View.GONE);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        String path = statusList.get(position).path;
        // An entry with a null path gets no image load and no click listener.
        if (path != null) {
            Glide.with(context).load(new File(path)).into(holder.img);
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the bound index into the field because getNextActivity takes no
                    // parameter and reads Position instead.
                    Position = position;
                    // Every seventh click goes through the interstitial ad
                    if (SplashActivity.savedStatusTaps == 6) {
                        // savedStatusTaps is static on SplashActivity, so clicks in the video grid
                        // advance the same count.
                        showAdmobMiddleInterstitialAdMainAct(context);
                        // Starting from 0, six direct taps raise the count to 6; the seventh sees
                        // 6, takes the ad path and resets the count to 0 here.
                        SplashActivity.savedStatusTaps = 0;
                    } else {

                        SplashActivity.savedStatusTaps++;
                        getNextActivity();

                    }
                }

            });
        }

    }

    @Override
    public int getItemCount() {

            // Counts the static list, so the size follows whichever list was assigned last.
            return statusList.size();

    }

    // Shows the interstitial if one is loaded, then opens the viewer once it is closed
    public void showAdmobMiddleInterstitialAdMainAct(Context context) {
                try {
            // With no network, no ad is tried and the viewer opens at once.
            if (BannerAndFullAD.isNetworkAvailable(this.context)) {
                if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                } else {
                    // When no ad is loaded, the viewer opens right away instead of after a close.
                    getNextActivity();
                }

                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Requests the next interstitial before opening the viewer, so a later
                        // seventh tap has one ready to show.
                        BannerAndFullAD.interstitialAd.loadAd(new AdRequest.Builder().build());
                        getNextActivity();
                    }
                });

            } else {
                getNextActivity();
            }
        } catch (Exception e) {
        }
    }


    private void getNextActivity() {
        Intent intent = new Intent(context, Wup_SavedImageViewer.class);
        intent.putExtra("type", type);
        intent.putExtra("Position", Position);
        // Sends the tapped entry's file path as "Vplay" and its index under "Position"; the video
        // adapter uses lowercase "position" for the same value.
        intent.putExtra("Vplay", statusList.get(Position).path);
        context.startActivity(intent);

        }


}
