/*
 * Each test starts a fresh StubServer before it runs and stops it afterwards. The server's data
 * file comes from the stub.data system property, or a default path when the property is unset.
 * Helpers launch IndexActivity, store a token to sign in, switch the base URL away from the server
 * and back to simulate outages, pop started intents and poll conditions. Subclasses keep launcher
 * to drive lifecycle steps and deliver new intents.
 */
package com.tallefen.shoppingguide;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tallefen.shoppingguide.network.ApiClient;
import com.tallefen.shoppingguide.page.index.IndexActivity;
import com.tallefen.shoppingguide.stub.StubServer;
import com.tallefen.shoppingguide.util.common.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stand-in backend on a free port of this machine, the app's
 * base-URL setting pointed at it, and a wait for the app's background calls.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;
    protected ActivityController<IndexActivity> launcher;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server bind any free port; port() then gives the number actually bound.
        server = new StubServer(0, Paths.get(System.getProperty("stub.data", "stubs/server/data.json"))).start();
        pointAppAt(server.port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void pointAppAt(int port) {
        // commit() writes synchronously, so the very next ApiClient request already reads the new
        // base URL.
        app().getSharedPreferences(ApiClient.PREFS_SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(ApiClient.KEY_BASE_URL, "http://localhost:" + port + "/").commit();
    }

    /** Points the app at a port where nothing answers, as if the server were stopped. */
    protected static void stopBackend() throws Exception {
        // try-with-resources closes the socket before any request is made, which leaves the port
        // unanswered, while the real server keeps running so that pointAppAt(server.port())
        // restores it.
        try (ServerSocket free = new ServerSocket(0)) {
            pointAppAt(free.getLocalPort());
        }
    }

    protected IndexActivity launch() {
        // setup() creates, starts, resumes and shows the activity; launcher is kept so tests can
        // pause, resume or call newIntent later.
        launcher = Robolectric.buildActivity(IndexActivity.class).setup();
        return launcher.get();
    }

    protected static void signIn() {
        // Any non-empty token makes LoginUtil.isLogin true, and a random one keeps tests from
        // sharing a value.
        LoginUtil.saveToken(app(), UUID.randomUUID().toString());
    }

    protected static Intent nextStarted() {
        // Robolectric pops the oldest started intent, or returns null when none is queued, so each
        // call consumes one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Each round lets the main looper run 20 ms of posted work and then checks the condition,
        // and the sleep gives background threads time to post their results. The deadline is ten
        // seconds of wall time, so at most about 250 rounds run before the test fails.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }
}
