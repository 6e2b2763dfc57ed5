/*
 * Shows one status image full screen with Glide and copies it into the save folder when the
 * download button is tapped. The image path comes from the "Vplay" intent extra, and its last path
 * segment is reused as the file name. copyFile reads that name from the status folder and writes
 * it under Status Saver/StatusImages on external storage.
 */
package com.example.newstatussaver.Status_Saver;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.newstatussaver.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class RecentImageVideoplayActivity extends AppCompatActivity {

    public File allStatusImgFile;
    public File downloadedImgFile;

    public ImageView imgview;

    public String statusPath;

    public String fileName;


    /**
     * Plays the shake animation resource on the given view as tap feedback for the download
     * button.
     */
    public void animateView(View view) {
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
        view.startAnimation(anim);
    }

    // Copy a file into the save folder; false when it could not be copied
    static boolean copyFile(String src, String name, String desp) {
        // src and desp are joined to name by plain concatenation, so both must end with a
        // separator: "/a/" plus "x.jpg" reads "/a/x.jpg". The destination folder is created when
        // missing, an existing target file is overwritten, and bytes move in 1 KB chunks until
        // read returns -1.
        try {
            File direct = new File(desp);

            if (!direct.exists()) {
                direct.mkdirs();
            }

            // try-with-resources closes both streams even when a read or write fails; the outer
            // catch then turns that failure into false.
            try (InputStream in = new FileInputStream(src + name);
                 OutputStream out = new FileOutputStream(desp + name)) {
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.flush();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_imageviewer);

        try {
            allStatusImgFile = new File(Environment.getExternalStorageDirectory() + "/Whatsapp/Media/.Statuses/");
            downloadedImgFile = new File(Environment.getExternalStorageDirectory() + "/Status Saver/StatusImages/");


        } catch (Exception e) {
        }

        imgview = findViewById(R.id.imgview);
        statusPath = getIntent().getStringExtra("Vplay");

        // The intent must carry "Vplay"; everything after the last "/" becomes the name, and a
        // path with no "/" is taken whole because lastIndexOf returns -1.
        fileName = statusPath.substring(statusPath.lastIndexOf("/") + 1);

        Glide.with(this)
                .load(statusPath)
                .into(imgview);


        ImageView downloadButton = findViewById(R.id.img_download);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    animateView(downloadButton);
                    String fileFrom = String.valueOf(Environment.getExternalStorageDirectory());
                    String fileTo = String.valueOf(Environment.getExternalStorageDirectory() + "/Status Saver/StatusImages/");

                    // The source is rebuilt from the status folder plus the file name, not from
                    // statusPath itself. copyFile catches its own errors and tells whether it
                    // copied.
                    boolean copied = copyFile(fileFrom + "/Whatsapp/Media/.Statuses/", fileName, fileTo);

                    Toast.makeText(RecentImageVideoplayActivity.this, copied ? "Image downloaded Successfully!" : "Image not downloaded!", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                }
            }
        });
    }
}
