/*
 * Shows the str_angry strings as a one-column list. onCreateView inflates ascii_other_fragment,
 * gives its list a GridLayoutManager with a span of 1, and attaches a Wup_ASCIIFaceAdapter over
 * the array. The result is one row per entry, 34 here, each with send, share and copy buttons.
 */
package com.example.newstatussaver.AsciiFaces;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newstatussaver.R;

public final class Wup_angryFragment extends Fragment {
    public String[] str_angry = {"", "",
            "", "", "", "",
            "", "",
            "",
            "",
            "",
            "",
            "", "", "",
            "", "",
            "", "",
            "", "",
            "", "",
            "", "", "", "",
            "", "", "", "",
            "",
            "", "",
    };

    public RecyclerView angryRecycle;
    public Wup_ASCIIFaceAdapter asciiFaceAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ascii_other_fragment, container, false);
        this.angryRecycle = view.findViewById(R.id.list);
        this.angryRecycle.setLayoutManager(new GridLayoutManager(getContext(), 1));
        this.angryRecycle.setHasFixedSize(true);
        // getContext is the host activity at this point. The adapter keeps it to start share
        // intents and show toasts.
        this.asciiFaceAdapter = new Wup_ASCIIFaceAdapter(getContext(), str_angry);
        this.angryRecycle.setAdapter(this.asciiFaceAdapter);
        return view;
    }

}
