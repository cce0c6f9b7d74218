/*
 * Backs game script calls, largely by forwarding them to the HeyGame SDK singleton: ad requests
 * are mapped to banner or native ad types, and level and event calls pass straight through.
 * initIconButtons starts two timed features that share static state. After ten seconds, if the SDK
 * reports ads open, it overlays two icon buttons on the activity, and it also starts a repeating
 * native-banner timer. Clicking an icon reports an ad-button click, hides the icon, and brings it
 * back after a configurable delay with an alternating image.
 */
package com.example.agent_heygame_mi.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.example.agent_heygame_mi.R;
import com.heygame.activity.PrivacyInGameActivity;
import com.heygame.jni.HeyGameSdkManager;
import com.shiny.config.AD_TYPE;

import java.nio.channels.CompletionHandler;
import java.util.Timer;
import java.util.TimerTask;

public class AdBridgeHelper {
    private static String TAG = "JsbApi";
    /**
     * Bound to the looper of the thread that first initialises this class, and posted runnables
     * run on that thread. createIconButtons adds views from it, so that looper needs to be the UI
     * thread's.
     */
    private static final Handler handler = new Handler(Looper.myLooper());
    /**
     * Per-icon click counters whose parity picks the image an icon shows when it comes back.
     * Nothing here resets them.
     */
    private static int clickCount1 = 0;
    private static int clickCount2 = 0;
    /**
     * One timer thread shared by every scheduleNativeAd call, so its tasks run off the main
     * thread.
     */
    private static Timer timer= new Timer();
    public static CompletionHandler completionHandler;
    private static ImageButton iconButton1 ;
    private static ImageButton iconButton2 ;
    public static void init(String json) {
        Log.d(TAG, "init: " + json);
    }

    public static void showBannerAd(String adId) {
        Log.d(TAG, "showBannerAd: " + adId);
        HeyGameSdkManager.getInstance().showBannerAd(adId, AD_TYPE.NATIVE_BANNER);
    }

    public static void hideBannerAd(String adId) {
        Log.d(TAG, "hideBannerAd: " + adId);
        HeyGameSdkManager.getInstance().hideBannerAd(adId);
    }

    public static void showNativeAd(String adId) {
    }

    public static void hideAllNativeAdView(String adId) {
        Log.d(TAG, "hideAllNativeAdView: " + adId);
        HeyGameSdkManager.getInstance().hideAllNativeAdView();
    }
    public static void showInsertAd(String adId){
        Log.d(TAG, "showInsertAd: " + adId);
        HeyGameSdkManager.getInstance().showInsertAd(adId,0);
    }

    public static void showVideoAd(String adId) {
        Log.d(TAG, "showVideoAd: " + adId);
    }

    /**
     * The adId argument is ignored. The answer is the SDK's single open flag, which also gates
     * scheduleNativeAd, showNativeBigAd and the icon buttons.
     */
    public static boolean isAdOpen(String adId) {
        // 返回广告是否打开
        return HeyGameSdkManager.getInstance().getIsOpen();
    }
    //返回广告是否被移除
    public static boolean isAdDisabled(String adId){
        return false;
    }

    public static boolean isInterstitialReady(String adId) {
        // 返回插屏广告是否准备好
        return false;
    }
    public static boolean isRewardReady(String adId){
        return false;
    }
    public static String getCustomString(String key, String defaultValue) {
        Log.d(TAG, "getCustomCfgString: " + key + "------------");
        return HeyGameSdkManager.getInstance().getCustomCfgString(key, defaultValue);
    }

    public static int getCustomInt(String key, int defaultValue) {
        Log.d(TAG, "getCustomCfgInt: "+key+"------------");
        return HeyGameSdkManager.getInstance().getCustomCfgInt(key, defaultValue);
    }

    public static void scheduleNativeAd() {
        // The open flag is read once, at call time. If ads are closed then, no task is scheduled,
        // and a later change of the flag does not start one.
        if(!HeyGameSdkManager.getInstance().getIsOpen()){
            return;
        }
        // First run after 15000 ms, then every 15000 ms on the timer thread. Each call that passes
        // the check adds another repeating task to the shared timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                HeyGameSdkManager.getInstance().showNativeAdView(AD_TYPE.NATIVE_BANNER);
            }
        }, 15000, 15000);
    }


    public static void onNewBegin(String levelId) {
        HeyGameSdkManager.getInstance().onNewBegin(levelId);
    }

    public static void onEvent(String eventId) {
        HeyGameSdkManager.getInstance().onEvent(eventId);
    }

    public static void onNewCompleted(String levelId) {
        HeyGameSdkManager.getInstance().onNewCompleted(levelId);
    }

    public static void onNewFailed(String levelId) {
        // String.valueOf turns a null levelId into the text "null"; any other string passes
        // through unchanged.
        HeyGameSdkManager.getInstance().onNewFailed(String.valueOf(levelId));
    }

    public static void showAppPrivacy(String adId){
        Log.d(TAG, "showAppPrivacy: " + adId);
        // Starts the privacy screen from the activity held by the SDK manager, so that activity
        // must already be set.
        Intent intent = new Intent(HeyGameSdkManager.mActivity, PrivacyInGameActivity.class);
        HeyGameSdkManager.mActivity.startActivity(intent);
    }
    public static void clickViewAdBtn(String adId) {
        Log.d(TAG, "onClickViewAdBtn: " + adId);
        HeyGameSdkManager.getInstance().onClickViewAdBtn();
    }

    public static void showNativeBannerAd(String jsonStr) {
        Log.d(TAG, "showNativeBannerAd: " + jsonStr);
        // The whole JSON string is passed to the SDK as the ad id.
        HeyGameSdkManager.getInstance().showBannerAd(jsonStr, AD_TYPE.NATIVE_BANNER);
    }

    public static void showMoreGame(String adId) {
        Log.d(TAG, "showMoreGame: " + adId);
    }

    public static void showNativeBigAd(String adId) {
        Log.d(TAG, "showNativeBigAd: " + adId);
        // A big native view is shown only when ads are open; otherwise it falls back to a native
        // banner keyed by adId.
        if(isAdOpen("")){
            HeyGameSdkManager.getInstance().showNativeAdView(AD_TYPE.NATIVE_BIG);

        }else{
            HeyGameSdkManager.getInstance().showBannerAd(adId, AD_TYPE.NATIVE_BANNER);
        }
    }

    public static void showNativeBannerAd(String adId, int type) {
    }

    public static void initIconButtons(Activity activity) {
        // The open flag is checked twice at different times: in ten seconds before the icons are
        // built, and immediately inside scheduleNativeAd. The icons and the timer can therefore
        // end up with different outcomes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!isAdOpen(""))
                    return;
                createIconButtons(activity);
            }
        },10000);

        scheduleNativeAd();
    }
    private static void createIconButtons(final Activity activity) {
        // Each layout is inflated without a parent and added as a full-screen overlay on the
        // activity's content, so calling this again stacks another pair.
        RelativeLayout iconLayout1 = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.btn_icon_1, null);
        RelativeLayout iconLayout2 = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.btn_icon_2, null);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );

        activity.addContentView(iconLayout1, layoutParams);
        activity.addContentView(iconLayout2, layoutParams);

        iconButton1 = iconLayout1.findViewById(R.id.btn_icon_1);
        // Order on click: report the ad-button click, hide the icon, bump its counter, then
        // schedule its return. The counter is read after the increment, so the first click brings
        // back img_btn_1_2.
        iconButton1.setOnClickListener(view -> {
            clickViewAdBtn("");
            iconButton1.setVisibility(View.GONE);
            clickCount1++;
            showIconDelayed(activity, iconButton1, 1, clickCount1);
        });

        iconButton2 = iconLayout2.findViewById(R.id.btn_icon_2);
        iconButton2.setOnClickListener(view -> {
            clickViewAdBtn("");
            iconButton2.setVisibility(View.GONE);
            clickCount2++;
            showIconDelayed(activity, iconButton2, 2, clickCount2);
        });
    }

    private static void showIconDelayed(Activity activity, final ImageButton button, int iconType, int clickCount) {
        int delayShow = getCustomInt("iconDelayShow", 10); // 延迟时间，默认10秒
        // Even counts pick image 1 and odd counts pick image 2. For example, iconType 2 with
        // clickCount 3 gives img_btn_2_2, and clickCount 4 gives img_btn_2_1.
        String imageName = "img_btn_" + iconType + "_" + (clickCount % 2 == 0 ? 1 : 2);
        // The name is looked up among the app's drawables at run time, and getIdentifier yields 0
        // when no drawable has that name.
        final int imageResId = activity.getResources().getIdentifier(imageName, "drawable", activity.getPackageName());
        // The configured delay is in seconds and is scaled to milliseconds here, so the default 10
        // becomes 10 * 1000 = 10000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The image is swapped just before the button is shown again, on the handler's
                // thread.
                button.setBackgroundResource(imageResId);
                button.setVisibility(View.VISIBLE);
            }
        }, delayShow * 1000);
    }
}
