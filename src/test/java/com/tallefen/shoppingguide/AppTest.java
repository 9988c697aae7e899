package com.tallefen.shoppingguide;

import android.content.Context;
import android.os.Looper;

import com.tallefen.shoppingguide.network.ApiClient;
import com.tallefen.shoppingguide.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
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

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0, Paths.get("stubs/server/data.json")).start();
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
        app().getSharedPreferences(ApiClient.PREFS_SETTINGS, Context.MODE_PRIVATE).edit()
                .putString(ApiClient.KEY_BASE_URL, "http://localhost:" + port + "/").commit();
    }

    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }
}
