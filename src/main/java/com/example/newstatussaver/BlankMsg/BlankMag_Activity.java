/*
 * Builds a string of a chosen number of U+2800 characters, shows it in blankOutput, and lets the
 * user copy it or send it to the messenger. convert fills the output field. The copy and send
 * handlers both call isOutputEmpty first, so they only toast until a conversion has filled the
 * field. The output field is the only state shared between the buttons, so whatever text it holds,
 * even if edited by hand, is what gets copied or sent.
 */
package com.example.newstatussaver.BlankMsg;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newstatussaver.R;
import com.example.newstatussaver.Utility.BackToolbar;

/**
 * Makes a message of blank characters (U+2800) that the messenger sends as if it were empty.
 */
public class BlankMag_Activity extends AppCompatActivity {
    public EditText countInput;
    public EditText blankOutput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_msg);
        BackToolbar.setUp(this, "Blank Message");

        countInput = findViewById(R.id.countInput);
        blankOutput = findViewById(R.id.blankOutput);
        findViewById(R.id.convertBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                convert();
            }
        });
        findViewById(R.id.copyBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOutputEmpty()) {
                    return;
                }
                // getSystemService returns Object; the cast depends on CLIPBOARD_SERVICE yielding
                // a ClipboardManager.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Blank message", blankOutput.getText().toString()));
                Toast.makeText(BlankMag_Activity.this, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.sendBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOutputEmpty()) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // setPackage limits the send to that one package. When it is not installed,
                // startActivity throws ActivityNotFoundException, which the catch below turns into
                // a toast.
                intent.setPackage("com.whatsapp");
                intent.putExtra(Intent.EXTRA_TEXT, blankOutput.getText().toString());
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BlankMag_Activity.this, R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reads and checks the count, then fills the output. Any rejected input returns early and
     * leaves the previous output as it was.
     */
    public void convert() {
        String countText = countInput.getText().toString();
        if (countText.isEmpty()) {
            Toast.makeText(this, "Enter Number of Blank Characters", Toast.LENGTH_SHORT).show();
            return;
        }
        // Text that is not a number, or is too large for an int (for example "abc" or
        // "99999999999"), makes parseInt throw. Mapping it to 0 lets the single range check below
        // reject it with one message.
        int count;
        try {
            count = Integer.parseInt(countText);
        } catch (NumberFormatException e) {
            count = 0;
        }
        // The upper bound of 10000 caps the size of the string built below. "5" passes, while "0"
        // or "-3" only shows the toast.
        if (count < 1 || count > 10000) {
            Toast.makeText(this, "Enter a number from 1 to 10000", Toast.LENGTH_SHORT).show();
            return;
        }
        // new char[count] holds count '\0' characters, and replace turns each one into U+2800, so
        // a count of 3 gives three blank braille cells.
        blankOutput.setText(new String(new char[count]).replace('\0', '\u2800'));
    }

    /**
     * Says so with a toast when there is nothing converted yet.
     */
    public boolean isOutputEmpty() {
        // Only an empty string counts as empty here; output holding spaces typed by hand passes
        // the check.
        if (blankOutput.getText().toString().isEmpty()) {
            Toast.makeText(this, "Convert first", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
