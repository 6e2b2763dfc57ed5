/*
 * Lists the images and .mp4 videos in the status folder on external storage, newest first, in a
 * three-column staggered grid through RecentstatusAdapter. showRecentStatuses looks up the views,
 * sets the folder path and calls loadStatuses, which rebuilds the static statusList. It then
 * attaches a new adapter and toggles the no-data panel. This runs on every onCreateView and
 * onResume, and each scan deletes a .nomedia file if the folder holds one.
 */
package com.example.newstatussaver.Status_Saver;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.newstatussaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecentStatus_Fragment extends Fragment {
    public View view;
    public File statusDir;
    public File statusDirPath;
    public RecyclerView mRecent_status;
    public String filePath = null;
    public String fileName = null;
    public TextView txtNoData;
    public RelativeLayout noDataRel;
    /**
     * Static list shared by all instances; every scan replaces it, and it stays null only until a
     * scan first reaches its assignment.
     */
    public static ArrayList<Wup_str> statusList;
    public RecentstatusAdapter statusAdapter;

    public File[] statusFiles;

    public RecentStatus_Fragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.recent_status_fragment, container, false);
        showRecentStatuses();
        return view;
    }


    private void showRecentStatuses() {

        noDataRel = view.findViewById(R.id.nodata);
        txtNoData = view.findViewById(R.id.text);



        mRecent_status = view.findViewById(R.id.RecyclerView);
        mRecent_status.setHasFixedSize(true);


        try {

            statusDirPath = new File(Environment.getExternalStorageDirectory() + "/Whatsapp/Media/.Statuses/");


        } catch (Exception e) {
        }
        loadStatuses();
        if (statusList != null) {
            try {

                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                mRecent_status.setLayoutManager(staggeredGridLayoutManager);
                staggeredGridLayoutManager.setGapStrategy(
                        StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                mRecent_status.setHasFixedSize(true);
                statusAdapter = new RecentstatusAdapter(getActivity(), statusList);
                mRecent_status.setAdapter(statusAdapter);

                // The empty-state choice reads the adapter's static statusList rather than this
                // fragment's list.
                if(RecentstatusAdapter.statusList.size()>0){
                    noDataRel.setVisibility(View.INVISIBLE);
                    mRecent_status.setVisibility(View.VISIBLE);
                }
                else{
                    txtNoData.setText(R.string.not_seen);
                    mRecent_status.setVisibility(View.INVISIBLE);
                    noDataRel.setVisibility(View.VISIBLE);

                }

            } catch (Exception e) {
            }
        } else {

            // This branch sets the no-data text and hides the grid, but leaves the panel's
            // visibility as the layout or an earlier call set it.
            txtNoData.setText(R.string.not_seen);
            mRecent_status.setVisibility(View.INVISIBLE);

        }

    }

    @Override
    public void onResume() {
        // Rescans before super.onResume, so returning to the screen picks up new or removed
        // statuses; the first display therefore scans twice.
        showRecentStatuses();
        super.onResume();
    }


    private void loadStatuses() {

        try {


            // When storage is not mounted, only a toast is shown and statusDir keeps its earlier
            // value; if it is still null, isDirectory throws and the catch leaves statusList
            // empty.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // external storage use SD-cart or phone
                try {
                    statusDir = new File(statusDirPath + File.separator);
                } catch (Exception e) {
                }
            } else {
                Toast.makeText(getActivity(), "Error! SDCARD NOT Found!", Toast.LENGTH_LONG).show();
            }

            statusList = new ArrayList<>();
            if (statusDir.isDirectory()) {

                if (statusDir.listFiles() != null) {

                    statusFiles = statusDir.listFiles();
                    if (statusFiles != null) {
                        for (int i = 0; i < statusFiles.length; ++i) {

                            // .nomedia is deleted as soon as the loop meets it in the unsorted
                            // listing; the array still holds the entry, but its name matches no
                            // kept extension, so it never becomes an item.
                            if(statusFiles[i].getName().equals(".nomedia")){
                                statusFiles[i].delete();
                            }

                            // Each pass sorts a copy of the whole listing by last-modified time,
                            // newest first, and takes position i, so items come out newest first;
                            // for example, times 5, 9 and 7 are visited as 9, 7, 5.
                            final File[] array = statusFiles;

                            final int length = array.length;
                            final List<File> list = new ArrayList<File>(length);
                            for (final File file : array) {
                                list.add(file);
                            }
                            // newest first
                            Collections.sort(list, new Comparator<File>() {
                                @Override
                                public int compare(final File f1, final File f2) {
                                    return Long.compare(f2.lastModified(), f1.lastModified());
                                }
                            });
                            final File[] sorted = list.toArray(new File[length]);

                            //get File Path and Name
                            filePath = sorted[i].getAbsolutePath();
                            fileName = sorted[i].getName();

                            // The match is case-sensitive: four image extensions plus .mp4 are
                            // kept, and anything else, including upper-case extensions, is
                            // skipped.
                            if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png") || fileName.endsWith(".gif") || fileName.endsWith(".mp4")) {      //images and videos
                                Wup_str S = new Wup_str();
                                S.path = filePath;
                                S.title = fileName;
                                S.selected = false;  // chk box selected?
                                statusList.add(S);
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
