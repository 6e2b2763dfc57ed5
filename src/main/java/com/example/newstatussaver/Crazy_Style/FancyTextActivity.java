/*
 * Shows the input text in every style row and refreshes it on each edit. The adapter is built once
 * with the style table and the current text. After that, the TextWatcher passes every new text to
 * adapter.setName, so the adapter holds the text that is shown.
 */
package com.example.newstatussaver.Crazy_Style;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newstatussaver.R;
import com.example.newstatussaver.Utility.BackToolbar;

/**
 * Shows the typed text in every style of DataConstants.nameStyle, following the typing.
 */
public class FancyTextActivity extends AppCompatActivity {
    public EditText fancyInput;
    public RecyclerView fancyList;
    public StylishTextAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fancy_text);
        BackToolbar.setUp(this, "Stylish Text");

        fancyInput = findViewById(R.id.fancyInput);
        fancyList = findViewById(R.id.fancyList);
        fancyList.setLayoutManager(new LinearLayoutManager(this));
        // Seeded with the field's current text so the list is filled before any typing.
        adapter = new StylishTextAdapter(this, DataConstants.nameStyle, null, fancyInput.getText().toString());
        fancyList.setAdapter(adapter);

        fancyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged fires after every change, including pastes and deletions, so
                // clearing the field passes "" to the adapter.
                adapter.setName(s.toString());
            }
        });
    }
}
