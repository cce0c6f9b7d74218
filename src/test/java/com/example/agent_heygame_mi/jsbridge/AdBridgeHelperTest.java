/*
 * Checks the static AdBridgeHelper calls by the lines the HeyGame SDK stub logs, by the switch and
 * config read from system properties, and by the screens and views put on the activity. Each test
 * first hands a fresh activity to the HeyGameJsbApi singleton, and the properties it sets are
 * cleared afterwards. Looper time is virtual, but the native-ad timer is waited for with a real
 * sleep.
 */
package com.example.agent_heygame_mi.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import com.example.Logs;
import com.example.agent_heygame_mi.R;
import com.heygame.activity.PrivacyInGameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdBridgeHelperTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This must run before any helper call, since the privacy test expects its screen to start
        // from this activity.
        HeyGameJsbApi.getInstance().init(activity);
    }

    @After
    public void tearDown() {
        // The SDK stub rereads these properties on every call, so one left set would open ads or
        // change config in later tests.
        System.clearProperty("heygame.open");
        System.clearProperty("heygame.iconDelayShow");
        System.clearProperty("heygame.name");
    }

    private static List<String> sdk() {
        return Logs.of("HeyGameSdk");
    }

    @Test
    public void adCallsReachSdkWithTheirArguments() {
        AdBridgeHelper.showBannerAd("b1");
        AdBridgeHelper.hideBannerAd("b2");
        AdBridgeHelper.showInsertAd("i1");
        AdBridgeHelper.hideAllNativeAdView("n1");
        AdBridgeHelper.clickViewAdBtn("c1");
        AdBridgeHelper.showNativeBannerAd("{\"id\":1}");
        // Both banner calls log showBannerAd with NATIVE_BANNER, and the JSON one passes its text
        // as the id. The insert ad gets type 0, and hideAllNativeAdView and clickViewAdBtn drop
        // their argument.
        assertTrue(sdk().containsAll(Arrays.asList("showBannerAd[b1, NATIVE_BANNER]", "hideBannerAd[b2]",
                "showInsertAd[i1, 0]", "hideAllNativeAdView[]", "onClickViewAdBtn[]",
                "showBannerAd[{\"id\":1}, NATIVE_BANNER]")));
    }

    @Test
    public void showNativeBigAdFollowsTheAdSwitch() {
        AdBridgeHelper.showNativeBigAd("big");
        // With the switch closed, the big ad falls back to a banner with the same id.
        assertTrue(sdk().contains("showBannerAd[big, NATIVE_BANNER]"));
        assertFalse(sdk().contains("showNativeAdView[NATIVE_BIG]"));
        System.setProperty("heygame.open", "true");
        AdBridgeHelper.showNativeBigAd("big");
        assertTrue(sdk().contains("showNativeAdView[NATIVE_BIG]"));
    }

    @Test
    public void switchAndCustomConfigComeFromSdk() {
        assertFalse(AdBridgeHelper.isAdOpen(""));
        assertEquals(10, AdBridgeHelper.getCustomInt("iconDelayShow", 10));
        assertEquals("none", AdBridgeHelper.getCustomString("name", "none"));
        System.setProperty("heygame.open", "true");
        System.setProperty("heygame.iconDelayShow", "4");
        System.setProperty("heygame.name", "set");
        assertTrue(AdBridgeHelper.isAdOpen(""));
        // Integer.getInteger in the SDK stub parses the text "4" to 4.
        assertEquals(4, AdBridgeHelper.getCustomInt("iconDelayShow", 10));
        assertEquals("set", AdBridgeHelper.getCustomString("name", "none"));
    }

    @Test
    public void levelEventsReachSdkWithTheirIds() {
        AdBridgeHelper.onNewBegin("3");
        AdBridgeHelper.onEvent("e");
        AdBridgeHelper.onNewCompleted("4");
        AdBridgeHelper.onNewFailed("5");
        assertTrue(sdk().containsAll(Arrays.asList(
                "onNewBegin[3]", "onEvent[e]", "onNewCompleted[4]", "onNewFailed[5]")));
    }

    @Test
    public void showAppPrivacyStartsPrivacyScreenFromInitActivity() {
        AdBridgeHelper.showAppPrivacy("");
        // getNextStartedActivity returns and removes the next intent the activity started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyInGameActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void iconButtonsShowOnlyWithAdsOpenAndReturnAfterClick() {
        AdBridgeHelper.initIconButtons(activity);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // With ads closed the button is never added, so the lookup gives null rather than a hidden
        // view.
        assertNull(activity.findViewById(R.id.btn_icon_1));

        System.setProperty("heygame.open", "true");
        // This sets the delay before a clicked icon comes back, in seconds.
        System.setProperty("heygame.iconDelayShow", "3");
        AdBridgeHelper.initIconButtons(activity);
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertNull(activity.findViewById(R.id.btn_icon_1));
        // The icons first appear after 10 s of looper time, not after iconDelayShow: at 9 s there
        // are none, and at 10 s both exist.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ImageButton icon1 = activity.findViewById(R.id.btn_icon_1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_icon_2).getVisibility());

        icon1.performClick();
        assertTrue(sdk().contains("onClickViewAdBtn[]"));
        // A click is forwarded to the SDK and hides the icon at once.
        assertEquals(View.GONE, icon1.getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, icon1.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The icon stays hidden for 3 s, the iconDelayShow value, and then returns with the next
        // image.
        assertEquals(View.VISIBLE, icon1.getVisibility());
        assertEquals(R.drawable.img_btn_1_2, shadowOf(icon1.getBackground()).getCreatedFromResId());

        icon1.performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // A second click cycles the image back to img_btn_1_1, so the two images alternate.
        assertEquals(R.drawable.img_btn_1_1, shadowOf(icon1.getBackground()).getCreatedFromResId());
    }

    @Test
    public void scheduledNativeAdShowsAfterFifteenSeconds() throws InterruptedException {
        System.setProperty("heygame.open", "true");
        AdBridgeHelper.scheduleNativeAd();
        Thread.sleep(15500);
        // The wait is in real time, and 15.5 s gives the 15-s timer half a second of margin.
        assertTrue(sdk().contains("showNativeAdView[NATIVE_BANNER]"));
    }
}
