/*
 * Lists the image files in the Status Saver/StatusImages folder on external storage and shows
 * them, newest first, in a three-column staggered grid through Wup_StatusImageAdapter.
 * loadSavedImages sets the folder path, calls scanSavedFiles to rebuild the static statusImages
 * list, then attaches a new adapter and shows or hides the no-data panel. The scan runs from
 * onCreateView and again on each onResume, so the grid picks up files added while the fragment was
 * hidden.
 */
package com.example.newstatussaver.Status_Saver;

import android.graphics.Typeface;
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

public class ImageSaved_Fragment extends Fragment {
    public View view;
    public File savedDir;
    public File savedDirPath;
    /**
     * Static, so every instance shares it and it outlives a single scan; each scan replaces it
     * with a new list.
     */
    public static ArrayList<Wup_str> statusImages;
    public RecyclerView recycleview;
    public File[] savedFiles;
    public String filePath = null;
    public String fileName = null;
    public TextView noData;
    public RelativeLayout noDataRel;
    public Wup_StatusImageAdapter adapter;

    public ImageSaved_Fragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try{
            view = inflater.inflate(R.layout.image_saved_fragment, container, false);

            noDataRel = view.findViewById(R.id.nodata);
            noData = view.findViewById(R.id.text);

            // If the font cannot be loaded, the exception skips loadSavedImages here, leaving the
            // grid empty until onResume scans.
            Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/ARIAL.TTF");
            noData.setTypeface(face);

            loadSavedImages();

        }catch(Exception e){}
        return view;
    }

    // Load Saved Images From Status Saver Folder
    private void loadSavedImages() {

        try {
            savedDirPath = new File(Environment.getExternalStorageDirectory() + "/Status Saver/StatusImages/");
        } catch (Exception e) {
        }


        try {
            scanSavedFiles();
            recycleview = view.findViewById(R.id.imgGridRecyclerView);
            // Three columns scrolling vertically; GAP_HANDLING_NONE stops the layout from moving
            // items between spans to fill gaps.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            recycleview.setLayoutManager(staggeredGridLayoutManager);
            staggeredGridLayoutManager.setGapStrategy(
                    StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recycleview.setHasFixedSize(true);

            // Null only if no scan has reached the folder check.
            if(statusImages==null){
                noData.setText("You have no saved images yet.");
                return;
            }

            try{
                adapter = new Wup_StatusImageAdapter(getContext(), statusImages);
                recycleview.setAdapter(adapter);

                // Whether the no-data panel shows is decided from the adapter's static statusList,
                // not from statusImages directly.
                if(Wup_StatusImageAdapter.statusList!=null){
                    if(Wup_StatusImageAdapter.statusList.size()>0){
                        noDataRel.setVisibility(View.INVISIBLE);
                    }else{
                        noData.setText("You have no saved images yet.");
                        noDataRel.setVisibility(View.VISIBLE);
                    }
                }else noData.setText("You have no saved images yet.");
            }catch(Exception e){
                e.getMessage();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces statusImages, left empty when the folder is not a directory.
     */
    private void scanSavedFiles() {

        try {


            // When storage is not mounted, only a toast is shown and savedDir keeps its earlier
            // value; on a first call it is still null, isDirectory throws, and the catch leaves
            // statusImages empty.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {     //external storage use SD-cart or phone

                try {
                    savedDir = new File(savedDirPath + File.separator);
                } catch (Exception e) {
                }
            } else {
                Toast.makeText(getContext(), "Error! No SDCARD Found!", Toast.LENGTH_LONG).show();
            }


            statusImages = new ArrayList<>();
            if (savedDir.isDirectory()){

                savedFiles = savedDir.listFiles();
                if (savedFiles != null) {
                    // For each index i the whole listing is copied and sorted by last-modified
                    // time, newest first, and the i-th file of that order is taken, so files are
                    // visited newest first. For example, files modified at 10, 30 and 20 are
                    // visited as 30, 20, 10.
                    for (int i = 0; i < savedFiles.length; ++i) {

                        final File[] array = savedFiles;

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

                        filePath = sorted[i].getAbsolutePath();
                        fileName = sorted[i].getName();

                        // The match is case-sensitive: "a.JPG" is skipped, and only these four
                        // image extensions become items.
                        if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png") || fileName.endsWith(".gif")) {      //statuses in the status saver are only images
                            Wup_str S = new Wup_str();
                            S.path = filePath;
                            S.title = fileName;
                            S.selected = false;  // chk box selected?
                            statusImages.add(S);
                        }

                    }
                }
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rescans and attaches a new adapter on every resume, so the first display runs the scan
        // twice, once from onCreateView and once here.
        loadSavedImages();
    }
}
