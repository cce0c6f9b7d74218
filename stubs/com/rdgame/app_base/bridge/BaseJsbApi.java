/*
 * The lifecycle and ad methods are empty here, and the two callbacks only log what would go to the
 * game.
 */
package com.rdgame.app_base.bridge;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the app base's bridge to the game's script, which is the engine's part and not
 * rebuilt here. The results that go back to the game are logged under tag "JsbCallback".
 */
public abstract class BaseJsbApi {
    public void init(Activity activity) {
    }

    public void showNativeAd(JSONObject json) {
    }

    public void showInsertAd(JSONObject json) {
    }

    public abstract void showVideoAd();

    public abstract void onLevelStart(int levelId);

    public abstract void onLevelEnd(int levelId);

    public void hideAd(JSONObject obj) {
    }

    public void onClickAdBtn() {
    }

    public abstract void onCustomAction();

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void nativeAdCallback(String result) {
        Log.d("JsbCallback", "nativeAdCallback " + result);
    }

    public void videoAdCallback(String result) {
        Log.d("JsbCallback", "videoAdCallback " + result);
    }
}
