/*
 * Puts PrefFragment into settingsContainer with the framework getFragmentManager rather than the
 * support one. That means PrefFragment must be a framework fragment for this to compile.
 */
package com.example.newstatussaver.Read_Delete_Msg;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newstatussaver.R;
import com.example.newstatussaver.Utility.BackToolbar;

/**
 * Hosts the deleted-messages settings of PrefFragment.
 */
public class SettingActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        BackToolbar.setUp(this, "Settings");

        getFragmentManager().beginTransaction().replace(R.id.settingsContainer, new PrefFragment()).commit();
    }
}
