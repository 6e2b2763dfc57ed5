/*
 * Reuses the parent's layout and playback, then shows a download button. The button copies the
 * playing file into "Status Saver/StatusVideos/" under external storage through
 * RecentImageVideoplayActivity.copyFile. A toast reports the boolean that copyFile returns.
 */
package com.example.newstatussaver.Status_Saver;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.newstatussaver.R;

import java.io.File;

/**
 * Plays a recent video status and copies it into the saved videos folder.
 */
public class Wup_VideoPlayer extends Wup_SavedVideoPlayer {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: the parent sets the layout the button is looked up in and fills path.
        super.onCreate(savedInstanceState);

        ImageView downloadButton = findViewById(R.id.img_download);
        downloadButton.setVisibility(View.VISIBLE);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File video = new File(path);
                // The source folder is passed with a trailing "/" and the name separately, and the
                // same name is used in the target folder.
                boolean copied = RecentImageVideoplayActivity.copyFile(video.getParent() + "/", video.getName(),
                        Environment.getExternalStorageDirectory() + "/Status Saver/StatusVideos/");
                Toast.makeText(Wup_VideoPlayer.this, copied ? "Video downloaded Successfully!" : "Video not downloaded!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
