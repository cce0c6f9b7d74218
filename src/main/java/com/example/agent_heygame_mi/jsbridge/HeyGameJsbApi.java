/*
 * Singleton implementation of the base JS-bridge API that routes script requests and activity
 * lifecycle events to the HeyGame SDK manager. Ad types are translated from this library's AD_TYPE
 * enum to the SDK's own enum. Insert-ad requests double as level start and end signals, depending
 * on a type code. Results flow back through the base class callbacks nativeAdCallback and
 * videoAdCallback.
 */
package com.example.agent_heygame_mi.jsbridge;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.heygame.jni.CompletionHandler;
import com.heygame.jni.HeyGameSdkManager;
import com.rdgame.app_base.config.AD_TYPE;
import com.rdgame.app_base.util.LogUtil;
import com.rdgame.app_base.bridge.BaseJsbApi;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import org.json.JSONObject;

public class HeyGameJsbApi extends BaseJsbApi {
    private static String TAG = "JsbApi";
    private static HeyGameJsbApi instance;
    private MMTemplateAd templateAd;
    private View adView;
    private ViewGroup adContainer;
    /**
     * Created on the first call and reused on later calls.
     */
    public static HeyGameJsbApi getInstance(){
        if (instance==null){
            instance = new HeyGameJsbApi();
        }
        return instance;
    }

    @Override
    public void showNativeAd(JSONObject json) {//原生广告
        super.showNativeAd(json);
        // nativeType 1, which is also the default when the key is missing, means banner; any other
        // number means big.
        int nativeType = json.optInt("nativeType",1);
        LogUtil.log("showNativeBanner==="+nativeType);
        AD_TYPE type= nativeType == 1?AD_TYPE.NATIVE_BANNER:AD_TYPE.NATIVE_BIG;
        if(HeyGameSdkManager.getInstance().getIsOpen()){
            // The two AD_TYPE enums come from different packages, so the choice is mapped by hand.
            // When the SDK is not open, a native banner with id "1" is shown instead, whatever
            // nativeType asked for.
            HeyGameSdkManager.getInstance().showNativeAdView(type== AD_TYPE.NATIVE_BIG? com.shiny.config.AD_TYPE.NATIVE_BIG: com.shiny.config.AD_TYPE.NATIVE_BANNER);
        }else{
            HeyGameSdkManager.getInstance().showBannerAd("1", com.shiny.config.AD_TYPE.NATIVE_BANNER);
        }
        // Reports "0" on both branches, right after the show request, without waiting for its
        // outcome.
        nativeAdCallback("0");//回传广告展示结果
    }


    @Override
    public void showInsertAd(JSONObject json) {//插屏广告
        super.showInsertAd(json);
        // The request must carry a "param" object, because optJSONObject returns null when it is
        // absent.
        JSONObject jsonParam = json.optJSONObject("param");
        int type = jsonParam.optInt("type",0);
        int levelId = jsonParam.optInt("levelId", 0);

        // Type 1 ends the level and type 2 starts it, and neither shows an ad here. Any other
        // value, 0 by default, shows an insert ad that uses the level id as its id string.
        if(type == 1){
            //回合完成
            onLevelEnd(levelId);
        }else if(type == 2){
            //回合开始
            onLevelStart(levelId);
        }else{
            HeyGameSdkManager.getInstance().showInsertAd(String.valueOf(levelId),0);
        }
    }

    @Override
    public void onLevelStart(int levelId) {//回合开始
        LogUtil.log("startGameEvent:");
        HeyGameSdkManager.getInstance().onNewBegin(String.valueOf(levelId));
    }

    @Override
    public void showVideoAd() {//激励广告
        // Only complete(Integer) reports back, passing the SDK's integer result to the script as
        // text. Progress updates and the no-argument completion are ignored.
        HeyGameSdkManager.getInstance().showVideoAd("100", new CompletionHandler<Integer>() {
            @Override
            public void setProgressData(Integer data) {

            }

            @Override
            public void complete() {

            }

            @Override
            public void complete(Integer data) {
                videoAdCallback(data.toString());
            }
        });
    }

    @Override
    public void onLevelEnd(int levelId) {//回合结束
        LogUtil.log("endGameEvent:"+levelId);
        HeyGameSdkManager.getInstance().onNewCompleted(String.valueOf(levelId));
    }

    @Override
    public void onPause() {
        // The base class runs first and then the SDK, the same order every lifecycle override here
        // uses.
        super.onPause();
        HeyGameSdkManager.getInstance().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        HeyGameSdkManager.getInstance().onResume();
    }

    @Override
    public void hideAd(JSONObject obj) {//关闭广告
        super.hideAd(obj);
        // Closes only the banner, passing an empty id.
        HeyGameSdkManager.getInstance().hideBannerAd("");

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        HeyGameSdkManager.getInstance().onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        HeyGameSdkManager.getInstance().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        HeyGameSdkManager.getInstance().onStop();
    }

    @Override
    public void onCustomAction() {

    }

    @Override
    public void onClickAdBtn() {
        super.onClickAdBtn();
        HeyGameSdkManager.getInstance().onClickViewAdBtn();
    }

    @Override
    public void init(Activity activity) {
        super.init(activity);
        // The base class is set up with the activity before the SDK receives it.
        HeyGameSdkManager.getInstance().init(activity);
    }

}
