/*
 * Turns text into large letters built from an emoji, five lines per glyph. It extends
 * MainTextRepeater; after the parent's onCreate builds the screen, it retitles it and repurposes
 * the fields. noOfLimit becomes the emoji field, checkLine is hidden, and convertBtn's listener is
 * replaced so that draw runs instead. draw is static and depends only on its arguments: each
 * letter or digit picks a GLYPHS entry, and each cell becomes either the emoji or blank braille
 * characters.
 */
package com.example.newstatussaver.TextTo_Emoji;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import com.example.newstatussaver.Text_Repeater.MainTextRepeater;

/**
 * Draws a text's letters and digits with an emoji, one glyph under the next. Reuses the text
 * repeater's screen, menu and buttons; its count field takes the emoji here.
 */
public class Texttoemoji extends MainTextRepeater {

    /**
     * 5 rows of 5 cells for A to Z, then 0 to 9; '#' marks a cell drawn with the emoji.
     */
    public static final String[][] GLYPHS = {
            {" ### ", "#   #", "#####", "#   #", "#   #"},
            {"#### ", "#   #", "#### ", "#   #", "#### "},
            {" ####", "#    ", "#    ", "#    ", " ####"},
            {"#### ", "#   #", "#   #", "#   #", "#### "},
            {"#####", "#    ", "#### ", "#    ", "#####"},
            {"#####", "#    ", "#### ", "#    ", "#    "},
            {" ####", "#    ", "#  ##", "#   #", " ### "},
            {"#   #", "#   #", "#####", "#   #", "#   #"},
            {"#####", "  #  ", "  #  ", "  #  ", "#####"},
            {"#####", "   # ", "   # ", "#  # ", " ##  "},
            {"#   #", "#  # ", "###  ", "#  # ", "#   #"},
            {"#    ", "#    ", "#    ", "#    ", "#####"},
            {"#   #", "## ##", "# # #", "#   #", "#   #"},
            {"#   #", "##  #", "# # #", "#  ##", "#   #"},
            {" ### ", "#   #", "#   #", "#   #", " ### "},
            {"#### ", "#   #", "#### ", "#    ", "#    "},
            {" ### ", "#   #", "# # #", "#  # ", " ## #"},
            {"#### ", "#   #", "#### ", "#  # ", "#   #"},
            {" ####", "#    ", " ### ", "    #", "#### "},
            {"#####", "  #  ", "  #  ", "  #  ", "  #  "},
            {"#   #", "#   #", "#   #", "#   #", " ### "},
            {"#   #", "#   #", "#   #", " # # ", "  #  "},
            {"#   #", "#   #", "# # #", "## ##", "#   #"},
            {"#   #", " # # ", "  #  ", " # # ", "#   #"},
            {"#   #", " # # ", "  #  ", "  #  ", "  #  "},
            {"#####", "   # ", "  #  ", " #   ", "#####"},
            {" ### ", "#  ##", "# # #", "##  #", " ### "},
            {"  #  ", " ##  ", "  #  ", "  #  ", " ### "},
            {" ### ", "#   #", "  ## ", " #   ", "#####"},
            {"#### ", "    #", " ### ", "    #", "#### "},
            {"#   #", "#   #", "#####", "    #", "    #"},
            {"#####", "#    ", "#### ", "    #", "#### "},
            {" ### ", "#    ", "#### ", "#   #", " ### "},
            {"#####", "    #", "   # ", "  #  ", "  #  "},
            {" ### ", "#   #", " ### ", "#   #", " ### "},
            {" ### ", "#   #", " ####", "    #", " ### "},
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on the parent's screen having an action bar; getSupportActionBar returns
        // null otherwise.
        getSupportActionBar().setTitle("Text to Emoji");

        inputText.setHint("Text");
        // Switched to plain text so the field accepts an emoji rather than only a number.
        noOfLimit.setInputType(InputType.TYPE_CLASS_TEXT);
        noOfLimit.setHint("Emoji");
        checkLine.setVisibility(View.GONE);
        txtNote.setText("Letters A-Z and digits 0-9 are drawn. Tap the result to copy it.");
        // A view holds one click listener, so this replaces the parent's convert action on the
        // same button.
        convertBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputText.getText().toString();
                String emoji = noOfLimit.getText().toString();
                if (text.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Enter Text", Toast.LENGTH_SHORT).show();
                } else if (emoji.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Enter Emoji", Toast.LENGTH_SHORT).show();
                } else {
                    convertedEmojeeTxt.setText(draw(text, emoji));
                }
            }
        });
    }

    /**
     * Each glyph of the text as 5 lines, the emoji where a cell is set and two blank braille
     * patterns elsewhere (about an emoji wide), with an empty line after each glyph. Other
     * characters are left out.
     */
    public static String draw(String text, String emoji) {
        StringBuilder out = new StringBuilder();
        // toUpperCase lets lowercase letters share the A to Z glyphs; it uses the default locale.
        for (char c : text.toUpperCase().toCharArray()) {
            // 'c' becomes 'C', giving index 2; '7' gives 26 + 7 = 33; '!' gives -1 and is skipped.
            int index = c >= 'A' && c <= 'Z' ? c - 'A' : c >= '0' && c <= '9' ? 26 + c - '0' : -1;
            if (index < 0) {
                continue;
            }
            // Every row has 5 cells. With emoji "*", the row "#   #" becomes "*", then three pairs
            // of blank braille characters, then "*".
            for (String row : GLYPHS[index]) {
                for (char cell : row.toCharArray()) {
                    // The emoji string is appended whole, so multi-char emoji or any text work;
                    // only the width of a set cell changes.
                    out.append(cell == '#' ? emoji : "\u2800\u2800");
                }
                out.append('\n');
            }
            // A blank line separates glyphs, so the result ends with two newlines. Text with no
            // letters or digits, such as "!!", gives "".
            out.append('\n');
        }
        return out.toString();
    }
}
