/*
 * Runs the game's calls once against the bridge and prints every log line, so a person can read
 * what the SDK and analytics stubs receive; it asserts nothing. The bridge, the analytics and the
 * icon buttons are set up with one activity before any call, and showAppPrivacy later starts its
 * screen from that activity. Main-looper time only moves when idleMainLooper is called.
 */
package com.example.agent_heygame_mi;

import android.app.Activity;
import android.view.View;

import com.example.agent_heygame_mi.jsbridge.AdBridgeHelper;
import com.example.agent_heygame_mi.jsbridge.HeyGameJsbApi;
import com.example.lib_umeng.UmengAnalytics;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the game's part, which is the host's: a plain Activity and the calls its script makes.
 * Run with: mvn -q test -Dtest=GameHostExample -Dheygame.open=true
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {
    @Test
    public void run() throws Exception {
        // ShadowLog otherwise keeps lines only in memory; this prints each one as it is written.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeyGameJsbApi.getInstance().init(activity);
        UmengAnalytics.getInstance().initSdk(activity, "example-app-key", "example-channel");
        AdBridgeHelper.initIconButtons(activity);

        // With the switch open, nativeType 2 asks for the big native view; with it closed,
        // HeyGameJsbApiTest expects a banner call instead.
        HeyGameJsbApi.getInstance().showNativeAd(new JSONObject("{\"nativeType\":2}"));
        // Type 2 with levelId 1 is expected to log onNewBegin[1], not an insert ad.
        HeyGameJsbApi.getInstance().showInsertAd(new JSONObject("{\"param\":{\"type\":2,\"levelId\":1}}"));
        HeyGameJsbApi.getInstance().showVideoAd();
        AdBridgeHelper.showBannerAd("banner-1");
        AdBridgeHelper.showNativeBigAd("big-1");
        AdBridgeHelper.showAppPrivacy("");
        System.out.println("started: " + shadowOf(activity).getNextStartedActivity());
        UmengAnalytics.getInstance().trackEvent(new JSONObject("{\"eventId\":\"play\",\"info\":{\"mode\":\"easy\"}}"));
        UmengAnalytics.getInstance().trackEvent(new JSONObject("{\"subType\":2,\"info\":{\"stageId\":\"1\",\"event\":\"complete\"}}"));

        // The icon buttons are expected 10 s after initIconButtons, and only with the switch open.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        View icon1 = activity.findViewById(R.id.btn_icon_1);
        View icon2 = activity.findViewById(R.id.btn_icon_2);
        if (icon1 == null) {
            System.out.println("no icon buttons: ads are closed");
        } else {
            icon1.performClick();
            System.out.println("icon 1 visible after click: " + (icon1.getVisibility() == View.VISIBLE));
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            System.out.println("icon 1 visible 10 s later: " + (icon1.getVisibility() == View.VISIBLE)
                    + ", icon 2 visible: " + (icon2.getVisibility() == View.VISIBLE));
            System.out.println("waiting for the 15-s native-ad timer...");
            // A real sleep, as AdBridgeHelperTest also waits for this timer with Thread.sleep
            // rather than by idling the looper.
            Thread.sleep(16000);
        }
    }
}
