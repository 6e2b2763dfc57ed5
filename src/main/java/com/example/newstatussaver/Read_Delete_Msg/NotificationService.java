package com.example.newstatussaver.Read_Delete_Msg;

import static com.example.newstatussaver.Read_Delete_Msg.Constants.*;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.example.newstatussaver.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Stores WhatsApp and WhatsApp Business message texts. When a deletion placeholder arrives, it
 * posts an alert instead of storing.
 */
@RequiresApi(api = 18)
public class NotificationService extends NotificationListenerService {

    public final String REBIND_ACTION = "REBIND_ACTION";
    public final String TAG = NotificationService.class.getSimpleName();

    private void alarmIt() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // The first alarm fires one minute from now.
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 1);
            Intent intent = new Intent(this, NotificationService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(REBIND_ACTION);
            // The same request code and intent each time, so a reconnect replaces the alarm rather
            // than adding one.
            PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, 0);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (alarmManager != null) {
                // Every 60000 ms (one minute) REBIND_ACTION reaches onStartCommand.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 60000L, pendingIntent);
            }
        } catch (Exception ignored) {
        }
    }

    private void toggleNotificationListenerService() {
        try {
            PackageManager pm = getPackageManager();
            // The off/on cycle makes the system drop and rebind the listener.
            pm.setComponentEnabledSetting(new ComponentName(this, NotificationService.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(new ComponentName(this, NotificationService.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception ignored) {
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

    public void onListenerConnected() {
        super.onListenerConnected();
        alarmIt();
    }

    public void onListenerDisconnected() {
        super.onListenerDisconnected();
    }

    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        boolean show = true;
        try {
            SharedPreferences preferences = getSharedPreferences(DATA_FILE_NAME, MODE_PRIVATE);
            // Nothing is stored or alerted until service_status is set true.
            if (preferences.getBoolean(service_status, false)) {
                Bundle notification = statusBarNotification.getNotification().extras;
                String title = "";
                String msg = "";
                String pkg = statusBarNotification.getPackageName();
                try {
                    // A missing extra leaves null. The contains/startsWith checks then throw, and
                    // the outer catch drops the notification.
                    title = notification.getString(NotificationCompat.EXTRA_TITLE);
                    msg = notification.getString(NotificationCompat.EXTRA_TEXT);
                } catch (Exception ignored) {

                }
                // Only single-message notifications pass. Summaries and titles starting with
                // "WhatsApp" are skipped.
                if ((pkg.equals(WHATSAPP_PKG) || pkg.equals(WHATSAPP_B_PKG)) && !msg.contains(MESSAGEFROM) && !msg.contains(NEW_MESSAGE) && !title.startsWith(WHATSAPP)) {
                    if (msg.contains(MSG_DELETED)) {
                        SharedPreferences settings = getSharedPreferences(PREF_FILE_NAME, MODE_PRIVATE);
                        // With the alert off, show stays true, so the placeholder is not stored
                        // either.
                        boolean showAlert = settings.getBoolean(IS_NOTIFICATION_ON, true);
                        boolean playSound = settings.getBoolean(IS_NOTIFICATION_SOUND_ON, true);
                        if (showAlert) {
                            String sender = processName(title);
                            Intent intent = new Intent(this, ReadDelete_MainActivity.class);
                            intent.putExtra("Sender", sender);
                            // A time-based request code gives each alert its own PendingIntent, so
                            // its Sender extra is not overwritten by a later one.
                            PendingIntent pIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);
                            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this).setContentIntent(pIntent).setContentTitle("Deleted Message Detected").setAutoCancel(true).setContentText("A message was deleted by " + sender.trim() + ". Click to check.");
                            if (playSound) {
                                mBuilder.setSound(sound);
                            }
                            mBuilder.setSmallIcon(R.drawable.ic_delete_icon);
                            mBuilder.setColor(getResources().getColor(R.color.colorPrimary));

                            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                            // Channels are required from API 26. Creating an existing channel
                            // again changes nothing. A channel plays its own sound, so a silent
                            // alert goes to a second channel made without one.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                String channelId = playSound ? "ReadDelete" : "ReadDeleteSilent";
                                mBuilder.setChannelId(channelId);
                                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Read Delete Msg", NotificationManager.IMPORTANCE_DEFAULT);
                                if (!playSound) {
                                    notificationChannel.setSound(null, null);
                                }
                                if (notificationManager != null) {
                                    notificationManager.createNotificationChannel(notificationChannel);
                                }
                            }
                            if (notificationManager != null) {
                                // The fixed id 1 means a new alert replaces the previous one.
                                notificationManager.notify(1, mBuilder.build());
                            }
                            return;
                        }
                    } else {
                        show = false;
                    }
                    if (!show) {
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH.mm.ss");
                        String senderName = processName(title);
                        Date date = new Date();
                        String fullDate = format.format(date);
                        Gson gson = new Gson();
                        ArrayList<Notification> arrayList = new ArrayList<>();
                        String json = preferences.getString(notification_id, null);
                        Type type = new TypeToken<ArrayList<Notification>>() {
                        }.getType();
                        if (json != null) {
                            arrayList = gson.fromJson(json, type);
                        }

                        // Skip a message that repeats the sender's latest stored one
                        int i = arrayList.size() - 1;
                        while (true) {
                            if (i < 0) {
                                break;
                            } else if (senderName.equals(arrayList.get(i).title)) {
                                if (arrayList.get(i).message.equals(msg)) {
                                    return;
                                }
                                break;
                            } else {
                                i--;
                            }
                        }
                        // Appended at the end, so the stored list is oldest-first.
                        arrayList.add(new Notification(pkg, senderName, msg, fullDate));
                        SharedPreferences.Editor preferencesEditor = preferences.edit();
                        preferencesEditor.putString(notification_id, gson.toJson(arrayList));
                        preferencesEditor.apply();
                        preferencesEditor.commit();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent != null) {
            try {
                if (intent.getAction() != null && intent.getAction().equals(REBIND_ACTION)) {
                    tryReconnectService();
                }
            } catch (Exception ignored) {
            }
        }
        // After a sticky restart the intent can be null, which is checked above.
        return START_STICKY;
    }

    // Strips the "(...)" part of a WhatsApp title and a trailing "name: xx" colon
    public String processName(String name) {
        StringBuilder nameToDisplay = new StringBuilder();
        try {
            String wpName = name;
            // Only the first "(" and the first ")" count. Without ")" the end index is -1 and
            // every character is kept.
            if (name.contains("(")) {
                int wpNameSt = wpName.indexOf("(");
                int wpNameEnd = wpName.indexOf(")");
                for (int i = 0; i < name.length(); i++) {
                    if (i < wpNameSt || i > wpNameEnd) {
                        nameToDisplay.append(name.charAt(i));
                    }
                }
                wpName = nameToDisplay.toString();
            }
            // The colon is dropped only when exactly two characters follow it. For example, "Ann
            // (2):xy" becomes "Ann :xy" and then "Ann xy", and "Bob:hi" becomes "Bobhi".
            if (wpName.contains(":")) {
                int indxTobeRemoved = wpName.indexOf(':');
                int lengthWithoutNumber = wpName.length() - 3;
                if (lengthWithoutNumber == indxTobeRemoved) {
                    wpName = new StringBuilder(wpName).deleteCharAt(indxTobeRemoved).toString();
                }
            }
            return wpName.trim();
        } catch (Exception ignored) {
            return name.trim();
        }
    }

    public void tryReconnectService() {
        try {
            toggleNotificationListenerService();
            // requestRebind exists from API 24. Older versions rely on the component toggle alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                NotificationListenerService.requestRebind(new ComponentName(getApplicationContext(), NotificationService.class));
            }
        } catch (Exception ignored) {
        }
    }
}
