/*
 * Each call logs name[args] through Arrays.toString, which is the exact text the tests match, such
 * as showInsertAd[7, 0].
 */
package com.heygame.jni;

import android.app.Activity;
import android.util.Log;

import com.shiny.config.AD_TYPE;

import java.util.Arrays;

/**
 * Stand-in for the HeyGame ad SDK, which can't be had here. It shows no ad: each call writes one
 * Log line under tag "HeyGameSdk". The ad switch is the system property "heygame.open" and the
 * custom config is "heygame.<key>".
 */
public class HeyGameSdkManager {
    private static final String TAG = "HeyGameSdk";
    private static HeyGameSdkManager instance;
    public static Activity mActivity;

    public static HeyGameSdkManager getInstance() {
        if (instance == null) {
            instance = new HeyGameSdkManager();
        }
        return instance;
    }

    private static void log(String call, Object... args) {
        Log.d(TAG, call + Arrays.toString(args));
    }

    public void init(Activity activity) {
        mActivity = activity;
        log("init", activity);
    }

    public boolean getIsOpen() {
        // Boolean.getBoolean is true only when the property is "true", ignoring case.
        return Boolean.getBoolean("heygame.open");
    }

    public String getCustomCfgString(String key, String defaultValue) {
        return System.getProperty("heygame." + key, defaultValue);
    }

    public int getCustomCfgInt(String key, int defaultValue) {
        return Integer.getInteger("heygame." + key, defaultValue);
    }

    public void showBannerAd(String adId, AD_TYPE type) {
        log("showBannerAd", adId, type);
    }

    public void hideBannerAd(String adId) {
        log("hideBannerAd", adId);
    }

    public void hideAllNativeAdView() {
        log("hideAllNativeAdView");
    }

    public void showInsertAd(String adId, int type) {
        log("showInsertAd", adId, type);
    }

    public void showNativeAdView(AD_TYPE type) {
        log("showNativeAdView", type);
    }

    /** Completes with 1 when ads are open, 0 when not. */
    public void showVideoAd(String adId, CompletionHandler<Integer> handler) {
        log("showVideoAd", adId);
        handler.complete(getIsOpen() ? 1 : 0);
    }

    public void onClickViewAdBtn() {
        log("onClickViewAdBtn");
    }

    public void onNewBegin(String levelId) {
        log("onNewBegin", levelId);
    }

    public void onEvent(String eventId) {
        log("onEvent", eventId);
    }

    public void onNewCompleted(String levelId) {
        log("onNewCompleted", levelId);
    }

    public void onNewFailed(String levelId) {
        log("onNewFailed", levelId);
    }

    public void onPause() {
        log("onPause");
    }

    public void onResume() {
        log("onResume");
    }

    public void onStart() {
        log("onStart");
    }

    public void onStop() {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
    }
}
