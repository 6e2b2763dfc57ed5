/*
 * Hosts the caption screen: a banner ad bar, a toolbar with a back arrow, a horizontal category
 * strip and a caption list below it. On creation the list shows the first category's string array.
 * StatusCatAdapter later replaces the list's adapter through the static listView when another
 * category is tapped. onDestroy clears that static reference only when it still points at this
 * screen's own list.
 */
package com.example.newstatussaver.CaptionStatusShare;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newstatussaver.R;
import com.example.newstatussaver.ads.BannerAndFullAD;

public class Caption_Activity extends AppCompatActivity implements ItemClickListener {

    /**
     * Static so StatusCatAdapter can swap the list adapter through Caption_Activity.listView when
     * a category is tapped. Cleared when its screen is destroyed, so that screen can be freed.
     */
    public static ListView listView;
    public RecyclerView statusCatRecycle;
    public int captionArrayId;
    public Resources resources = null;
    public String[] strResourceArray;
    public FrameLayout adBar;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.captionitem);

        adBar = findViewById(R.id.adBar);
        BannerAndFullAD.loadBannerAd(adBar,this);


        //GET TOOLBAR
        Toolbar mToolbar = findViewById(R.id.toolbar1);
        mToolbar.setTitle("Caption Status");
        //set toolbar to activity
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable back = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        resources = getResources();
        // Matches the category strip's initial highlight, which marks position 0, "Best".
        captionArrayId = R.array.s_best;

        statusCatRecycle = findViewById(R.id.recyclerStatus);

        //get a string array from resources
        strResourceArray = resources.getStringArray(captionArrayId);

        listView = findViewById(R.id.simpleListView);

        // An application context is passed here, so the intents CaptionAdapter starts need
        // FLAG_ACTIVITY_NEW_TASK.
        CaptionAdapter customAdapter = new CaptionAdapter(getApplicationContext(), strResourceArray);
        listView.setAdapter(customAdapter);


        statusCatRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        statusCatRecycle.setHasFixedSize(true);

        final StatusCatAdapter mAdapter = new StatusCatAdapter(getApplicationContext());
        statusCatRecycle.setAdapter(mAdapter);
        // This listener reaches the holders, but StatusCatAdapter's bind step installs its own
        // click handler on each row, and that handler performs the list swap.
        mAdapter.setClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // A screen created later may have reassigned the static field; clearing only this screen's
        // own list leaves a newer screen's reference intact.
        if (listView == findViewById(R.id.simpleListView)) {
            listView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view, int position) {
        //  nothing to do here
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's home arrow, is handled as back.
        onBackPressed();
        return true;
    }
}
