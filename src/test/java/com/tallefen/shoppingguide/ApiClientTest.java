/*
 * Checks ApiClient.get against the test server in three cases: a list of rounds parsed into beans
 * by JSON field name, a token-protected request failing with a 401 message while signed out, and a
 * connection failure once the app points at a port where nothing listens. Result records whichever
 * callback fires, and waitUntil runs the main looper until done is set.
 */
package com.tallefen.shoppingguide;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tallefen.shoppingguide.model.RushBuyRoundBean;
import com.tallefen.shoppingguide.network.ApiClient;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApiClientTest extends AppTest {

    /**
     * Both callbacks set done, so the wait ends on success and on failure alike; data and error
     * are read only after waitUntil returns.
     */
    static class Result<T> implements ApiClient.Callback<T> {
        T data;
        Exception error;
        boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(Exception e) {
            error = e;
            done = true;
        }
    }

    @Test
    public void readsBeansByFieldNameAndDeliversFailuresAsFailures() throws Exception {
        Result<List<RushBuyRoundBean>> rounds = new Result<>();
        ApiClient.get(app(), "rounds", new TypeToken<List<RushBuyRoundBean>>() {
        }.getType(), rounds);
        waitUntil(() -> rounds.done);
        // Index 1 is the second round; its round_show must be filled from the JSON field of the
        // same name.
        assertEquals("10:00", rounds.data.get(1).getRound_show());

        Result<JsonObject> withoutToken = new Result<>();
        ApiClient.get(app(), "favorites", JsonObject.class, withoutToken);
        waitUntil(() -> withoutToken.done);
        // No signIn() has run in this test, so no token is stored and the server answers with a
        // 401 status.
        assertTrue(withoutToken.error.getMessage().contains("401"));

        stopBackend();
        Result<JsonObject> stopped = new Result<>();
        ApiClient.get(app(), "notice", JsonObject.class, stopped);
        waitUntil(() -> stopped.done);
        assertTrue(stopped.error != null);
    }
}
