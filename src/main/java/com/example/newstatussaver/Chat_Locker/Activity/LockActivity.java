/*
 * Keeps a 4-character PIN in private SharedPreferences and launches the messenger when it is typed
 * correctly. The button passes the field text to onPinEntered, which clears the field and then
 * either checks the saved PIN or moves the set-up on a step. During set-up, the first entry is
 * held in firstPin, the second is compared with it, and a match is saved. showPrompt labels the
 * next step from the same state, so it must run after every change to firstPin or to the saved
 * PIN.
 */
package com.example.newstatussaver.Chat_Locker.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newstatussaver.R;
import com.example.newstatussaver.Utility.BackToolbar;

/**
 * Guards the messenger with a 4-digit PIN. With none saved it asks for a new one twice; later the
 * right PIN opens the messenger.
 */
public class LockActivity extends AppCompatActivity {
    public static final String PREF_NAME = "chat_lock";
    public static final String PIN_KEY = "pin";

    /**
     * Opened on the "chat_lock" file; the presence of PIN_KEY is what marks a PIN as set.
     */
    public SharedPreferences preferences;
    public TextView lockPrompt;
    public EditText pinInput;
    /**
     * The new PIN typed once, waiting to be typed again.
     */
    public String firstPin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        BackToolbar.setUp(this, "Chat Lock");

        preferences = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
        lockPrompt = findViewById(R.id.lockPrompt);
        pinInput = findViewById(R.id.pinInput);
        findViewById(R.id.lockBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPinEntered(pinInput.getText().toString());
            }
        });
        showPrompt();
    }

    public void showPrompt() {
        // A saved PIN is checked before firstPin, so once a PIN is stored the set-up prompts never
        // show again.
        if (preferences.contains(PIN_KEY)) {
            lockPrompt.setText("Enter your PIN");
        } else if (firstPin == null) {
            lockPrompt.setText("Set a new 4-digit PIN");
        } else {
            lockPrompt.setText("Enter the new PIN again");
        }
    }

    public void onPinEntered(String pin) {
        // The field is cleared before any check, so every attempt starts from an empty field
        // whatever its outcome.
        pinInput.setText("");
        String savedPin = preferences.getString(PIN_KEY, null);
        if (savedPin != null) {
            // On a match, finish runs after the launch so this lock screen does not stay behind
            // the messenger.
            if (savedPin.equals(pin)) {
                openMessenger();
                finish();
            } else {
                pinInput.setError("Wrong PIN");
            }
            return;
        }
        // Only the length is checked here; nothing in this method limits the PIN to digits.
        if (pin.length() != 4) {
            Toast.makeText(this, "The PIN must have 4 digits", Toast.LENGTH_SHORT).show();
        } else if (firstPin == null) {
            // The first entry is held only in this instance's field and is not written to
            // preferences.
            firstPin = pin;
        } else if (firstPin.equals(pin)) {
            preferences.edit().putString(PIN_KEY, pin).apply();
            Toast.makeText(this, "PIN saved", Toast.LENGTH_SHORT).show();
        } else {
            // A mismatch sends set-up back to its first step: "1234" followed by "1243" asks for a
            // new PIN from scratch.
            firstPin = null;
            Toast.makeText(this, "The PINs do not match, set a new one", Toast.LENGTH_SHORT).show();
        }
        showPrompt();
    }

    public void openMessenger() {
        // getLaunchIntentForPackage returns null when the package is absent or has no launcher
        // activity.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
        if (launchIntent == null) {
            Toast.makeText(this, R.string.wupnotinstalled, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(launchIntent);
        }
    }
}
