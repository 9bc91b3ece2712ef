/*
 * Shared helpers for the Robolectric tests: one BackendServer per JVM, an API client kept pointed
 * at it, polling waits that drive the main looper, and a callback that records a single API
 * answer. server() must run before any request, because it sets the dayvideo.api.url property and
 * replaces ApiClient.InstanceHolder's client whenever that client's base URL differs. offline and
 * call both depend on it. call hands an Answer to a request and polls its done flag through
 * waitFor, which idles the looper so callbacks posted there can arrive.
 */
package com.smile.dayvideo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.smile.dayvideo.networds.ApiClient;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import backend.BackendServer;
import unnamed.ResultCallback;

/**
 * The backend stand-in, started once per test JVM, waits that let the main looper run, and calls
 * of the network layer as the screens make them.
 */
public final class TestSupport {
    /**
     * Started lazily in server() and never stopped here, so every test in the JVM shares its data.
     */
    private static BackendServer server;

    private TestSupport() {
    }

    /** Starts the server on loopback (once) and points the app's API client at it. */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        // Set on every call, not only the first, because offline changes the property and restores
        // it through this method.
        System.setProperty("dayvideo.api.url", server.baseUrl());
        // An earlier test of this JVM may have made the client with another URL.
        if (!ApiClient.InstanceHolder.instance.retrofit.baseUrl().toString().equals(server.baseUrl())) {
            ApiClient.InstanceHolder.instance = new ApiClient();
        }
        return server;
    }

    /** Runs the step with the API client pointed at a closed port, as with no network, then back at the server. */
    public static <T> T offline(Supplier<T> step) {
        // Nothing listens on port 1 of loopback, so every request made inside the step fails to
        // connect.
        System.setProperty("dayvideo.api.url", "http://127.0.0.1:1/api/");
        ApiClient.InstanceHolder.instance = new ApiClient();
        try {
            return step.get();
        } finally {
            System.setProperty("dayvideo.api.url", server().baseUrl());
            ApiClient.InstanceHolder.instance = new ApiClient();
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time, because network work runs on other
        // threads and needs real time. That is also why each round sleeps 10 ms.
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
        // One more idle after the condition holds runs anything the satisfying callback posted, so
        // the caller sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One API answer: the data and message on success, the code and message on failure. */
    public static final class Answer<T> implements ResultCallback<T> {
        public T data;
        public String msg;
        public String code;
        /**
         * Set last in both callbacks. call waits on it, and the other fields are meant to be read
         * only after it turns true.
         */
        public boolean done;

        @Override
        public void success(T data, String msg) {
            this.data = data;
            this.msg = msg;
            done = true;
        }

        @Override
        public void failed(String code, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }
    }

    /** Runs one ApiRequests call and waits for its answer. */
    public static <T> Answer<T> call(Consumer<ResultCallback<T>> request) {
        Answer<T> answer = new Answer<>();
        request.accept(answer);
        waitFor(() -> answer.done);
        return answer;
    }
}
