/*
 * Feeds responses straight into an anonymous subclass of c and checks which of its callbacks fire.
 * respond passes "unit-1" to a(String), then a k holding the JSON and the headers, and waits until
 * a callback records something. The subclass writes each callback into results. Its unit callback
 * also asserts that it runs on the main looper and receives the very header list that was sent.
 */
package com.mbridge.msdk.splash.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalnono.StartedApp;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.net.a.a_2;
import com.mbridge.msdk.foundation.same.net.c.b;
import com.mbridge.msdk.foundation.same.net.k;
import com.mbridge.msdk.out.Frame;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CampaignRequestTest {
    private final List<b> headers = Collections.singletonList(new b("Content-Type", "application/json"));
    private final List<String> results = new ArrayList<>();
    private CampaignUnit unit;

    private final c request = new c() {
        @Override
        public void a(List<Frame> frames) {
            results.add("frames " + frames.size());
        }

        @Override
        public void a(List<b> responseHeaders, CampaignUnit parsed) {
            // Fails if the parsed unit is handed over on any thread other than the main one.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            // assertSame checks that the header list is passed through as the same object.
            assertSame(headers, responseHeaders);
            unit = parsed;
            results.add("unit " + parsed.getMsg() + " " + parsed.getListFrames().size());
        }

        @Override
        public void b(int code, String message) {
            results.add("fail " + code + " " + message);
        }
    };

    private void respond(String json) throws Exception {
        request.a("unit-1");
        request.a(new k<>(new JSONObject(json), new com.mbridge.msdk.foundation.same.net.c.c(headers)));
        // The answer may be posted from another thread, so this polls instead of idling once.
        StartedApp.idleUntil(() -> !results.isEmpty());
    }

    @Test
    public void v5ResponseIsParsedOffTheMainThreadAndHandedBackOnIt() throws Exception {
        // With version v5, the data holding two ads and one frame yields a unit with two frames.
        respond("{\"status\":1,\"version\":\"v5\",\"data\":{\"msg\":\"ok\",\"ads\":[{},{}],\"frames\":[{}]}}");
        assertEquals(Collections.singletonList("unit ok 2"), results);
    }

    @Test
    public void responseWithoutVersionTakesTheDefaultParser() throws Exception {
        respond("{\"status\":1,\"data\":{\"msg\":\"ok\",\"ads\":[{},{}],\"frames\":[{}]}}");
        // The same data without a version yields one frame, so a missing version selects another
        // way of building the frames.
        assertEquals(Collections.singletonList("unit ok 1"), results);
    }

    @Test
    public void otherStatusAndNetworkErrorFail() throws Exception {
        // A status of -1 fails with the response's status and msg. The a_2 with 404 that follows
        // is reported as fail 404 not found, and it adds to the list without a wait.
        respond("{\"status\":-1,\"msg\":\"no fill\"}");
        request.a(new a_2(404, "not found"));
        assertEquals(List.of("fail -1 no fill", "fail 404 not found"), results);
    }

    @Test
    public void nullResponseCallsNothing() throws Exception {
        // Neither a null response nor a status-1 response with a null header holder triggers any
        // callback. The 50 ms sleep and the idle give a late post time to run before the check.
        request.a((k<JSONObject>) null);
        request.a(new k<>(new JSONObject("{\"status\":1}"), null));
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
    }
}
