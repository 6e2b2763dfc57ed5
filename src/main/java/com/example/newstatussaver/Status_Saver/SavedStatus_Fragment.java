/*
 * Hosts two tabs that swap an image list or a video list fragment into frameLayout through the
 * child fragment manager and mark the active tab with a white border. The chosen tab is kept in
 * the static tabPos, so a recreated fragment restores the last tab in init instead of always
 * starting on images.
 */
package com.example.newstatussaver.Status_Saver;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.newstatussaver.R;

public class SavedStatus_Fragment extends Fragment
{
    public View view;

    /**
     * Static, so it outlives this fragment instance within the process; 0 means images, and any
     * other value makes init show videos.
     */
    public static int tabPos = 0;

    public TextView firstFragment,secondFragment;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.saved_status_fragment, container, false);

        firstFragment = view.findViewById(R.id.imageFragment);
        secondFragment = view.findViewById(R.id.videoFragment);

        // Must run after both tab views are found, because init sets their backgrounds.
        init();

        firstFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Set before loading so that a later recreation reopens this tab.
                tabPos = 0;
                firstFragment.setBackgroundResource(R.drawable.white_border);
                secondFragment.setBackgroundResource(R.drawable.gray_border);
                loadFragment(new ImageSaved_Fragment());
            }
        });

        secondFragment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                tabPos = 1;
                firstFragment.setBackgroundResource(R.drawable.gray_border);
                secondFragment.setBackgroundResource(R.drawable.white_border);
                loadFragment(new VideoSaved_Fragment());
            }
        });

        return view;
    }

    private void init()
    {
        Log.e("savedPos >> ", tabPos+"");

        if (tabPos == 0)
        {
            loadFragment(new ImageSaved_Fragment());
            firstFragment.setBackgroundResource(R.drawable.white_border);
            secondFragment.setBackgroundResource(R.drawable.gray_border);
        }
        else
        {
            loadFragment(new VideoSaved_Fragment());
            firstFragment.setBackgroundResource(R.drawable.gray_border);
            secondFragment.setBackgroundResource(R.drawable.white_border);
        }
    }

    /**
     * Replace removes the previous tab's fragment from frameLayout; using the child manager ties
     * the nested fragment to this fragment's lifecycle, and commit applies it asynchronously.
     */
    private void loadFragment(Fragment fragment)
    {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.frameLayout, fragment);
        ft.commit();
    }
}
