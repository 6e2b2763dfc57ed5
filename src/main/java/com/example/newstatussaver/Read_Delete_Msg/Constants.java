package com.example.newstatussaver.Read_Delete_Msg;

public class Constants {
    public static int i = 0;
    /**
     * Key in DATA_FILE_NAME holding the stored messages as a JSON list. NotificationService
     * appends to it and PrefFragment removes it.
     */
    public static final String notification_id = "Notifications";
    public static final String text_id = "text";
    /**
     * Intent extra key that carries the source package name to MessageActivity.
     */
    public static final String rec_id = "recieved";
    public static final String time_id = "time";

    public static final String XIAOMI = "Xiaomi devices require additional auto start permission to work properly.";
    public static final String RUNNING = "Service running...";
    public static final String STOPPED = "Service not running...";
    public static final String GREAT = "Great! Now you will get Notification if someone deletes any message.";

    public static final String WHATSAPP = "WhatsApp";
    /**
     * Holds the alert and sound switches. Both read as true when absent.
     */
    public static final String PREF_FILE_NAME = "example.antidelete_preferences";
    public static final String WHATSAPP_PKG = "com.whatsapp";
    public static final String WHATSAPP_B_PKG = "com.whatsapp.w4b";
    public static final String PERMISSION_REASON = "This app uses notification service to access messages before being deleted. Tap on Allow to open setting and turn on notification access for Antidelete";
    /**
     * A notification text containing this or NEW_MESSAGE is a summary, so it is neither stored nor
     * alerted.
     */
    public static final String MESSAGEFROM = "messages from";
    public static final String NEW_MESSAGE = " new messages";
    public static final String SHARE = "This app you can read WhatsApp messages even after they are deleted \uD83D\uDE33\uD83D\uDE33 \n\nDownload Now \uD83D\uDE03\n";
    public static final String DATA_FILE_NAME = "Notification_DATA";
    public static final String service_status = "service_status";
    /**
     * Matched with contains, so it must equal the text WhatsApp shows.
     */
    public static final String MSG_DELETED = "This message was deleted";
    public static final String IS_NOTIFICATION_ON = "notification_alert";
    public static final String IS_NOTIFICATION_SOUND_ON = "notification_sound";
    public static final String TURNON = "turn on the service to see messages here after being deleted";
}
