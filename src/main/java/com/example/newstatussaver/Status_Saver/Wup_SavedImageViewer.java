/*
 * Shows saved images in a ViewPager backed by Wup_saveImgAdapter and opens at the "Position"
 * extra, or 0 without it.
 */
package com.example.newstatussaver.Status_Saver;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.newstatussaver.R;

/**
 * Pages through the saved images, opened at the "Position" extra.
 */
public class Wup_SavedImageViewer extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_image_viewer);

        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new Wup_saveImgAdapter(this));
        // Must run after setAdapter. ViewPager clamps a position past the end to the last page.
        viewPager.setCurrentItem(getIntent().getIntExtra("Position", 0));
    }
}
