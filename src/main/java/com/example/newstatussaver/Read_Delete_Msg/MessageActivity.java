/*
 * Fills four text views from extras of the intent that started this screen. The sender's key is
 * the literal "title"; the other keys come from Constants. A missing extra gives null, which the
 * TextView shows as empty.
 */
package com.example.newstatussaver.Read_Delete_Msg;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newstatussaver.R;
import com.example.newstatussaver.Utility.BackToolbar;

/**
 * Shows one stored message: its sender, text, time and the messenger package it came from.
 */
public class MessageActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        BackToolbar.setUp(this, "Message");

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.msgSender)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.msgText)).setText(intent.getStringExtra(Constants.text_id));
        ((TextView) findViewById(R.id.msgTime)).setText(intent.getStringExtra(Constants.time_id));
        ((TextView) findViewById(R.id.msgPackage)).setText(intent.getStringExtra(Constants.rec_id));
    }
}
