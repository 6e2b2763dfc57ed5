/*
 * Base for the Robolectric tests. Before each test it resets SplashActivity's static tap counters
 * and first-tap flags. A test then starts the splash screen, selects a tab, taps a view, and calls
 * follow() to build the activity that the tap's intent names. Robolectric holds main-thread work
 * until the looper is idled, so the helpers idle after each step. splash and controller always
 * hold the most recently started screens.
 */
package com.example.newstatussaver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Starts the app as its users do, from SplashActivity, and helps to follow where a tap leads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected SplashActivity splash;
    /** The controller of the activity that follow() started last. */
    protected ActivityController<? extends Activity> controller;

    /**
     * These statics outlive a single test in the same JVM, so without this reset a first-tap flag
     * cleared by one test would change which path the next test takes.
     */
    @Before
    public void resetFlags() {
        app = RuntimeEnvironment.getApplication();
        SplashActivity.textToolFirstTap = true;
        SplashActivity.chatToolFirstTap = true;
        SplashActivity.recentStatusTaps = 0;
        SplashActivity.savedStatusTaps = 0;
    }

    protected static void idle() {
        // Runs all main-thread work posted so far; until then, posted tasks and fragment changes
        // have not happened.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app and opens the tab at position, returning the fragment it shows. */
    protected Fragment openTab(int position) {
        // setup() creates, starts and resumes the activity, so the tab layout exists before a tab
        // is selected.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.tabLayout.getTabAt(position).select();
        idle();
        // Drops the intents started during startup, so follow() sees only what the next tap
        // starts.
        shadowOf(app).clearNextStartedActivities();
        return splash.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The activity the last tap started, created and resumed; fails when it is another one. */
    protected <T extends Activity> T follow(Class<T> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // When no activity was started the intent is null, and the message reads "started null".
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", started " + intent);
        }
        // Builds the activity from the same intent, so its extras reach onCreate as they would on
        // a device.
        controller = Robolectric.buildActivity(expected, intent).setup();
        idle();
        return expected.cast(controller.get());
    }

    /** Idles the main thread until work on other threads, such as a list filter, has shown. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks up to 300 times with a 10 ms sleep between checks, about 3 s in all; a condition
        // that already holds returns at once.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Throws if nothing was copied, because getPrimaryClip then returns null.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The row at position of a RecyclerView, laid out so that it is bound. */
    protected static View row(RecyclerView list, int position) {
        // A detached RecyclerView binds no rows until it is measured and laid out. position must
        // fall within the 1080 x 4000 px area, or no holder exists and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
