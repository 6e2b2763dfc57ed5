package com.example.newstatussaver.Read_Delete_Msg;

public class Notification {
    public final String message;
    public final String pkg;
    public final String time;
    public final String title;

    /**
     * The sender is stored as title and the body as message. Gson persists these field names.
     */
    public Notification(String pkg, String sender, String body, String time) {
        this.pkg = pkg;
        this.title = sender;
        this.message = body;
        this.time = time;
    }
}
