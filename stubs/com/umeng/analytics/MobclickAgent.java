/*
 * Events are only logged here, not sent, and both setters ignore their argument.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/** Stand-in for the analytics SDK's agent, which can't be had here: it logs under tag "MobclickAgent". */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode { LEGACY_AUTO }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.d(TAG, "onEvent " + eventId + " " + map);
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause");
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume");
    }

    public static void setSessionContinueMillis(long millis) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
