/*
 * Fills a grid of saved status videos from a list of Wup_str entries, with Glide loading each file
 * into the row's image view as its thumbnail. A tap records the row index in Position, then opens
 * Wup_SavedVideoPlayer either directly or after the interstitial, using the tap counter on
 * SplashActivity that the image grid also advances. getNextActivity builds the intent from
 * Position and the static videoList, so the index has to be stored before it is called.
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

public final class Wup_StatusVideoAdapter extends RecyclerView.Adapter<Wup_StatusVideoAdapter.VideoViewHolder> {
    /**
     * Last tapped row index; getNextActivity uses it to look up the path in videoList.
     */
    public   int Position;
    /**
     * Forwarded to the player as "type"; this class never sets it, so it is 0 unless assigned
     * externally.
     */
    public   int type;
    public Context context;
    /**
     * Static field, so constructing another adapter swaps the list for all instances.
     */
    public static ArrayList<Wup_str> videoList;

    public int hiddenVisibility = View.GONE;


    public Wup_StatusVideoAdapter(Context context, ArrayList<Wup_str> videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView img;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_status_adapter, parent, false));
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        String path = videoList.get(position).path;
        // Rows whose path is null are left without a thumbnail or a tap handler.
        if (path != null) {
            Glide.with(context).load(new File(path)).into(holder.img);
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores this row's index in the field, since getNextActivity reads Position
                    // rather than taking an argument.
                    Position = position;
                    // Every seventh click goes through the interstitial ad
                    if (SplashActivity.savedStatusTaps == 6) {
                        // savedStatusTaps is shared with the image grid, so both lists feed one
                        // count toward the ad.
                        showAdmobMiddleInterstitialAdMainAct(context);
                        // With the count at 0, taps one to six each open the player and add one;
                        // the seventh finds 6, shows the ad path and sets the count back to 0.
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

            // Size of the static list, which is whatever the latest constructor assigned.
            return videoList.size();

    }

    // Shows the interstitial if one is loaded, then opens the player once it is closed
    public void showAdmobMiddleInterstitialAdMainAct(Context context) {
                try {
            // Offline, the ad step is skipped and the player opens directly.
            if (BannerAndFullAD.isNetworkAvailable(this.context)) {
                if (BannerAndFullAD.interstitialAd != null && BannerAndFullAD.interstitialAd.isLoaded()) {
                    BannerAndFullAD.interstitialAd.show();
                } else {
                    // No loaded ad means the player is opened now rather than waiting for
                    // onAdClosed.
                    getNextActivity();
                }

                BannerAndFullAD.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Starts loading a fresh interstitial before opening the player, so one
                        // can be ready for the next seventh tap.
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
        Intent intent = new Intent(context, Wup_SavedVideoPlayer.class);
        intent.putExtra("type", type);
        // The video's file path goes in "Vplay" and the index in lowercase "position", unlike the
        // capitalised key in the image adapter.
        intent.putExtra("Vplay", videoList.get(Position).path);
        intent.putExtra("position", Position);
        context.startActivity(intent);

        }


}
