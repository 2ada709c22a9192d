/*
 * One shared single-thread executor; its worker is never shut down, and queued tasks wait without
 * a size limit.
 */
package com.solravex.net.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs network work off the main thread. Requests run one at a time, in the order they were
 * asked for, so the config asked for at start arrives before anything that reads it.
 */
public class AppExecutors {
    private static final ExecutorService NETWORK_IO = Executors.newSingleThreadExecutor();

    public static void runNetworkIO(Runnable task) {
        NETWORK_IO.execute(task);
    }
}
