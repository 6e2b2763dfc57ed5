/*
 * Shows a fixed list of wink faces in a single column, one row per entry of str_wink, through
 * Wup_ASCIIFaceAdapter. It follows the same inflate, lay out and attach steps as the other faces
 * fragment. The adapter is built once per view from the array as it stands at that moment.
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

public final class Wup_winkFragment extends Fragment {
    /**
     * "\\(^_-)/" holds single backslashes once compiled, so it shows as \(^_-)/.
     */
    public String[] str_wink = {";)", ";-)", ";D", ";-P",
            "(^_~)", "(^_-)", "(-_^)", "(o_~)",
            "~_^", "^_~", "(*^_~*)", "\\(^_-)/",
    };

    public RecyclerView winkRecycle;
    public Wup_ASCIIFaceAdapter asciiFaceAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This inflates the same ascii_other_fragment layout as the other faces fragment, so that
        // layout must keep a view with id list for both screens.
        View view = inflater.inflate(R.layout.ascii_other_fragment, container, false);
        this.winkRecycle = view.findViewById(R.id.list);
        this.winkRecycle.setLayoutManager(new GridLayoutManager(getContext(), 1));
        this.winkRecycle.setHasFixedSize(true);
        this.asciiFaceAdapter = new Wup_ASCIIFaceAdapter(getContext(), str_wink);
        this.winkRecycle.setAdapter(this.asciiFaceAdapter);
        return view;
    }
}
