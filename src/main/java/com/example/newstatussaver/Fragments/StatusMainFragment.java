/*
 * Hosts two status tabs, Saved and Recent, and swaps the matching child fragment into
 * R.id.frameLayout. onTabSelected records the choice in tabPos. init runs from onCreateView and
 * again on every onResume; it selects the stored tab and loads a fresh fragment for it, so the
 * last chosen tab comes back when the screen returns.
 */
package com.example.newstatussaver.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.newstatussaver.R;
import com.example.newstatussaver.Status_Saver.RecentStatus_Fragment;
import com.example.newstatussaver.Status_Saver.SavedStatus_Fragment;
import com.google.android.material.tabs.TabLayout;

public class StatusMainFragment extends Fragment implements TabLayout.OnTabSelectedListener {
    public TabLayout tabLayout;
    public View view;
    public TabLayout.Tab tab0,tab1;
    /**
     * 0 means Saved and any other value means Recent; it starts at 0, so the first display shows
     * Saved.
     */
    public int tabPos=0;

    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Position 0 gives Saved, and every other position (for example 1) falls to default and gives
     * Recent, so tabPos only ever holds 0 or 1.
     */
    public void onTabSelected(TabLayout.Tab tab) {
    Fragment fragment=null;
        switch (tab.getPosition()) {
            case 0:
                tabPos=0;
                fragment = new SavedStatus_Fragment();
                break;
            default:
                tabPos=1;
                fragment = new RecentStatus_Fragment();


                break;
        }
        loadFragment(fragment);
    }


    public void onTabUnselected(TabLayout.Tab tab) {

    }
    private void init(){
        Log.e("tabPos >> ", tabPos+"");
        if (tabPos==0){
            tab0.select();
            loadFragment(new SavedStatus_Fragment());
        }else{
            tab1.select();
            loadFragment(new RecentStatus_Fragment());
        }
    }

    /**
     * The tab pages live inside this fragment's own layout, so the child manager is used. replace
     * removes the page that was there before, and commit schedules the change rather than running
     * it at once.
     */
    private void loadFragment(Fragment fragment) {
        // load fragment
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        transaction.commit();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.status_fragment, container, false);

        tabLayout = view.findViewById(R.id.tabLayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayout.addTab(tabLayout.newTab().setText("Saved"));
        tabLayout.addTab(tabLayout.newTab().setText("Recent"));

        // The listener is attached only after both tabs exist, so adding the tabs does not call
        // onTabSelected; init does the first load.
        tabLayout.setOnTabSelectedListener(this);
        tab0 = tabLayout.getTabAt(0);
        tab1 = tabLayout.getTabAt(1);
        init();


        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        init();
    }

}
