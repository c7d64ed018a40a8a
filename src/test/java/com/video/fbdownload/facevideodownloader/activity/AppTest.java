/*
 * Subclass tests open screens through start and open, which record each controller in screens so
 * the @After method destroys them all. idle and waitFor move the paused main looper.
 * latestDownload and nextStarted read what the app sent to DownloadManager and startActivity.
 */
package com.video.fbdownload.facevideodownloader.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the screen tests share: the app started as a user starts it, and time on the main thread. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Static so the static helpers can add to it; it is emptied after every test.
     */
    static final List<ActivityController<?>> screens = new ArrayList<>();

    /** Closes the test's screens: AppCompat recreates every live screen when night mode changes. */
    @After
    public void closeScreens() {
        screens.forEach(ActivityController::destroy);
        screens.clear();
    }

    static MainActivity start(Intent intent) {
        return open(MainActivity.class, intent);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        // setup takes the activity through create, start and resume and makes it visible before
        // returning it.
        return controller.setup().get();
    }

    static void idle(long millis) {
        // Advances the main looper's clock by millis and runs the tasks that fall due; no real
        // time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main thread run until done holds, for work that answers from other threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms real sleep and 20 ms looper time, about 5 s of each. The
        // final assertTrue fails the test if done never held.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The request of the download enqueued last (the shadow counts them from 0 in each test). */
    ShadowRequest latestDownload() {
        ShadowDownloadManager manager = shadowOf(app.getSystemService(DownloadManager.class));
        return manager.getRequestCount() == 0 ? null : shadowOf(manager.getRequest(manager.getRequestCount() - 1));
    }

    Intent nextStarted() {
        // Each call removes the intent it returns, so successive calls walk the started activities
        // in order and give null when none remain.
        return shadowOf(app).getNextStartedActivity();
    }
}
