/*
 * Helpers for tests that use the local news server. start binds the server to a free port, because
 * port 0 lets the system choose, and points the app's news URL at the real port. It must run
 * before any view requests news, and the caller stops the server it returns.
 */
package com.ixnevex.newsmodule;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixnevex.reslib.enums.AppFactoryGlobalConfig;
import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import newsserver.NewsServer;

/** Starts the news server stand-in on src/test/resources/news.json and waits for its answers. */
public class NewsServerSupport {

    public static HttpServer start() throws Exception {
        HttpServer server = NewsServer.start("src/test/resources/news.json", 0);
        AppFactoryGlobalConfig.newsServerUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        return server;
    }

    /** Runs the main thread's tasks until done, for five seconds at most. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The check runs before each round, so a condition that already holds returns at once. 250
        // rounds of a 20 ms sleep, each followed by an idle that runs the tasks posted to the main
        // looper, make the five seconds.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
