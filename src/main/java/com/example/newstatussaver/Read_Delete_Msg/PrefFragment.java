package com.example.newstatussaver.Read_Delete_Msg;

import static com.example.newstatussaver.Read_Delete_Msg.Constants.DATA_FILE_NAME;
import static com.example.newstatussaver.Read_Delete_Msg.Constants.notification_id;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.example.newstatussaver.R;

/**
 * Settings screen offering to clear stored messages and to share the app.
 */
public class PrefFragment extends PreferenceFragment {
    public Preference clear;
    public SharedPreferences sharedPreferences;
    public Preference share;

    public void deleteAll() {
        // Same file and key that NotificationService writes. Once the key is removed, the next
        // read finds null and starts an empty list.
        this.sharedPreferences = getActivity().getSharedPreferences(DATA_FILE_NAME, Context.MODE_PRIVATE);
        new AlertDialog.Builder(getActivity()).setMessage("Are you sure?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // The Yes listener receives BUTTON_POSITIVE, which removes the stored list.
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:
                        SharedPreferences.Editor preferencesEditor = PrefFragment.this.sharedPreferences.edit();
                        preferencesEditor.remove(notification_id);
                        preferencesEditor.apply();
                        preferencesEditor.commit();
                        return;
                    case DialogInterface.BUTTON_NEGATIVE:
                        return;
                    default:
                        return;
                }
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // The No listener receives BUTTON_NEGATIVE, so pressing No leaves the data in
                // place.
                switch (i) {
                    case DialogInterface.BUTTON_POSITIVE:
                        SharedPreferences.Editor preferencesEditor = PrefFragment.this.sharedPreferences.edit();
                        preferencesEditor.remove(notification_id);
                        preferencesEditor.apply();
                        preferencesEditor.commit();
                        return;
                    case DialogInterface.BUTTON_NEGATIVE:
                        return;
                    default:
                        return;
                }
            }
        }).show();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPreferenceManager().setSharedPreferencesName(Constants.PREF_FILE_NAME);
        addPreferencesFromResource(R.xml.preferences);
        // These keys must exist in R.xml.preferences. Otherwise findPreference returns null and
        // setting the listener throws.
        this.clear = findPreference("clear_messages");
        this.share = findPreference("sharetheapp");
        this.clear.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                PrefFragment.this.deleteAll();
                return true;
            }
        });
        this.share.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            public boolean onPreferenceClick(Preference preference) {
                // Sends plain text directly with no chooser. If no app handles SEND, startActivity
                // throws ActivityNotFoundException.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, Constants.SHARE + "\n https://play.google.com/store/apps/details?id=com.example.app\n\n");
                intent.setType("text/plain");
                PrefFragment.this.startActivity(intent);
                return true;
            }
        });
    }
}
