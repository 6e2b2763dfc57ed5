/*
 * Shows the str_hpy strings as a one-column list. onCreateView inflates ascii_other_fragment,
 * gives its list a GridLayoutManager with a span of 1, and attaches a Wup_ASCIIFaceAdapter over
 * the array. The result is one row per entry, 49 here. It is the first page added to the pager, at
 * position 0.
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

public final class Wup_happyFragment extends Fragment {
    public String[] str_hpy = {"", "", "",
            "", "", "",
            "", "", "",
            "",
            "",
            "", "",
            "", "", "",
            "", "",
            "", "",
            "", "", "",
            "", "", "", "",
            "",
            "",
            "",
            "", "",
            "", "",
            "",
            "",
            "",
            "",
            "",
            "",
            "", "", "",
            "", "", "",
            "", "",
            "",
    };

    public RecyclerView recycle;
    public Wup_ASCIIFaceAdapter asciiFaceAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ascii_other_fragment, container, false);
        this.recycle = view.findViewById(R.id.list);
        this.recycle.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // setHasFixedSize tells RecyclerView that adapter changes do not resize the list view
        // itself, which fits a list whose content is set once from a fixed array.
        this.recycle.setHasFixedSize(true);
        this.asciiFaceAdapter = new Wup_ASCIIFaceAdapter(getContext(), str_hpy);
        this.recycle.setAdapter(this.asciiFaceAdapter);
        return view;
    }
}
