/*
 * Repeats a piece of text a chosen number of times and lets the user copy or share the result. A
 * tap on the convert button checks the inputs, stores the source text and count in fields, then
 * starts a RepeatTextTask. That task shows a spinner, builds the repeated text in the background
 * into another field, and then writes it to the result box. The fields carry data between the
 * listeners and the task, and isNewLine follows the checkbox. The result box is the only source
 * for copying (by tapping it or from the menu) and for sharing (by the WhatsApp button or the
 * menu).
 */
package com.example.newstatussaver.Text_Repeater;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.newstatussaver.R;
import com.google.android.material.textfield.TextInputEditText;

public class MainTextRepeater extends AppCompatActivity {


    public TextInputEditText inputText;
    public TextInputEditText noOfLimit;
    public EditText convertedEmojeeTxt;
    public Button convertBtn;
    /**
     * sourceText and repeatLimit are set on the UI thread before a task starts; repeatedText is
     * written by doInBackground and read by onPostExecute.
     */
    public String limitText, repeatedText, sourceText;
    public int repeatLimit;
    /**
     * False until the checkbox is ticked, so by default the copies are joined with tabs.
     */
    public boolean isNewLine = false;
    public TextView txtNote, txtNewLine;
    public ImageView btnNewLine;
    public ProgressDialog processDialog;
    public CheckBox checkLine;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_text_repeater);

        Toolbar toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle("Text Repeater");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable icon = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(icon);
        // The toolbar's back arrow closes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // One dialog is made here and reused for every conversion.
        processDialog = new ProgressDialog(MainTextRepeater.this);

        checkLine = findViewById(R.id.checkLine);
        inputText = findViewById(R.id.inputText);
        noOfLimit = findViewById(R.id.noOfLimit);
        txtNote = findViewById(R.id.txtNote);
        convertedEmojeeTxt = findViewById(R.id.convertedEmojeeTxt);
        convertBtn =  findViewById(R.id.convertBtn);
        convertBtn.setOnClickListener(new ConvertClickListener());
        convertedEmojeeTxt.setOnClickListener(new CopyClickListener());
        findViewById(R.id.whatsappBtn).setOnClickListener(new WhatsAppShareListener());
        checkLine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isNewLine = isChecked;
            }
        });
    }




    /**
     * The checks run in this order: empty text, then empty count, then a count over 10000. Only
     * when all three pass does a task start.
     */
    public class ConvertClickListener implements View.OnClickListener
    {
        @Override
        public final void onClick(View view)
        {
            // The old result is cleared first, so an invalid entry leaves the box empty.
            convertedEmojeeTxt.setText("");
            sourceText = inputText.getText().toString();
            // Digits that do not parse are too large for an int, so they count as over the limit.
            limitText = noOfLimit.getText().toString();
            try {
                // An empty field also fails to parse and gets MAX_VALUE, but the empty-count check
                // below shows its own message first.
                repeatLimit = Integer.parseInt(limitText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                repeatLimit = Integer.MAX_VALUE;
            }

            if (inputText.getText().toString().isEmpty())
                Toast.makeText(getApplicationContext(), "Enter Repeat Text", Toast.LENGTH_SHORT).show();
            else if (noOfLimit.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Enter Number of Repeat Text", Toast.LENGTH_SHORT).show();
            } else if (repeatLimit > 10000) {
                Toast.makeText(getApplicationContext(), "Number of Repeter Text Limited Please Enter Limited Number", Toast.LENGTH_SHORT).show();
            } else {
                // The task ignores its parameters, so an empty array is passed.
                new RepeatTextTask().execute(new String[0]);
            }
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a worker
     * thread between them.
     */
    public class RepeatTextTask extends AsyncTask<String, Void, String>
    {
        @Override
        public void onPostExecute(String str)
        {
            processDialog.dismiss();
            // This reads the field rather than str, because doInBackground returns null.
            convertedEmojeeTxt.setText(repeatedText);
        }

        @Override
        public final void onPreExecute()
        {
            super.onPreExecute();
            processDialog.setMessage("Please Wait...");
            processDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The spinner can't be dismissed by the user, so it stays until onPostExecute
            // dismisses it.
            processDialog.setCancelable(false);
            processDialog.show();
        }

        @Override
        public String doInBackground(String... strArr)
        {
            // Builds the text with no trailing separator. For example, "hi" with a limit of 3
            // gives "hi\thi\thi", or "hi\nhi\nhi" with new lines. If the limit is 0 or less, the
            // loop never runs and the text stays empty.
            int i = 1;
            repeatedText = "";

            // The two loops differ only in the separator they put between copies.
            if (!isNewLine) {
                while (true) {
                    if (i > repeatLimit) {
                        break;
                    }
                    if (i == 1) {
                        repeatedText = sourceText;
                    } else {
                        repeatedText = repeatedText + "\t" + sourceText;
                    }
                    i++;
                }
            } else {
                while (true) {
                    if (i > repeatLimit) {
                        break;
                    }
                    if (i == 1)
                    {
                        repeatedText = sourceText;
                    }
                    else
                    {
                        repeatedText = repeatedText + "\n" + sourceText;
                    }
                    i++;
                }
            }
            // The result goes back through repeatedText, not through this return value.
            return null;
        }
    }

    /**
     * Tapping the result box copies it, with the input text as the clip label. It does nothing
     * when the box is empty.
     */
    public class CopyClickListener implements View.OnClickListener
    {
        @Override
        @SuppressLint({"WrongConstant"})
        public final void onClick(View view) {
            if (!convertedEmojeeTxt.getText().toString().isEmpty()) {
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(inputText.getText().toString(), convertedEmojeeTxt.getText().toString()));
                Toast.makeText(getApplicationContext(), "Copied to Clipboard", Toast.LENGTH_SHORT).show();
            }
        }
    }
    public class WhatsAppShareListener implements View.OnClickListener
    {
        @Override
        public final void onClick(View view)
        {
            if (convertedEmojeeTxt.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please Convert text to share", Toast.LENGTH_LONG).show();
                return;
            }
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            // Setting the package limits the send intent to com.whatsapp, and the chooser then
            // lists only that app's targets.
            i.setPackage("com.whatsapp");
            i.putExtra(Intent.EXTRA_TEXT, convertedEmojeeTxt.getText().toString());
            i.setType("text/plain");
            startActivity(Intent.createChooser(i, "Select an app to share"));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.text_menu, menu);
        return true;
    }

    /**
     * The copy item works like tapping the result box but shows a message when the box is empty.
     * Clear empties only the result. Share sends the same text without a package restriction.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.action_copy)
        {
            if (convertedEmojeeTxt.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Convert text before copy", Toast.LENGTH_SHORT).show();
            } else {
                ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(inputText.getText().toString(), convertedEmojeeTxt.getText().toString()));
                Toast.makeText(getApplicationContext(), "Copied to Clipboard", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        else if (id == R.id.action_clear)
        {
            convertedEmojeeTxt.setText("");
            return true;
        }
        else if (id == R.id.action_share)
        {
            if (convertedEmojeeTxt.getText().toString().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Please Convert text to share", Toast.LENGTH_LONG).show();
            } else {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT, convertedEmojeeTxt.getText().toString());
                i.setType("text/plain");
                startActivity(Intent.createChooser(i, "Select an app to share"));
            }
            return true;
        }

        // Any other item id goes to the superclass.
        return super.onOptionsItemSelected(item);
    }
    /**
     * The empty onClick means that attaching this listener makes a view take clicks without doing
     * anything.
     */
    public class  NoOpClickListener implements View.OnClickListener {
        @Override
        @SuppressLint({"WrongConstant"})
        public final void onClick(View view) {

        }
    }
}
