/*
 * Robolectric tests of the Text tab's tools: each opens tab 2, taps a tile, follows the started
 * screen and drives its views, checking output, toasts, clipboard and share intents. The helpers
 * take a MainTextRepeater, so Texttoemoji is driven through the same fields, with noOfLimit
 * holding the emoji instead of the repeat count.
 */
package com.example.newstatussaver.Text_Repeater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.example.newstatussaver.AppTest;
import com.example.newstatussaver.Crazy_Style.DataConstants;
import com.example.newstatussaver.Crazy_Style.FancyTextActivity;
import com.example.newstatussaver.R;
import com.example.newstatussaver.SplashActivity;
import com.example.newstatussaver.TextTo_Emoji.Texttoemoji;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

public class TextToolsTest extends AppTest {

    private <T extends MainTextRepeater> T open(int tile, Class<T> screen) {
        openTab(2).getView().findViewById(tile).performClick();
        return follow(screen);
    }

    private static void convert(MainTextRepeater screen, String text, String second) {
        screen.inputText.setText(text);
        screen.noOfLimit.setText(second);
        screen.convertBtn.performClick();
    }

    private static String output(MainTextRepeater screen) {
        return screen.convertedEmojeeTxt.getText().toString();
    }

    @Test
    public void firstTextToolTapGoesThroughTheInterstitialThenDirect() {
        View text = openTab(2).getView();
        text.findViewById(R.id.lin_TextStyle).performClick();
        follow(FancyTextActivity.class);
        // The static first-tap flag is cleared by the first tile, and the second tile must still
        // reach its screen.
        assertFalse(SplashActivity.textToolFirstTap);
        text.findViewById(R.id.lin_RepeatText).performClick();
        follow(MainTextRepeater.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textToEmojiDrawsEachGlyphWithTheEmoji() {
        Texttoemoji emoji = open(R.id.lin_TexttoEmoji, Texttoemoji.class);
        // Each missing field has its own toast; the other field is filled so that only one is
        // missing.
        convert(emoji, "", "*");
        assertEquals("Enter Text", toast());
        convert(emoji, "hi", "");
        assertEquals("Enter Emoji", toast());

        convert(emoji, "hi!", "\uD83D\uDE00");
        // Five-row glyphs for h and i, each followed by an empty row; the ! adds no rows. Every
        // space becomes two U+2800 blanks.
        String[] glyphs = {"#   #", "#   #", "#####", "#   #", "#   #", "", "#####", "  #  ", "  #  ", "  #  ", "#####", ""};
        StringBuilder expected = new StringBuilder();
        for (String row : glyphs) {
            expected.append(row.replace(" ", "\u2800\u2800").replace("#", "\uD83D\uDE00")).append('\n');
        }
        assertEquals(expected.toString(), output(emoji));
        Paint paint = emoji.convertedEmojeeTxt.getPaint();
        // Row 2 is five emoji, and row 0 is two emoji and three blank pairs. Equal widths within
        // 15% mean a blank pair draws about one emoji wide, as measured by native graphics.
        float full = paint.measureText(output(emoji).split("\n")[2]);
        assertEquals(full, paint.measureText(output(emoji).split("\n")[0]), 0.15f * full);

        shadowOf(emoji).clickMenuItem(R.id.action_copy);
        assertEquals(expected.toString(), clipboard());
        shadowOf(emoji).clickMenuItem(R.id.action_clear);
        assertEquals("", output(emoji));
    }

    @Test
    public void stylishTextShowsEveryStyleAndShares() {
        openTab(2).getView().findViewById(R.id.lin_TextStyle).performClick();
        FancyTextActivity fancy = follow(FancyTextActivity.class);
        fancy.fancyInput.setText("Ab 1");

        // For the input Ab 1, every style must give its entries 0 and 1, then the unchanged space
        // and digit.
        assertEquals(DataConstants.nameStyle.length, fancy.adapter.getItemCount());
        for (int style = 0; style < DataConstants.nameStyle.length; style++) {
            TextView shown = row(fancy.fancyList, style).findViewById(R.id.txSender);
            String[] letters = DataConstants.nameStyle[style];
            assertEquals(letters[0] + letters[1] + " 1", shown.getText().toString());
        }
        View first = row(fancy.fancyList, 0);
        first.findViewById(R.id.iv_copy).performClick();
        assertEquals(DataConstants.nameStyle[0][0] + DataConstants.nameStyle[0][1] + " 1", clipboard());
        first.findViewById(R.id.iv_share).performClick();
        // Share opens a chooser whose wrapped intent carries the text that copy just put on the
        // clipboard.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(clipboard(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void repeaterJoinsCopiesWithTabsOrNewLines() throws Exception {
        MainTextRepeater repeater = open(R.id.lin_RepeatText, MainTextRepeater.class);
        convert(repeater, "hi", "3");
        // Polled with waitFor, as the output need not be set when the click returns; the check box
        // switches the joiner from tab to newline.
        waitFor(() -> output(repeater).equals("hi\thi\thi"));
        repeater.checkLine.setChecked(true);
        repeater.convertBtn.performClick();
        waitFor(() -> output(repeater).equals("hi\nhi\nhi"));

        repeater.findViewById(R.id.whatsappBtn).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The send is aimed at the WhatsApp package and carries the latest, newline-joined result.
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("hi\nhi\nhi", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void repeaterRefusesMissingOrTooLargeInput() {
        MainTextRepeater repeater = open(R.id.lin_RepeatText, MainTextRepeater.class);
        // Each row is text, count and the expected toast; a count of 10001 is refused.
        String[][] refused = {{"", "3", "Enter Repeat Text"}, {"hi", "", "Enter Number of Repeat Text"},
                {"hi", "10001", "Number of Repeter Text Limited Please Enter Limited Number"}};
        for (String[] input : refused) {
            convert(repeater, input[0], input[1]);
            assertEquals(input[2], toast());
        }
        // With nothing converted, copy, share and the WhatsApp button all refuse, and no activity
        // starts.
        shadowOf(repeater).clickMenuItem(R.id.action_copy);
        assertEquals("Convert text before copy", toast());
        shadowOf(repeater).clickMenuItem(R.id.action_share);
        assertEquals("Please Convert text to share", toast());
        repeater.findViewById(R.id.whatsappBtn).performClick();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
