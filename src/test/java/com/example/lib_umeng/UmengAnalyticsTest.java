/*
 * Checks the UmengAnalytics singleton by the lines the analytics stubs log: set-up under
 * "UMConfigure", and lifecycle and events under "MobclickAgent". The tests pin the event id and
 * map that trackEvent sends for each subType, and the exception each missing field causes.
 */
package com.example.lib_umeng;

import android.app.Activity;

import com.example.Logs;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class UmengAnalyticsTest {
    private final UmengAnalytics analytics = UmengAnalytics.getInstance();

    @Before
    public void setUp() {
        // This runs before each test, so the init line is in every test's log.
        analytics.initSdk(Robolectric.buildActivity(Activity.class).get(), "key1", "channel1");
    }

    private List<String> track(String json) throws JSONException {
        // The log is cleared first, so only this event's line comes back.
        ShadowLog.clear();
        analytics.trackEvent(new JSONObject(json));
        return Logs.of("MobclickAgent");
    }

    private static List<String> event(String message) {
        return Collections.singletonList("onEvent " + message);
    }

    @Test
    public void initAndLifecycleReachSdk() {
        assertEquals(Collections.singletonList("init key1 channel1"), Logs.of("UMConfigure"));
        analytics.onPause();
        analytics.onResume();
        assertEquals(Arrays.asList("onPause", "onResume"), Logs.of("MobclickAgent"));
    }

    @Test
    public void trackEventDispatchesBySubType() throws JSONException {
        // No subType acts as 0: the eventId is sent with info's entries, and the number 1 is
        // turned into the text 1.
        assertEquals(event("e1 {a=1, b=x}"), track("{\"eventId\":\"e1\",\"info\":{\"a\":1,\"b\":\"x\"}}"));
        assertEquals(event("e2 {}"), track("{\"subType\":0,\"eventId\":\"e2\",\"info\":{}}"));
        // subType 1 sends stageStart, with stageId under the key stage.
        assertEquals(event("stageStart {stage=s1}"), track("{\"subType\":1,\"info\":{\"stageId\":\"s1\"}}"));
        assertEquals(event("stageEndSuccess {stage=s2}"),
                track("{\"subType\":2,\"info\":{\"stageId\":\"s2\",\"event\":\"complete\"}}"));
        // subType 2 sends stageEndSuccess when info.event is "complete" and stageEndFail for
        // another value, here "quit".
        assertEquals(event("stageEndFail {stage=s3}"),
                track("{\"subType\":2,\"info\":{\"stageId\":\"s3\",\"event\":\"quit\"}}"));
        // A missing info throws NullPointerException.
        assertThrows(NullPointerException.class, () -> track("{\"eventId\":\"e3\"}"));
    }

    @Test
    public void trackEventSendsPurchaseAndNeedsItsValues() throws JSONException {
        // subType 3 sends purchase. money and coin are read as doubles, so 6 becomes 6.0.
        assertEquals(event("purchase {money=6.0, source=1, coin=60.0}"),
                track("{\"subType\":3,\"money\":6,\"coin\":60,\"source\":1,\"info\":{}}"));
        // money is required; without it the call throws JSONException.
        assertThrows(JSONException.class, () -> track("{\"subType\":3,\"coin\":60,\"source\":1,\"info\":{}}"));
    }
}
