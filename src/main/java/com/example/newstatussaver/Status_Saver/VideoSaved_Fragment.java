/*
 * Lists the .mp4 files in the "Status Saver/StatusVideos" folder on external storage, newest
 * first, in a three-column staggered grid. When nothing is found, a message is shown instead. The
 * list and a new adapter are rebuilt both in onCreateView and in onResume, so files added or
 * removed while away appear on return. The empty check reads the count from
 * Wup_StatusVideoAdapter.videoList rather than from this fragment's own list.
 */
package com.example.newstatussaver.Status_Saver;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.newstatussaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class VideoSaved_Fragment extends Fragment
{
    public Wup_StatusVideoAdapter statusVideoAdapter;
    public File[] sourceFiles;

    public ArrayList<Wup_str> videoList;
    public File videosFolder;
    public RecyclerView recycleview;
    public TextView noData;
    public File savedFolder;
    public RelativeLayout noDataRel;
    public View view;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.video_saved_fragment, container, false);

        noDataRel = view.findViewById(R.id.nodata);
        noData = view.findViewById(R.id.text);

        setupRecyclerView();

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Rebuilds the folder listing, layout manager and adapter each time the fragment becomes
        // visible again.
        setupRecyclerView();
    }

    private void setupRecyclerView()
    {
        videosFolder = new File(Environment.getExternalStorageDirectory() + "/Status Saver/StatusVideos/");

        loadVideos();
        recycleview = view.findViewById(R.id.imgGridRecyclerView);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recycleview.setLayoutManager(staggeredGridLayoutManager);
        // Items are not moved to fill column gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleview.setHasFixedSize(true);
        statusVideoAdapter = new Wup_StatusVideoAdapter(getContext(), videoList);
        recycleview.setAdapter(statusVideoAdapter);
        statusVideoAdapter.notifyDataSetChanged();
        // The count comes from the adapter class's static list, not from this.videoList.
        int size = Wup_StatusVideoAdapter.videoList.size();
        if (size > 0) {
            noDataRel.setVisibility(View.INVISIBLE);
        } else {
            noData.setText("You have no saved video yet.");
            noDataRel.setVisibility(View.VISIBLE);
        }
        Log.i("VIDEO----=====>", "setRecyclerView: +" + size);
    }


    private void loadVideos() {
        // Unmounted, savedFolder keeps its earlier value, which is null on the first call.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            this.savedFolder = new File(this.videosFolder + File.separator);
        } else {
            Toast.makeText(getContext(), "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
        }
        // A new list on every call, so a missing or unreadable folder leaves it empty and the
        // no-data message appears.
        this.videoList = new ArrayList<>();
        if (this.savedFolder != null && this.savedFolder.isDirectory()) {
            try {
                // listFiles returns null on an I/O error, which leaves the list empty.
                this.sourceFiles = this.savedFolder.listFiles();
                if (this.sourceFiles != null) {
                    int i = 0;
                    // Each pass copies and re-sorts every file, then takes only the entry at index
                    // i; with three files the loop runs four times and returns when i reaches 3.
                    while (true) {
                        ArrayList<File> arrayList = new ArrayList<>(this.sourceFiles.length);
                        for (File add : this.sourceFiles) {
                            arrayList.add(add);
                        }
                        // Newest files first
                        Collections.sort(arrayList, new Comparator<File>() {
                            @Override
                            public int compare(File file1, File file2) {
                                // Reversed arguments give descending lastModified order; equal
                                // times keep their listing order because Collections.sort is
                                // stable.
                                return Long.compare(file2.lastModified(), file1.lastModified());
                            }
                        });
                        File[] fileArr = arrayList.toArray(new File[this.sourceFiles.length]);
                        if (i < fileArr.length) {
                            String absolutePath = fileArr[i].getAbsolutePath();
                            // Matches ".mp4" anywhere in the absolute path and is case-sensitive,
                            // so "clip.MP4" is skipped.
                            if (absolutePath.contains(".mp4")) {
                                Wup_str fileModel = new Wup_str();
                                fileModel.path = absolutePath;
                                fileModel.selected = false;
                                this.videoList.add(fileModel);
                            }
                            i++;
                        } else {
                            // Leaves the whole method once every sorted file has been checked.
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                // An exception keeps whatever entries were added before it.
                e.printStackTrace();
            }
        }
    }
}
