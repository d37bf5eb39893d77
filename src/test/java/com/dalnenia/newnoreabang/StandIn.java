package com.dalnenia.newnoreabang;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts the stand-in server once and points the app's two settings at it. */
public final class StandIn {
    private static StandInServer server;

    public static synchronized String start() {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("newpipe.site.url", server.baseUrl());
            System.setProperty("gs.server.url", server.baseUrl());
        }
        return server.baseUrl();
    }

    /** Runs the main looper until the condition holds; network work runs on the app's own threads. */
    public static boolean await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
        return false;
    }
}
