/*
 * Plays the video at the path from the "Vplay" extra in a VideoView with standard media controls.
 * It also serves as the base class for the recent-status player.
 */
package com.example.newstatussaver.Status_Saver;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newstatussaver.R;

/**
 * Plays the video whose path arrives in the "Vplay" extra.
 */
public class Wup_SavedVideoPlayer extends AppCompatActivity {
    public VideoView videoView;
    public String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        // Kept in a field so the subclass Wup_VideoPlayer can read it after super.onCreate
        // returns.
        path = getIntent().getStringExtra("Vplay");
        videoView = findViewById(R.id.videoView);
        // The MediaController supplies the play, pause and seek controls; playback starts
        // immediately.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(path);
        videoView.start();
    }
}
