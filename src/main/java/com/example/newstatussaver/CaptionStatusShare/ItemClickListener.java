/*
 * Callback for a tapped row, with its view and adapter position.
 */
package com.example.newstatussaver.CaptionStatusShare;

import android.view.View;

public interface  ItemClickListener {
    void onClick(View view, int position);
}
