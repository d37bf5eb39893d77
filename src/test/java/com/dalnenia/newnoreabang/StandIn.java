package com.dalnenia.newnoreabang;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts the stand-in server once and points the app's two settings at it. */
public final class StandIn {
    /**
     * One server serves every test in the JVM, so the two URL properties are set only on the first
     * start.
     */
    private static StandInServer server;

    public static synchronized String start() {
        if (server == null) {
            // Port 0 lets the system choose a free port, so the URL is known only from baseUrl().
            server = StandInServer.start(0);
            System.setProperty("newpipe.site.url", server.baseUrl());
            System.setProperty("gs.server.url", server.baseUrl());
        }
        return server.baseUrl();
    }

    /** Runs the main looper until the condition holds; network work runs on the app's own threads. */
    public static boolean await(BooleanSupplier done) {
        // Gives up after 15 s and returns false, so a missing result fails the assertion instead
        // of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Network callbacks are posted to the main looper, so they land only when it is idled
            // here.
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
        return false;
    }

    /** Makes the app's network executor keep its tasks until runHeld runs them. */
    public static List<Runnable> holdNetwork() {
        // A copy-on-write list, because execute may add tasks from any thread while runHeld
        // removes them.
        List<Runnable> held = new CopyOnWriteArrayList<>();
        ((MyApplication) RuntimeEnvironment.getApplication()).mNetworkIO =
                new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
                    @Override
                    public void execute(Runnable task) {
                        // The task is only recorded. The pool never starts a thread, so nothing
                        // runs until runHeld.
                        held.add(task);
                    }
                };
        return held;
    }

    /** Runs the held tasks to their end on a thread of their own: the lists keep their size until the main looper runs. */
    public static void runHeld(List<Runnable> held, List<?>... lists) throws InterruptedException {
        int[] sizes = new int[lists.length];
        for (int i = 0; i < lists.length; i++) sizes[i] = lists[i].size();
        while (!held.isEmpty()) {
            // Each task runs and is joined before the next, in submission order. Tasks queued by a
            // running task are run too.
            Thread network = new Thread(held.remove(0));
            network.start();
            network.join();
        }
        // The lists are unchanged here, which proves the results were posted to the UI thread and
        // not added on the network thread.
        for (int i = 0; i < lists.length; i++) assertEquals("list " + i + " before the UI thread runs", sizes[i], lists[i].size());
        ShadowLooper.idleMainLooper();
    }
}
