/*
 * Holds one status entry: its file path, a title and a selection flag.
 */
package com.example.newstatussaver.Status_Saver;

public final class Wup_str {
    public String path;
    public String title;
    public Boolean selected;
}
