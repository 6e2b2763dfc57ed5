/*
 * Tests the caption list and the ASCII-face pager, both opened from tiles on tab 1. Rows are read
 * through their adapters and compared with the resource string arrays, the clipboard and the
 * latest toast.
 */
package com.example.newstatussaver.CaptionStatusShare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newstatussaver.AppTest;
import com.example.newstatussaver.AsciiFaces.AsciiFacesMainActivity;
import com.example.newstatussaver.AsciiFaces.Wup_winkFragment;
import com.example.newstatussaver.R;
import com.example.newstatussaver.SplashActivity;

import org.junit.Test;

public class CaptionAndAsciiTest extends AppTest {

    /**
     * ListView's getView with null convertView and null parent inflates a fresh row, so rows can
     * be read without any layout pass, in adapter order.
     */
    private static String[] captions(ListAdapter adapter) {
        String[] shown = new String[adapter.getCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = ((TextView) adapter.getView(i, null, null).findViewById(R.id.txSender)).getText().toString();
        }
        return shown;
    }

    private static int categoryColor(RecyclerView categories, int position) {
        return ((TextView) row(categories, position).findViewById(R.id.txtCatName)).getCurrentTextColor();
    }

    @Test
    public void captionsShowByCategoryAndCopy() {
        View chat = openTab(1).getView();
        // The first tap clears chatToolFirstTap and still starts Caption_Activity; the second tap
        // is followed too, so both the first-tap and the later-tap paths have to lead to the same
        // screen.
        chat.findViewById(R.id.lin_Caption).performClick();
        follow(Caption_Activity.class);
        assertFalse(SplashActivity.chatToolFirstTap);
        chat.findViewById(R.id.lin_Caption).performClick();
        Caption_Activity captions = follow(Caption_Activity.class);

        // Before any category is tapped, the list shows s_best.
        assertArrayEquals(app.getResources().getStringArray(R.array.s_best), captions(Caption_Activity.listView.getAdapter()));
        RecyclerView categories = captions.statusCatRecycle;
        // Tapping category row 7 swaps the static listView's adapter to s_love and recolours the
        // rows: the chosen one is #15C15F and the others stay black.
        row(categories, 7).performClick();
        assertArrayEquals(app.getResources().getStringArray(R.array.s_love), captions(Caption_Activity.listView.getAdapter()));
        assertEquals(Color.parseColor("#15C15F"), categoryColor(categories, 7));
        assertEquals(Color.BLACK, categoryColor(categories, 0));

        View first = Caption_Activity.listView.getAdapter().getView(0, null, null);
        first.findViewById(R.id.copy_button).performClick();
        assertEquals(app.getResources().getStringArray(R.array.s_love)[0], clipboard());
        // From here startActivity throws ActivityNotFoundException when nothing resolves, so the
        // share tap has to catch it and show wupnotinstalled.
        shadowOf(app).checkActivities(true);
        first.findViewById(R.id.wup_button).performClick();
        assertEquals(app.getString(R.string.wupnotinstalled), toast());

        // After destroy the static listView must be null, so no view outlives its screen.
        controller.pause().stop().destroy();
        assertNull(Caption_Activity.listView);
    }

    @Test
    public void asciiFacesHaveSixTabsAndCopy() {
        openTab(1).getView().findViewById(R.id.lin_Ascii).performClick();
        AsciiFacesMainActivity ascii = follow(AsciiFacesMainActivity.class);
        assertFalse(SplashActivity.chatToolFirstTap);

        String[] titles = new String[ascii.tablayout.getTabCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ascii.tablayout.getTabAt(i).getText().toString();
        }
        assertArrayEquals(new String[]{"HAPPY", "ANGRY", "SAD", "KISS", "WINK", "OTHER"}, titles);

        // Page 4 is WINK. The idle lets the pager attach that fragment before the test looks for
        // it by type.
        ascii.viewpager.setCurrentItem(4);
        idle();
        Fragment wink = ascii.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof Wup_winkFragment).findFirst().get();
        RecyclerView faces = wink.getView().findViewById(R.id.list);
        row(faces, 1).findViewById(R.id.copy).performClick();
        // Row 1's copy button copies str_wink[1], so rows map one to one onto the array.
        assertEquals(((Wup_winkFragment) wink).str_wink[1], clipboard());
    }
}
