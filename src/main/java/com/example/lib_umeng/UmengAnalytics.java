/*
 * Singleton wrapper around the Umeng analytics SDK. initSdk stores the activity and configures the
 * SDK. trackEvent then dispatches each JSON request by subType to a plain event, stage start,
 * stage end or purchase event. The stored activity is static and is used by every tracking and
 * lifecycle call, so initSdk has to run before them.
 */
package com.example.lib_umeng;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class UmengAnalytics {

    private static final String logTag = "TDManager";
    private static UmengAnalytics instance;
    /**
     * subType codes read from the request JSON: 0 plain event, 1 stage start, 2 stage end, 3
     * purchase.
     */
    private static Integer subTypeEvent = 0;
    private static Integer subTypeStageStart = 1;
    private static Integer subTypeStageEnd = 2;
    private static Integer subTypePurchase = 3;

    private static Activity activity = null;

    public static UmengAnalytics getInstance() {
        if (instance == null) {
            instance = new UmengAnalytics();
        }
        return instance;
    }

    public void trackEvent(@NotNull JSONObject obj) throws JSONException {
        int subType = obj.optInt("subType", subTypeEvent);
        Map<String, String> eventInfo = new HashMap<String, String>();
        // The request must carry an "info" object. Each of its values is copied as a string, so
        // {"stageId":5} becomes "5".
        JSONObject infoJson = obj.optJSONObject("info");
        for (Iterator<String> it = infoJson.keys(); it.hasNext(); ) {
            String key = it.next();
            eventInfo.put(key, infoJson.optString(key));
        }
        String eventId = obj.optString("eventId");
        // Any other subType value matches no branch and tracks nothing.
        if (subType == subTypeEvent) {
            MobclickAgent.onEvent(activity,  eventId, eventInfo);
        } else if (subType == subTypeStageStart) {
            trackStageStart(eventInfo.get("stageId"));
        } else if (subType == subTypeStageEnd) {
            // The stage-end outcome is taken from the info key "event".
            trackStageEnd(eventInfo.get("stageId"), eventInfo.get("event"));
        } else if (subType == subTypePurchase) {
            // Purchase fields come from the top level of obj, not from info, and getDouble or
            // getInt throw JSONException when a field is absent or not numeric.
            trackPurchase(obj.getDouble("money"), obj.getDouble("coin"), obj.getInt("source"));
        }
    }

    public void initSdk(Activity activity, String appKey,String channel) {
        UmengAnalytics.activity = activity;
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(activity, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        // A pause shorter than 30000 ms, that is 30 seconds, continues the same session.
        MobclickAgent.setSessionContinueMillis(30000L);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);

    }

    public void onPause() {
        System.out.println("TDonPause");
        MobclickAgent.onPause(activity);
    }

    public void onResume() {
        System.out.println("TDnResume");
        MobclickAgent.onResume(activity);
    }
    public void trackPurchase(double money, double coin,  int source) {
        Map<String, String> eventInfo = new HashMap<String, String>();
        // Doubles are stored in Java's text form, so a money value of 6 is recorded as "6.0".
        eventInfo.put("money", String.valueOf(money));
        eventInfo.put("coin", String.valueOf(coin));
        eventInfo.put("source", String.valueOf(source));
        MobclickAgent.onEvent(activity, "purchase", eventInfo);
    }

    public void trackStageEnd(String stageId, String finish) {
        Map<String, String> eventInfo = new HashMap<String, String>();
        eventInfo.put("stage", stageId);
        // finish must not be null. Only the exact text "complete" counts as success; any other
        // value, including a differently cased one, is logged as a failure.
        if (finish.equals("complete")) {
            MobclickAgent.onEvent(activity, "stageEndSuccess", eventInfo);
        }else{
            MobclickAgent.onEvent(activity, "stageEndFail", eventInfo);
        }
    }

    public void trackStageStart(String stageId) {
        Map<String, String> eventInfo = new HashMap<String, String>();
        eventInfo.put("stage", stageId);
        MobclickAgent.onEvent(activity,  "stageStart", eventInfo);
    }
}
