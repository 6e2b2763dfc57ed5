/*
 * Tests four tools reached from tab 1: the media cleaner, the PIN chat lock, direct chat and the
 * blank-message maker. Files, stored PINs, fake packages and storage state are set on
 * Robolectric's shadows before chatTile taps a tile, so the activity that follow() builds sees
 * them as it starts. Each test then drives that screen and checks files, toasts, the clipboard or
 * the next started intent.
 */
package com.example.newstatussaver.Cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.example.newstatussaver.AppTest;
import com.example.newstatussaver.BlankMsg.BlankMag_Activity;
import com.example.newstatussaver.Chat_Direct.ChatDirectMainActivity;
import com.example.newstatussaver.Chat_Locker.Activity.LockActivity;
import com.example.newstatussaver.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

public class ChatToolsTest extends AppTest {

    private View chatTile(int id) {
        View tile = openTab(1).getView().findViewById(id);
        tile.performClick();
        return tile;
    }

    /**
     * Writes the given number of zero bytes and creates parent folders first; the sizes matter
     * because the cleaner's row text shows them.
     */
    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
    }

    @Test
    public void cleanerDeletesAConfirmedFolderOnly() throws Exception {
        // Marks external storage as mounted so the cleaner reads these paths.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File media = new File(Environment.getExternalStorageDirectory(), "Whatsapp/Media");
        write(new File(media, "WhatsApp Images/a.jpg"), 1000);
        write(new File(media, "WhatsApp Images/Sent/b.jpg"), 1000);
        write(new File(media, "WhatsApp Audio/c.opus"), 10);
        write(new File(media, ".Statuses/s.jpg"), 10);
        chatTile(R.id.lin_Cleaner);
        CleanMainActivity cleaner = follow(CleanMainActivity.class);

        // Two rows are expected although three folders hold files.
        assertEquals(2, cleaner.cleanList.getCount());
        int images = cleaner.folders.indexOf(new File(media, "WhatsApp Images"));
        // Worked example: a.jpg and Sent/b.jpg count as 2 files, so nested folders are included,
        // and their 2000 bytes must format as text starting with "2".
        assertTrue(cleaner.cleanList.getItemAtPosition(images).toString().startsWith("WhatsApp Images\n2 files, 2"));

        // Negative runs first, then positive: after cancelling, b.jpg must still exist; after
        // confirming it must be gone.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            cleaner.cleanList.performItemClick(null, images, 0);
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
            idle();
            assertEquals(button == DialogInterface.BUTTON_NEGATIVE, new File(media, "WhatsApp Images/Sent/b.jpg").exists());
        }
        // The row stays in the list with 0 files instead of being removed, and the other folder is
        // left alone.
        assertTrue(cleaner.cleanList.getItemAtPosition(images).toString().startsWith("WhatsApp Images\n0 files"));
        assertTrue(new File(media, "WhatsApp Audio/c.opus").exists());
        assertEquals(View.GONE, cleaner.cleanEmpty.getVisibility());
    }

    @Test
    public void cleanerWithoutFoldersSaysNothingToClean() {
        // No storage state is set and no files are written, so the cleaner finds nothing and shows
        // cleanEmpty.
        chatTile(R.id.lin_Cleaner);
        assertEquals(View.VISIBLE, follow(CleanMainActivity.class).cleanEmpty.getVisibility());
    }

    private static void enterPin(LockActivity lock, String pin) {
        lock.pinInput.setText(pin);
        lock.findViewById(R.id.lockBtn).performClick();
    }

    @Test
    public void chatLockSavesANewPinTypedTwiceThenAsksForIt() {
        chatTile(R.id.lin_ChatLock);
        LockActivity lock = follow(LockActivity.class);
        // With no stored PIN, the first two entries set one. A pair that does not match is
        // rejected and setting starts over; a matching pair is saved.
        enterPin(lock, "1234");
        enterPin(lock, "5678");
        assertEquals("The PINs do not match, set a new one", toast());
        enterPin(lock, "1234");
        enterPin(lock, "1234");
        assertEquals("PIN saved", toast());

        // Once a PIN is saved, each entry is checked against it. A wrong one clears the field and
        // sets an error. The right one tries to open the messenger, which is not installed, so a
        // toast shows and the activity still finishes.
        enterPin(lock, "1111");
        assertEquals("Wrong PIN", lock.pinInput.getError().toString());
        assertEquals("", lock.pinInput.getText().toString());
        enterPin(lock, "1234");
        assertEquals(app.getString(R.string.wupnotinstalled), toast());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void chatLockOpensTheMessengerWithTheRightPin() {
        // Storing the PIN directly starts the lock in asking mode, skipping the setting step.
        app.getSharedPreferences(LockActivity.PREF_NAME, 0).edit().putString(LockActivity.PIN_KEY, "4321").commit();
        ComponentName messenger = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(messenger);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers a MAIN/LAUNCHER activity for the package, so a launch intent for it resolves
        // and the right PIN starts exactly that component.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(messenger, launcher);

        chatTile(R.id.lin_ChatLock);
        LockActivity lock = follow(LockActivity.class);
        enterPin(lock, "4321");
        assertEquals(messenger, shadowOf(app).getNextStartedActivity().getComponent());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void directChatOpensTheEncodedChatAddress() {
        chatTile(R.id.lin_QuickRply);
        ChatDirectMainActivity direct = follow(ChatDirectMainActivity.class);
        direct.findViewById(R.id.sendBtn).performClick();
        // With an empty number nothing is started and only a toast is shown.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("Enter a number with its country code", toast());

        direct.phoneInput.setText("+91 98765");
        direct.messageInput.setText("hi & bye");
        direct.findViewById(R.id.sendBtn).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("com.whatsapp", chat.getPackage());
        // Worked example: "+91 98765" becomes %2B91%2098765 (the plus as %2B, the space as %20,
        // not +), and "hi & bye" becomes hi%20%26%20bye, so the & cannot split the query.
        assertEquals("https://api.whatsapp.com/send?phone=%2B91%2098765&text=hi%20%26%20bye", chat.getDataString());
    }

    @Test
    public void blankMessageMakesTheAskedNumberOfBlanks() {
        chatTile(R.id.lin_Blankmsg);
        BlankMag_Activity blank = follow(BlankMag_Activity.class);
        EditText output = blank.blankOutput;

        blank.findViewById(R.id.convertBtn).performClick();
        assertEquals("Enter Number of Blank Characters", toast());
        blank.countInput.setText("3");
        blank.findViewById(R.id.convertBtn).performClick();
        assertEquals("\u2800\u2800\u2800", output.getText().toString());
        blank.countInput.setText("10001");
        blank.findViewById(R.id.convertBtn).performClick();
        // 10001 is above the 10000 limit, so only the toast appears and the earlier three
        // characters stay in the output.
        assertEquals("Enter a number from 1 to 10000", toast());
        assertEquals(3, output.length());

        blank.findViewById(R.id.copyBtn).performClick();
        assertEquals("\u2800\u2800\u2800", clipboard());
    }
}
