/*
 * Opens a chat with any phone number through the messenger's click-to-chat address, with the typed
 * message filled in. send trims the number, percent-encodes both values into the address, and
 * limits the view intent to the messenger's package. If that package is missing, the user sees a
 * toast instead.
 */
package com.example.newstatussaver.Chat_Direct;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newstatussaver.R;
import com.example.newstatussaver.Utility.BackToolbar;

/**
 * Opens the messenger's chat with a number that is not in the contacts, the message typed in.
 */
public class ChatDirectMainActivity extends AppCompatActivity {
    public EditText phoneInput;
    public EditText messageInput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_direct);
        BackToolbar.setUp(this, "Quick Reply");

        phoneInput = findViewById(R.id.phoneInput);
        messageInput = findViewById(R.id.messageInput);
        findViewById(R.id.sendBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    public void send() {
        // Only spaces at the ends are removed; inner spaces, "+" signs and dashes stay and are
        // encoded as typed.
        String number = phoneInput.getText().toString().trim();
        if (number.isEmpty()) {
            Toast.makeText(this, "Enter a number with its country code", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uri.encode escapes reserved characters, so "+1 555" becomes "%2B1%20555". An "&" inside
        // the message therefore cannot start a new query parameter.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone="
                + Uri.encode(number) + "&text=" + Uri.encode(messageInput.getText().toString())));
        // Without this, any app that handles https links, such as a browser, could open the intent
        // instead.
        intent.setPackage("com.whatsapp");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
        }
    }
}
