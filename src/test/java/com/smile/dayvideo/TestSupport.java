package com.smile.dayvideo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.smile.dayvideo.networds.ApiClient;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The backend stand-in, started once per test JVM, and waits that let the main looper run. */
public final class TestSupport {
    private static BackendServer server;

    private TestSupport() {
    }

    /** Starts the server on loopback (once) and points the app's API client at it. */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("dayvideo.api.url", server.baseUrl());
        // An earlier test of this JVM may have made the client with another URL.
        if (!ApiClient.InstanceHolder.instance.retrofit.baseUrl().toString().equals(server.baseUrl())) {
            ApiClient.InstanceHolder.instance = new ApiClient();
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
