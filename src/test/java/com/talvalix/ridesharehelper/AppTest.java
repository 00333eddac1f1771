/*
 * Base for the app's Robolectric tests. Before each test it starts a BackendServer on a free port
 * and publishes its loopback address in the api.base system property; after each test it stops the
 * server and clears the property. Helpers let subclasses drive an activity through setup, read the
 * next activity it launched, and wait for replies that okhttp delivers back on the main looper.
 */
package com.talvalix.ridesharehelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in on a free loopback port and points the app at it through api.base. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Recorded request bodies are read through server.received(path) by the tests.
     */
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        startBackend("stubs/data/ad-settings.json");
        // Ads start globally off, so screens under test show no ads unless a test turns them on.
        LCAppcation.adOpen = false;
    }

    protected void startBackend(String settings) throws Exception {
        // Lets a test restart the backend mid-test with other settings, stopping the earlier
        // server first so only one is running.
        if (server != null) server.stop();
        server = new BackendServer(0, Paths.get(settings));
        server.start();
        System.setProperty("api.base", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopBackend() {
        server.stop();
        // Cleared so a later test or class cannot pick up a dead server's address.
        System.clearProperty("api.base");
    }

    /** Runs the main looper until done holds, for answers that arrive from okhttp's threads. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Ten-second limit. Each pass runs the queued main-looper work, then sleeps 10 ms so
        // network threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static Intent nextStarted(Activity activity) {
        // Takes the next started intent off the shadow's queue, or returns null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, so the returned activity is visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
