/*
 * Shows ASCII faces on six tabbed pages. onCreate loads a banner into the adBar frame and sets up
 * the toolbar with a tinted back arrow that closes the screen. It then fills a MyAsciiAdapter with
 * one fragment and one title per page and hands the adapter to the ViewPager. The TabLayout is
 * bound to the pager last, so it takes its labels from getPageTitle. The toolbar arrow, the back
 * key and every options item all end in finish.
 */
package com.example.newstatussaver.AsciiFaces;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.newstatussaver.R;
import com.example.newstatussaver.ads.BannerAndFullAD;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AsciiFacesMainActivity extends AppCompatActivity {
    public FrameLayout adBar;

    public ViewPager viewpager;
    public TabLayout tablayout;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asciifaces_main);

        // ad bar usage for banner
        adBar = findViewById(R.id.adBar);
        BannerAndFullAD.loadBannerAd(adBar, AsciiFacesMainActivity.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Ascii Faces");
        // The getSupportActionBar calls below return this toolbar only because it has been
        // installed as the action bar here first.
        setSupportActionBar(toolbar);

        //enabling action bar app icon and behaving it as toggle button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // show the home icon in the action bar
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        upArrow.setTint(getResources().getColor(R.color.text));
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        // This listener is set after setSupportActionBar, so it replaces the toolbar's own
        // navigation handling and finishes directly without going through onOptionsItemSelected.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewpager = findViewById(R.id.viewpager);
        MyAsciiAdapter myAsciiAdapter = new MyAsciiAdapter(getSupportFragmentManager());
        // The order of the addFragment calls sets both the page order and the tab order. HAPPY
        // gets position 0, ANGRY position 1, and so on up to OTHER at position 5.
        myAsciiAdapter.addFragment(new Wup_happyFragment(), "HAPPY");
        myAsciiAdapter.addFragment(new Wup_angryFragment(), "ANGRY");
        myAsciiAdapter.addFragment(new Wup_SadFragment(), "SAD");
        myAsciiAdapter.addFragment(new Wup_KissFragment(), "KISS");
        myAsciiAdapter.addFragment(new Wup_winkFragment(), "WINK");
        myAsciiAdapter.addFragment(new Wup_otherFragment(), "OTHER");
        viewpager.setAdapter(myAsciiAdapter);

        tablayout = findViewById(R.id.tabs);
        tablayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager builds one tab per adapter page, so it must follow setAdapter.
        // MODE_SCROLLABLE lets the six labels scroll instead of being squeezed to fit.
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, not just home, is treated as back. Returning true marks the item as
        // handled.
        onBackPressed();
        return true;
    }

    /**
     * Keeps two parallel lists indexed by page position. addFragment appends to both at once, so
     * index i in each list describes the same page.
     */
    public class MyAsciiAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragList = new ArrayList<>();


        public final List<String> strList = new ArrayList<>();

        public
        MyAsciiAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        final public int getCount() {
            // The page count comes from fragList alone, so getPageTitle depends on strList having
            // at least as many entries.
            return fragList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance. FragmentPagerAdapter calls this only when its
            // FragmentManager holds no fragment for the position yet.
            return fragList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return strList.get(position);
        }

        // adds a page together with its tab title
        public final void addFragment(Fragment fragment, String str) {
            fragList.add(fragment);
            strList.add(str);
        }

    }
}
