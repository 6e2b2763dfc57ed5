/*
 * Lists each folder under the messenger's Media directory except ".Statuses", with its file count
 * and total size. After a confirm dialog, it deletes every file beneath the chosen folder.
 * loadFolders rebuilds folders and the list rows in the same pass, so a row's position equals its
 * folder's index, and the click handler relies on that. filesIn walks subfolders recursively and
 * serves both sizing and deletion. loadFolders runs again after each deletion to refresh the
 * counts.
 */
package com.example.newstatussaver.Cleaner;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.newstatussaver.R;
import com.example.newstatussaver.Utility.BackToolbar;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the messenger's media folders, statuses left out, with their file count and size, and
 * deletes the files of a folder once the user confirms.
 */
public class CleanMainActivity extends AppCompatActivity {
    public File mediaDir;
    /**
     * Kept in the same order as the adapter rows, so the click position indexes straight into it.
     */
    public ArrayList<File> folders = new ArrayList<>();
    public ListView cleanList;
    public TextView cleanEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean);
        BackToolbar.setUp(this, "Cleaner");

        mediaDir = new File(Environment.getExternalStorageDirectory() + "/Whatsapp/Media/");
        cleanList = findViewById(R.id.cleanList);
        cleanEmpty = findViewById(R.id.cleanEmpty);
        cleanList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                confirmClean(folders.get(position));
            }
        });
        loadFolders();
    }

    public void loadFolders() {
        folders.clear();
        ArrayList<String> rows = new ArrayList<>();
        // listFiles returns null when the directory is missing or unreadable; the list then stays
        // empty and cleanEmpty is shown.
        File[] dirs = mediaDir.listFiles();
        if (dirs != null) {
            for (File dir : dirs) {
                // The name must match ".Statuses" exactly for that folder to be left out.
                if (dir.isDirectory() && !dir.getName().equals(".Statuses")) {
                    ArrayList<File> files = filesIn(dir);
                    long size = 0;
                    for (File file : files) {
                        // Sums the file lengths: files of 1000, 2000 and 500 bytes give 3500,
                        // which formatFileSize turns into a readable size.
                        size += file.length();
                    }
                    folders.add(dir);
                    rows.add(dir.getName() + "\n" + files.size() + " files, " + Formatter.formatFileSize(this, size));
                }
            }
        }
        // A new adapter is built on every load rather than updating the old one.
        cleanList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        cleanEmpty.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Every file under dir, subfolders included.
     */
    public static ArrayList<File> filesIn(File dir) {
        ArrayList<File> files = new ArrayList<>();
        // A null result gives an empty list, so an unreadable folder reports 0 files.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Recursion flattens nested folders into one file list. Directories themselves
                    // are never added, so deletion leaves the folder tree in place.
                    files.addAll(filesIn(child));
                } else {
                    files.add(child);
                }
            }
        }
        return files;
    }

    public void confirmClean(final File folder) {
        new AlertDialog.Builder(this)
                .setTitle("Clean " + folder.getName())
                .setMessage("Delete all files in this folder?")
                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (File file : filesIn(folder)) {
                            // The result of delete is ignored; a file that cannot be deleted stays
                            // and shows up in the refreshed count.
                            file.delete();
                        }
                        // Recounts every folder, so the cleaned row shows what actually remains.
                        loadFolders();
                        Toast.makeText(CleanMainActivity.this, folder.getName() + " cleaned", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
