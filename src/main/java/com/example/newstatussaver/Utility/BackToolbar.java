/*
 * Makes the activity's R.id.toolbar its support action bar, shows the given title and the ic_back
 * indicator, and finishes the activity when that indicator is tapped.
 */
package com.example.newstatussaver.Utility;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.newstatussaver.R;

/**
 * Makes the screen's toolbar its titled action bar, with the ic_back arrow that closes the screen.
 */
public final class BackToolbar {

    public static void setUp(final AppCompatActivity activity, String title) {
        // Call only after setContentView: without a view with id toolbar, findViewById returns
        // null and setTitle throws.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        activity.setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }
}
