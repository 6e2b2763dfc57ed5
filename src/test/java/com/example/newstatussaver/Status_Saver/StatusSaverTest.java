/*
 * Robolectric tests of the Status tab: each lays out status files on mounted external storage,
 * opens the Saved or Recent sub-tab, and follows taps on to the viewer and player screens and the
 * copies they save. mountStorage runs before every test. It creates the statuses folder and resets
 * the static SavedStatus_Fragment.tabPos, so an earlier test's choice does not decide the first
 * sub-tab. Files get set modified times, so list order rests on those times, not on the order they
 * were created.
 */
package com.example.newstatussaver.Status_Saver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newstatussaver.AppTest;
import com.example.newstatussaver.Fragments.StatusMainFragment;
import com.example.newstatussaver.R;
import com.example.newstatussaver.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class StatusSaverTest extends AppTest {
    private File root;
    private File statuses;

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        statuses = new File(root, "Whatsapp/Media/.Statuses");
        statuses.mkdirs();
        SavedStatus_Fragment.tabPos = 0;
    }

    /**
     * Writes the file's own name as its content, so every file's bytes differ and a saved copy can
     * be compared byte for byte.
     */
    private static File file(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), name.getBytes());
        file.setLastModified(modified);
        return file;
    }

    /** The Status tab's child fragment after choosing Saved (0) or Recent (1). */
    private Fragment statusTab(int position) {
        StatusMainFragment status = (StatusMainFragment) openTab(0);
        status.tabLayout.getTabAt(position).select();
        // idle runs pending work, so the child fragment swapped in by the selection is committed
        // before findFragmentById looks in frameLayout.
        idle();
        return status.getChildFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private RecyclerView recentList() {
        return statusTab(1).getView().findViewById(R.id.RecyclerView);
    }

    @Test
    public void recentListsImagesAndVideosNewestFirstAtMostTen() throws Exception {
        List<String> expected = new ArrayList<>();
        // Writes s12 down to s1, even numbers as images and odd numbers as videos, modified at
        // i*100000 ms. So s12 is newest, and the newest-first order is the order of writing.
        for (int i = 12; i >= 1; i--) {
            String name = "s" + i + (i % 2 == 0 ? ".jpg" : ".mp4");
            file(statuses, name, i * 100000L);
            expected.add(name);
        }
        // It has the latest time of all, so it would lead the list unless non-media files are left
        // out.
        file(statuses, "notes.txt", 9999999L);

        RecyclerView list = recentList();

        // The adapter reports ten rows while statusList, checked next, holds all twelve names, so
        // the limit lies in the item count.
        assertEquals(10, list.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        for (Wup_str status : RecentstatusAdapter.statusList) {
            shown.add(status.title);
        }
        assertEquals(expected, shown);
        // Row 0 is s12.jpg and row 1 is s11.mp4: the play icon shows on the video only.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.videoplay).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.videoplay).getVisibility());
    }

    @Test
    public void emptyRecentFolderSaysNotSeen() {
        TextView text = statusTab(1).getView().findViewById(R.id.text);
        assertEquals(app.getString(R.string.not_seen), text.getText().toString());
    }

    @Test
    public void imageStatusIsSavedWithItsBytes() throws Exception {
        File image = file(statuses, "a.jpg", 1000L);
        row(recentList(), 0).findViewById(R.id.img).performClick();

        RecentImageVideoplayActivity viewer = follow(RecentImageVideoplayActivity.class);
        assertEquals(image.getAbsolutePath(), viewer.statusPath);
        viewer.findViewById(R.id.img_download).performClick();

        File saved = new File(root, "Status Saver/StatusImages/a.jpg");
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals("Image downloaded Successfully!", toast());

        // With the source gone the second save fails, and the viewer reports it with a different
        // toast.
        image.delete();
        viewer.findViewById(R.id.img_download).performClick();
        assertEquals("Image not downloaded!", toast());
    }

    @Test
    public void videoStatusOpensThePlayerThatSavesIt() throws Exception {
        File video = file(statuses, "b.mp4", 1000L);
        row(recentList(), 0).findViewById(R.id.img).performClick();

        Wup_VideoPlayer player = follow(Wup_VideoPlayer.class);
        assertEquals(video.getAbsolutePath(), player.path);
        player.findViewById(R.id.img_download).performClick();

        File saved = new File(root, "Status Saver/StatusVideos/b.mp4");
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void savedImagesAndVideosOpenTheirViewers() throws Exception {
        File imageDir = new File(root, "Status Saver/StatusImages");
        // old.png is older than new.jpg, so newest-first order puts it at index 1; png and jpg
        // both count as images.
        file(imageDir, "old.png", 1000L);
        file(imageDir, "new.jpg", 2000L);
        File video = file(new File(root, "Status Saver/StatusVideos"), "v.mp4", 1000L);

        SavedStatus_Fragment savedTabs = (SavedStatus_Fragment) statusTab(0);
        RecyclerView images = savedTabs.getChildFragmentManager().findFragmentById(R.id.frameLayout)
                .getView().findViewById(R.id.imgGridRecyclerView);
        assertEquals(2, images.getAdapter().getItemCount());
        row(images, 1).findViewById(R.id.img).performClick();
        Wup_SavedImageViewer imageViewer = follow(Wup_SavedImageViewer.class);
        // The pager opens at the tapped index, 1, which the static statusImages list holds as
        // old.png.
        assertEquals(1, imageViewer.viewPager.getCurrentItem());
        assertTrue(ImageSaved_Fragment.statusImages.get(1).path.endsWith("old.png"));

        savedTabs.secondFragment.performClick();
        idle();
        Fragment videos = savedTabs.getChildFragmentManager().findFragmentById(R.id.frameLayout);
        assertTrue(videos instanceof VideoSaved_Fragment);
        RecyclerView videoList = videos.getView().findViewById(R.id.imgGridRecyclerView);
        assertEquals(1, videoList.getAdapter().getItemCount());
        row(videoList, 0).findViewById(R.id.img).performClick();
        assertEquals(video.getAbsolutePath(), follow(Wup_SavedVideoPlayer.class).path);

        // Removing the images and the folder itself checks that a missing folder gives an empty
        // list and the empty message.
        for (File image : imageDir.listFiles()) {
            image.delete();
        }
        imageDir.delete();
        savedTabs.firstFragment.performClick();
        idle();
        View noImages = savedTabs.getChildFragmentManager().findFragmentById(R.id.frameLayout).getView();
        assertEquals(0, ((RecyclerView) noImages.findViewById(R.id.imgGridRecyclerView)).getAdapter().getItemCount());
        assertEquals("You have no saved images yet.", ((TextView) noImages.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void seventhTapGoesThroughTheInterstitialAndStillOpens() throws Exception {
        file(statuses, "a.jpg", 1000L);
        RecyclerView list = recentList();
        // The ad stubs never load an interstitial, yet each of the seven taps must still reach the
        // viewer. Afterwards the static counter is back at 0.
        for (int tap = 1; tap <= 7; tap++) {
            row(list, 0).findViewById(R.id.img).performClick();
            follow(RecentImageVideoplayActivity.class);
        }
        assertEquals(0, SplashActivity.recentStatusTaps);
    }
}
