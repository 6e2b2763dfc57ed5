/*
 * Robolectric test that opens each of the four main tabs in turn and checks its title, the
 * fragment class it shows and that the fragment's view is on screen. It then prints the visible
 * texts and saves a PNG of the window. Native graphics mode and the fixed 360x640dp xhdpi screen
 * make the picture drawn pixels of a steady size. splash and openTab come from AppTest.
 */
package com.example.newstatussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.newstatussaver.Fragments.AppStoreFragment;
import com.example.newstatussaver.Fragments.ChatFragment;
import com.example.newstatussaver.Fragments.StatusMainFragment;
import com.example.newstatussaver.Fragments.TextFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SplashActivityTest extends AppTest {

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        // Both arrays are indexed by tab position, so their order must follow the tabs: position 2
        // is TextFragment, titled Text.
        Class<?>[] fragments = {StatusMainFragment.class, ChatFragment.class, TextFragment.class, AppStoreFragment.class};
        String[] titles = {"Status", "Chat", "Text", "Apps"};
        for (int position = 0; position < fragments.length; position++) {
            Fragment fragment = openTab(position);
            assertEquals(titles[position], splash.tabLayout.getTabAt(position).getText());
            assertEquals(fragments[position], fragment.getClass());
            assertNotNull(fragment.getView());
            // isShown also needs every ancestor to be visible, so a fragment that is attached but
            // hidden fails here.
            assertTrue(fragment.getView().isShown());
            screenshot("tab" + position);
        }
    }

    /** Prints the texts the screen shows and saves a picture of it under target/. */
    private void screenshot(String name) throws Exception {
        View root = splash.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println(name + ":" + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, since FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Only shown, non-empty TextViews count, so labels of hidden tabs and blank views stay out
        // of the printed list.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
