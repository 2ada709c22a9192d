package com.solravex.eipanorama;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.StandInServer;

import com.solravex.net.net.AppExecutors;
import com.solravex.net.net.CacheUtils;

import org.junit.After;
import org.junit.BeforeClass;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.net.BindException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Base of the app's tests: the stand-in server, and waiting for replies that come from other
 * threads. Each test ends once the requests it started have been answered and delivered, so that
 * none is left to EventBus's main-thread queue when Robolectric clears the main looper.
 */
public abstract class TestSupport {
    /**
     * Null before the first start, after stopServer, and in a sandbox whose port was already taken
     * by another copy.
     */
    static StandInServer server;

    @After
    public void settle() throws InterruptedException {
        // A no-op on the network executor releases the latch once it runs; waiting for it and then
        // idling the main looper lets pending replies be posted and delivered. The second round
        // covers work that those replies queue in turn. A timeout is not checked, so settle goes
        // on after ten seconds either way.
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            AppExecutors.runNetworkIO(done::countDown);
            done.await(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the stand-in server at the manifest's address unless it is running. */
    @BeforeClass
    public static synchronized void startServer() throws IOException {
        // stopServer resets the field to null, so a test can call this again to bring the server
        // back.
        if (server == null) {
            try {
                server = new StandInServer(StandInServer.DEFAULT_PORT);
            } catch (BindException alreadyRunning) {
                // another copy of this class (a test sandbox of its own) started it
            }
        }
    }

    public static synchronized void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time because replies come from other threads. Each pass idles
        // first, then checks, then sleeps 10 ms.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is kept, so later sleeps throw at once and the loop spins
                // until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /** The intent with which the starter, given a screen, opens another. */
    public static Intent startedBy(Consumer<Activity> starter) {
        // A plain Activity hosts the starter; the result is null when the starter starts nothing.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /** Presses a button of the dialog shown last. */
    public static void press(int button) {
        // Throws if no dialog has been shown; idling afterwards runs what the click posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the server's config has loaded, which the app asks for at start; asks again
     * when the app started before the server.
     */
    public static void awaitConfig() {
        // The presence of this key is the sign that the config has loaded; init is repeated only
        // when it is missing.
        if (CacheUtils.getConfig("mapvr_china_id", null) == null) {
            CacheUtils.init(RuntimeEnvironment.getApplication());
        }
        await(() -> CacheUtils.getConfig("mapvr_china_id", null) != null);
    }
}
