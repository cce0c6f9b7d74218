/*
 * Checks the HeyGameJsbApi singleton, which takes the game script's JSON calls, by what it leaves
 * in the SDK stub's log and in the "JsbCallback" log where BaseJsbApi writes answers to the game.
 * One instance serves every test, so only the ad switch is reset after each one.
 */
package com.example.agent_heygame_mi.jsbridge;

import android.app.Activity;

import com.example.Logs;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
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
public class HeyGameJsbApiTest {
    private final HeyGameJsbApi api = HeyGameJsbApi.getInstance();

    @After
    public void tearDown() {
        System.clearProperty("heygame.open");
    }

    /** Shows a native ad from the given JSON; returns the SDK's log, after checking the game got "0". */
    private List<String> nativeAd(String json) throws JSONException {
        // The log is cleared first, so the check below sees only this call's answer and the
        // returned lines come only from this call.
        ShadowLog.clear();
        api.showNativeAd(new JSONObject(json));
        // The game gets "0" for every native ad, whichever type is shown.
        assertEquals(Collections.singletonList("nativeAdCallback 0"), Logs.of("JsbCallback"));
        return Logs.of("HeyGameSdk");
    }

    @Test
    public void showNativeAdPicksTypeByNativeTypeAndSwitch() throws JSONException {
        // With the switch closed, the native ad becomes a banner with id 1.
        assertTrue(nativeAd("{}").contains("showBannerAd[1, NATIVE_BANNER]"));
        System.setProperty("heygame.open", "true");
        List<String> absent = nativeAd("{}");
        assertTrue(absent.contains("showNativeAdView[NATIVE_BANNER]"));
        // With the switch open and no nativeType, the banner view is shown as for type 1; only
        // type 2 picks the big view.
        assertFalse(absent.contains("showNativeAdView[NATIVE_BIG]"));
        assertTrue(nativeAd("{\"nativeType\":1}").contains("showNativeAdView[NATIVE_BANNER]"));
        assertTrue(nativeAd("{\"nativeType\":2}").contains("showNativeAdView[NATIVE_BIG]"));
    }

    @Test
    public void showInsertAdDispatchesByParamType() throws JSONException {
        api.showInsertAd(new JSONObject("{\"param\":{\"type\":1,\"levelId\":5}}"));
        api.showInsertAd(new JSONObject("{\"param\":{\"type\":2,\"levelId\":6}}"));
        api.showInsertAd(new JSONObject("{\"param\":{\"levelId\":7}}"));
        assertTrue(Logs.of("HeyGameSdk").containsAll(
                Arrays.asList("onNewCompleted[5]", "onNewBegin[6]", "showInsertAd[7, 0]")));
        // Without "param" the call throws NullPointerException, not JSONException.
        assertThrows(NullPointerException.class, () -> api.showInsertAd(new JSONObject()));
    }

    @Test
    public void showVideoAdSendsSdkResultBack() {
        System.setProperty("heygame.open", "true");
        api.showVideoAd();
        // The stub completes with 1 when ads are open, and the game gets that as the string "1".
        assertEquals(Collections.singletonList("videoAdCallback 1"), Logs.of("JsbCallback"));
    }

    @Test
    public void lifecycleAndAdCallsReachSdk() {
        // The activity is built but not created, since these calls are only checked for reaching
        // the SDK.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        api.init(activity);
        api.onStart();
        api.onResume();
        api.onPause();
        api.onStop();
        api.onDestroy();
        api.hideAd(new JSONObject());
        api.onClickAdBtn();
        assertTrue(Logs.of("HeyGameSdk").containsAll(Arrays.asList("init[" + activity + "]", "onStart[]",
                "onResume[]", "onPause[]", "onStop[]", "onDestroy[]", "hideBannerAd[]", "onClickViewAdBtn[]")));
    }
}
