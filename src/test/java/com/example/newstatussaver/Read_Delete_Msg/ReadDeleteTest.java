/*
 * Tests the deleted-message reader. NotificationService is created directly and fed fake
 * StatusBarNotifications; its output is read from the DATA_FILE_NAME preferences, where
 * notification_id holds a JSON array, and from the shadow NotificationManager. The UI tests open
 * ReadDelete_MainActivity from tab 1 or from an alert's intent, and use SettingActivity's
 * PrefFragment to turn alerts or sound off and to clear the list. The service_status preference
 * gates all of this, so each test turns it on first.
 */
package com.example.newstatussaver.Read_Delete_Msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;
import android.preference.SwitchPreference;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.widget.TextView;

import com.example.newstatussaver.AppTest;
import com.example.newstatussaver.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class ReadDeleteTest extends AppTest {
    private NotificationService service;

    @Before
    public void startService() {
        // Only create() runs; the tests call onNotificationPosted themselves, with no system
        // binding.
        service = Robolectric.buildService(NotificationService.class).create().get();
        setServiceOn(true);
    }

    private void setServiceOn(boolean on) {
        // commit() writes at once, so the next post already sees the new status.
        app.getSharedPreferences(Constants.DATA_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(Constants.service_status, on).commit();
    }

    private void post(String pkg, String title, String text) {
        android.app.Notification notification = new android.app.Notification();
        notification.extras.putString("android.title", title);
        notification.extras.putString("android.text", text);
        // The package is used as both pkg and opPkg, with id 1, no tag, uid and pid 0 and post
        // time 0.
        service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, 0));
    }

    private String stored() {
        return app.getSharedPreferences(Constants.DATA_FILE_NAME, Context.MODE_PRIVATE)
                .getString(Constants.notification_id, null);
    }

    private static PrefFragment prefFragment(SettingActivity settings) {
        return (PrefFragment) settings.getFragmentManager().findFragmentById(R.id.settingsContainer);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void storesEachMessengerMessageOnce() {
        setServiceOn(false);
        post("com.whatsapp", "Ann", "hello");
        // With service_status false nothing is stored at all.
        assertNull(stored());

        setServiceOn(true);
        TimeZone zone = TimeZone.getDefault();
        // A zone where this moment is about 13:30, when 12-hour and 24-hour stamps differ.
        TimeZone.setDefault(new SimpleTimeZone((int) (48600000 - System.currentTimeMillis() % 86400000), "afternoon"));
        post("com.whatsapp", "Ann", "hello");
        // Worked example: the repeated Ann/hello is dropped; Bob's hello from the other package is
        // kept; the later Ann/hello after bye is kept. The other app, the two summary texts and
        // the web-session title are all skipped, leaving four entries, oldest first.
        post("com.whatsapp", "Ann", "hello");
        post("com.whatsapp.w4b", "Bob", "hello");
        post("com.whatsapp", "Ann", "bye");
        post("com.whatsapp", "Ann", "hello");
        post("com.other.app", "Cid", "other app");
        post("com.whatsapp", "Dan", "2 new messages");
        post("com.whatsapp", "Eve", "3 messages from 2 chats");
        post("com.whatsapp", "WhatsApp Web", "is active");

        String json = stored();
        // The default zone is restored before asserting, so a failure cannot leave the odd zone
        // set for later tests.
        TimeZone.setDefault(zone);
        assertTrue(json, json.matches(".*\"time\":\"\\d\\d/\\d\\d/\\d{4} 13\\.\\d\\d\\.\\d\\d\".*"));
        // The time field is cut out because its value varies; the other keys appear in the order
        // message, pkg, title.
        assertEquals("[{\"message\":\"hello\",\"pkg\":\"com.whatsapp\",\"title\":\"Ann\"},"
                + "{\"message\":\"hello\",\"pkg\":\"com.whatsapp.w4b\",\"title\":\"Bob\"},"
                + "{\"message\":\"bye\",\"pkg\":\"com.whatsapp\",\"title\":\"Ann\"},"
                + "{\"message\":\"hello\",\"pkg\":\"com.whatsapp\",\"title\":\"Ann\"}]", json.replaceAll("\"time\":\"[^\"]*\",", ""));
    }

    @Test
    public void deletedMessageAlertsUnlessSwitchedOffInSettings() {
        // A deleted-message text is not stored. It raises an alert instead, whose intent opens the
        // list with the cleaned sender "Ann xy", and whose channel has sound by default.
        post("com.whatsapp", "Ann (2):xy", Constants.MSG_DELETED);

        assertNull(stored());
        android.app.Notification alert = shadowOf(notificationManager()).getAllNotifications().get(0);
        assertEquals("Deleted Message Detected", alert.extras.getString("android.title"));
        Intent open = shadowOf(alert.contentIntent).getSavedIntent();
        assertEquals(ReadDelete_MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Ann xy", open.getStringExtra("Sender"));
        assertNotNull(notificationManager().getNotificationChannel(alert.getChannelId()).getSound());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((SwitchPreference) prefFragment(settings).findPreference(Constants.IS_NOTIFICATION_SOUND_ON)).setChecked(false);
        post("com.whatsapp", "Ann", Constants.MSG_DELETED);
        alert = shadowOf(notificationManager()).getAllNotifications().get(0);
        // With sound off, the new alert's channel must report no sound, so the sound setting
        // decides which channel is used.
        assertNull(notificationManager().getNotificationChannel(alert.getChannelId()).getSound());

        ((SwitchPreference) prefFragment(settings).findPreference(Constants.IS_NOTIFICATION_ON)).setChecked(false);
        // cancelAll clears earlier alerts, so the count reflects only the post made after alerts
        // are switched off.
        notificationManager().cancelAll();
        post("com.whatsapp", "Ann", Constants.MSG_DELETED);
        assertEquals(0, shadowOf(notificationManager()).size());
    }

    @Test
    public void processNameDropsTheCountInBrackets() {
        // Worked examples: the bracketed count and the space inside it are dropped, a colon is
        // removed without adding a space, and the ends are trimmed.
        assertEquals("Ann xy", service.processName("Ann (2):xy"));
        assertEquals("Ann", service.processName("Ann (3 messages)"));
        assertEquals("Bob", service.processName(" Bob "));
        assertEquals("Bobhi", service.processName("Bob:hi"));
    }

    private ReadDelete_MainActivity openList() {
        // Bob is posted last, so a newest-first list shows him at row 0.
        post("com.whatsapp", "Ann", "first");
        post("com.whatsapp", "Bob", "second");
        openTab(1).getView().findViewById(R.id.lin_ReadDel).performClick();
        return follow(ReadDelete_MainActivity.class);
    }

    private static String sender(ReadDelete_MainActivity list, int position) {
        return ((TextView) row(list.recyclerView, position).findViewById(R.id.sender)).getText().toString();
    }

    @Test
    public void listShowsNewestFirstSearchesAndOpensAMessage() throws Exception {
        ReadDelete_MainActivity list = openList();
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("Bob", sender(list, 0));

        list.searchView.setIconified(false);
        // "FIRST" matches only "first", so the search ignores case; filtering finishes off the
        // main thread, hence waitFor.
        list.searchView.setQuery("FIRST", false);
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("Ann", sender(list, 0));
        // "S" matches both "first" and "second", so both rows come back.
        list.searchView.setQuery("S", false);
        waitFor(() -> list.adapter.getItemCount() == 2);

        // With both rows shown, row 1 is Ann's older message.
        row(list.recyclerView, 1).performClick();
        MessageActivity message = follow(MessageActivity.class);
        assertEquals("Ann", ((TextView) message.findViewById(R.id.msgSender)).getText().toString());
        assertEquals("first", ((TextView) message.findViewById(R.id.msgText)).getText().toString());
        assertEquals("com.whatsapp", ((TextView) message.findViewById(R.id.msgPackage)).getText().toString());
        assertTrue(((TextView) message.findViewById(R.id.msgTime)).getText().length() > 0);
    }

    @Test
    public void alertOpensTheListFilteredAndBackRestoresIt() throws Exception {
        post("com.whatsapp", "Ann", "first");
        post("com.whatsapp", "Bob", "second");
        post("com.whatsapp", "Ann", Constants.MSG_DELETED);
        Intent open = shadowOf(shadowOf(notificationManager()).getAllNotifications().get(0).contentIntent).getSavedIntent();

        // Built from the alert's intent, the list filters to Ann; her deleted message was never
        // stored, so one row is left.
        ReadDelete_MainActivity list = Robolectric.buildActivity(ReadDelete_MainActivity.class, open).setup().get();
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("Ann", sender(list, 0));

        // Back first clears the filter instead of finishing the activity.
        list.onBackPressed();
        waitFor(() -> list.adapter.getItemCount() == 2);
        assertFalse(list.isFinishing());
    }

    @Test
    public void clearInSettingsEmptiesTheListOnlyWhenConfirmed() {
        ReadDelete_MainActivity list = openList();
        // The list's controller is saved because follow() replaces controller with the settings
        // screen's.
        ActivityController<? extends Activity> listController = controller;
        shadowOf(list).clickMenuItem(R.id.settingbtn);
        PrefFragment settings = prefFragment(follow(SettingActivity.class));

        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            // Calls the clear preference's listener directly. Cancel must keep the stored JSON and
            // OK must remove it.
            settings.clear.getOnPreferenceClickListener().onPreferenceClick(settings.clear);
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            idle();
            assertEquals(button == DialogInterface.BUTTON_NEGATIVE, stored() != null);
        }
        // Pausing and resuming reloads the list from preferences, which are now empty.
        listController.pause().resume();
        assertEquals(0, list.adapter.getItemCount());
    }

    @Test
    public void switchNeedsNotificationAccess() {
        setServiceOn(false);
        ReadDelete_MainActivity list = openList();
        // Without notification access the switch shows a Permission Needed dialog and stays off.
        list.aswitch.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Needed", shadowOf(dialog).getTitle().toString());
        assertFalse(list.aswitch.isChecked());

        // Listing the service's component in enabled_notification_listeners grants access, so the
        // next tap turns the switch on, shows RUNNING and stores service_status as true.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationService.class.getName());
        list.aswitch.performClick();
        assertTrue(list.aswitch.isChecked());
        assertEquals(Constants.RUNNING, list.statustxt.getText().toString());
        assertTrue(app.getSharedPreferences(Constants.DATA_FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(Constants.service_status, false));
    }
}
