/*
 * Shows a fixed list of text faces in a single column, one row per entry of str_other, through
 * Wup_ASCIIFaceAdapter. onCreateView inflates the layout, finds the list, and sets its layout
 * manager and fixed size. It then builds the adapter from the array as it stands at that moment
 * and attaches it.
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

public final class Wup_otherFragment extends Fragment {
    /**
     * A doubled backslash in a Java literal is one character, so "\\o/" shows as \o/. The array
     * order is the order of the rows on screen.
     */
    public String[] str_other = {":P", "XD", "O_O", "-_-",
            "(>_<)", "(o_O)", "\\o/", "<3",
            "(-.-)zzZ", "(^o^)/", "m(_ _)m", "(=^.^=)",
    };

    public RecyclerView otherRecycle;
    public Wup_ASCIIFaceAdapter asciiFaceAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ascii_other_fragment, container, false);
        this.otherRecycle = view.findViewById(R.id.list);
        // A GridLayoutManager with a span count of 1 places every item in its own row, so the grid
        // behaves as a plain vertical list.
        this.otherRecycle.setLayoutManager(new GridLayoutManager(getContext(), 1));
        this.otherRecycle.setHasFixedSize(true);
        this.asciiFaceAdapter = new Wup_ASCIIFaceAdapter(getContext(), str_other);
        this.otherRecycle.setAdapter(this.asciiFaceAdapter);
        return view;
    }
}
