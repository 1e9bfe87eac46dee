/*
 * A static bridge between the Unity game and Android. Unity code calls its static methods to read
 * online config values, log analytics events and read device info. The on...Callback methods send
 * results back to the Unity object named VALDARIXManager through UnitySendMessage. The analytics
 * and config calls rely on SDK state that GameApplication.onCreate sets up, including the shared
 * static builder that the setAf... and setChannelAB methods change. Several entry points return
 * fixed values or have empty bodies, so calling them from Unity has no effect on the Android side.
 */
package com.valdarix.plug.unity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.syvinex.avatar.vlinder.doll.vlinderstory.GameApplication;
import com.google.gson.Gson;
import com.pdragon.common.onlineconfig.DBTOnlineConfigAgent;
import com.pdragon.common.standalone.ExtraUtils;
import com.pdragon.common.standalone.NDStatisticLib;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

public class VALDARIXPlug
{
    private static final String TAG = VALDARIXPlug.class.getSimpleName();
    /**
     * Cached activity, filled lazily by getGameActivity from UnityPlayer.currentActivity. The
     * onNewEvent methods read this field directly, so it stays null for them until getGameActivity
     * has been called at least once.
     */
    private static Activity gameActivity;
    /**
     * Monitor used only by getGameActivity, so that racing first calls assign the cached activity
     * inside one synchronized block.
     */
    private static Object lock = new Object();
    /**
     * The Unity GameObject name that every callback passes as UnitySendMessage's first argument.
     * If the object is renamed in the Unity scene, this string must change to match, or the
     * messages find no receiver.
     */
    private final static String UnityCallbackObject = "VALDARIXManager";

    /**
     * Caches whichever activity UnityPlayer exposes on the first call that finds the field null.
     * Later calls return that same instance even if UnityPlayer.currentActivity changes
     * afterwards.
     */
    public static Activity getGameActivity()
    {
        if(gameActivity == null)
        {
            synchronized (lock)
            {
                if(gameActivity == null)
                {
                    gameActivity = UnityPlayer.currentActivity;
                }
            }
        }
        return gameActivity;
    }

    /**
     * Looks the key up in DBTOnlineConfigAgent, which GameApplication.onCreate initializes and
     * asks to update before any activity starts. The value returned is whatever the agent holds
     * for the key at the time of the call.
     */
    public static String getOnlineParamByKey(String key)
    {
        Log.d(TAG, "getOnlineParamByKey:" + key);
        Log.d(TAG, "getOnlineParamByKey result:" + DBTOnlineConfigAgent.getConfigParams(key));
        return DBTOnlineConfigAgent.getConfigParams(key);
    }

    /**
     * Records an event with no properties through NDStatisticLib, passing the cached gameActivity
     * as the context.
     */
    public static void onNewEvent(String eventName)
    {
        Log.d(TAG, "onNewEvent:" + eventName);
        NDStatisticLib.onEvent(gameActivity, eventName);
    }

    /**
     * jsonProperties is passed on as a raw string with no parsing here, so Unity must send a
     * well-formed JSON object text, as onNewEventSpritFirst does.
     */
    public static void onNewEvent(String eventName, String jsonProperties) {
        Log.d(TAG, "onNewEvent:" + eventName + " jsonProperties:" + jsonProperties);
        NDStatisticLib.onEvent(gameActivity, eventName, jsonProperties);
    }

    public static void setUserProperty(String key, String value) {
        Log.d(TAG, "setUserProperty:" + key + " value:" + value);
        NDStatisticLib.setUserProperty(key, value);
    }
    /**
     * Changes the static builder created in GameApplication.onCreate, after initSDK has already
     * received it. It depends on that onCreate having run, because builder is null before it.
     */
    public static void setAfSource(String value) {
        GameApplication.builder.setAfSource(value);
    }
    public static void setChannelAB(String value) {
        GameApplication.builder.setChannelAB(value);
    }
    public static void setAfCampaign(String value) {
        GameApplication.builder.setAfCampaign(value);
    }

    /**
     * A fixed channel string that does not depend on the device or on the config.
     */
    public static String getChannel()
    {
        return "GP";
    }

    public static String getAppChannel()
    {
        return "";
    }

    public static String getGameBanhao()
    {
        return "";
    }

    public static String getLoginUserInfo()
    {
        return "";
    }

    public static String checkSensitiveWord(String word)
    {
        return "";
    }






    //监听区域
    public static void onSplashShowCallback(String info)
    {
        // Each callback forwards info unchanged. The method name string must equal a public method
        // on the VALDARIXManager object in Unity. The message is queued and handled on Unity's main
        // thread, not on the calling thread.
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onSplashShowCallback", info);
    }

    public static void onSplashCloseCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onSplashCloseCallback", info);
    }

    public static void onSplashClickCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onSplashClickCallback", info);
    }

    public static void onBannerShowCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onBannerShowCallback", info);
    }

    public static void onBannerCloseCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onBannerCloseCallback", info);
    }

    public static void onBannerClickCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onBannerClickCallback", info);
    }

    public static void onInterstitialShowCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onInterstitialShowCallback", info);
    }

    public static void onInterstitialCloseCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onInterstitialCloseCallback", info);
    }

    public static void onInterstitialClickCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onInterstitialClickCallback", info);
    }

    public static void onVideoRewardedCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onVideoRewardedCallback", info);
    }

    public static void onReceiveNativeAdSuccessCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onReceiveNativeAdSuccessCallback", info);
    }

    public static void onReceiveNativeAdFailedCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onReceiveNativeAdFailedCallback", info);
    }

    public static void onShowNativeAdCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onShowNativeAdCallback", info);
    }

    public static void onClickNativeAdCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onClickNativeAdCallback", info);
    }

    public static void onNativeAdCloseCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onNativeAdCloseCallback", info);
    }

    public static void onNativeAdVisibleCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onNativeAdVisibleCallback", info);
    }

    public static void onPayResultCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onPayResultCallback", info);
    }

    public static void onNotifyResultCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onNotifyResultCallback", info);
    }

    public static void onBackPressedCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onBackPressedCallback", info);
    }

    public static void onLoginSuccessCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onLoginSuccessCallback", info);
    }

    public static void onLoginFaildCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onLoginFaildCallback", info);
    }

    public static void onSwitchLoginSuccessCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onSwitchLoginSuccessCallback", info);
    }

    public static void onSwitchLoginFaildCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "onSwitchLoginFaildCallback", info);
    }

    public static void getFailedOrdersByPlatCallback(String info)
    {
        UnityPlayer.UnitySendMessage(UnityCallbackObject, "getFailedOrdersByPlatCallback", info);
    }

    /**
     * Serializes the map with a new Gson each call. HashMap keeps no key order, so the order of
     * fields in the JSON output is not defined.
     */
    private static String getJsonString(HashMap<String,Object> params)
    {
        Gson gson = new Gson();
        return gson.toJson(params);
    }

    /**
     * Returns false for any argument, null included.
     */
    private static boolean isEmpty(Activity a)
    {
        return false;
    }



    //通知区域
    public static void initVALDARIX(
            boolean enableLogin,
            boolean enableAdNetwork,
            boolean enableBilling,
            boolean enableAnalytics,
            boolean landScape)
    {

    }

    /**
     * Always reports false, so Unity code that branches on this takes the path for a location
     * outside the EEA.
     */
    public static boolean isLocationInEea()
    {
        return false;
    }

    public static void showGDPRDialogInGame()
    {

    }

    public static void showEligibleAgeAlertStatic()
    {

    }

    /**
     * Always 0, whatever the user or device.
     */
    public static int getUnderAgeLimitLevelStatic()
    {
        return 0;
    }

    public static void getFailedOrders()
    {

    }

    public static void showBanner(int position)
    {

    }

    public static void showNativeAd()
    {

    }

    public static void showNativeAd(int offsetY)
    {

    }

    public static void removeNativeAd()
    {

    }

    public static void hideBanner()
    {

    }

    public static void showInters()
    {

    }

    public static void showInters(String msg)
    {

    }

    /**
     * Fixed false, like isVideoReady below, so Unity code that waits for readiness never sees an
     * ad as ready.
     */
    public static boolean isInterstitialReady()
    {
        return false;
    }

    public static boolean isVideoReady()
    {
        return false;
    }

    public static void playVideoAds()
    {

    }

    public static void buyProduct(String inappId, String payload)
    {

    }

    public static void notifyProductResult(String result)
    {

    }

    public static void jumpToUserAgreementView()
    {

    }

    public static void jumpToPrivacyPolicyView()
    {

    }

    public static void login()
    {

    }

    public static void switchLogin()
    {

    }

    public static void goEvaluate()
    {

    }

    public static void goFeedBack()
    {

    }

    public static void overrideUserInfo()
    {

    }

    public static void flushCurrentUserInfo(String msg)
    {

    }

    public static void jumpLeisureSubject()
    {

    }

    //------------------------------------------------------------------------//


    //手机信息
    public static String getDeviceManufacturer()
    {
        // Build fields are fixed for the device and process. Each getter in this group only reads
        // one field and logs it on every call.
        String manufacturer = Build.MANUFACTURER;
        Log.d(TAG, "getDeviceManufacturer:" + manufacturer);
        return manufacturer;
    }

    public static String getDeviceProduct()
    {
        String product = Build.PRODUCT;
        Log.d(TAG, "getDeviceProduct:" + product);
        return product;
    }

    public static String getDeviceBrand()
    {
        String brand = Build.BRAND;
        Log.d(TAG, "getDeviceBrand:" + brand);
        return brand;
    }

    //返回设备名
    public static String getDeviceModel()
    {
        String model = Build.MODEL;
        Log.d(TAG,"DeviceModel:"+model);
        return model;
    }

    public static String getDeviceDevice()
    {
        String device =Build.DEVICE;
        Log.d(TAG,"DeviceDevice:"+device);
        return device;
    }

    //返回安卓系统版本
    public static String getDeviceAndroidVersion()
    {
        // This is the user-visible release string, such as "13", not the numeric API level in
        // Build.VERSION.SDK_INT.
        String androidversion = Build.VERSION.RELEASE;
        Log.d(TAG,"AndroidVersion:"+androidversion);
        return androidversion;
    }

    //返回玩家APP客户端版本号
    public static String getAppVersionName(Context context)
    {
        // Starts as "" so that a NameNotFoundException still yields an empty string instead of
        // null.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
            // TextUtils.isEmpty covers both null and "". In that case the method returns "" at
            // once and skips the log below. For example, a versionName of "2.5.09" falls through,
            // is logged and is returned.
            if(TextUtils.isEmpty(version)){
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package only prints the stack trace, and the method still returns "".
            e.printStackTrace();
        }
        Log.d(TAG,"AppVersionName:"+version);
        return version;
    }

    //返回deviceid
    public static String getDeviceId(Context context)
    {
        // Both the log line and the returned value come from ExtraUtils.getDeviceId with the same
        // context.
        Log.d(TAG, "getDeviceId:" + ExtraUtils.getDeviceId(context));
        return ExtraUtils.getDeviceId(context);
    }

    /**
     * Returns 0 in every case, as getOrganicInstall does.
     */
    public static int getABChannelId() {
        return 0;
    }

    public static int getOrganicInstall() {
        return 0;
    }



    public static void onEvent(String eventName, String eventAttribute, int value) {
    }

    public static void onEventOnlyOnce(String eventName, String eventAttribute, int value) {
    }
    public static void onDuration(String eventName, String key, int duration) {

    }

    public static void setTimeInterval(int sec) {
    }


    public static void onNewEventOnlyOnce(String eventName) {

    }
    public static void onNewEventDurationStart(String eventName) {

    }

    public static void onNewEventDurationEnd(String eventName) {

    }

    /**
     * Logs dbt_ad_show with game_name "sp" and mode_name "first" through the two-argument
     * onNewEvent. The cached-activity rule from that method therefore holds here too.
     */
    public static void onNewEventSpritFirst() {
        onNewEvent("dbt_ad_show", "{\"game_name\":\"sp\",\"mode_name\":\"first\"}");
    }
    /**
     * The same event as onNewEventSpritFirst, but with mode_name "background", so the two can be
     * told apart in the analytics data only by that property.
     */
    public static void onNewEventSpritBack() {
        onNewEvent("dbt_ad_show", "{\"game_name\":\"sp\",\"mode_name\":\"background\"}");
    }
    public static void onNewEventOnlyOnce(String eventName, String jsonProperties) {

    }

    /**
     * Empty body. The activity must forward its own results here for this hook to be reached, and
     * nothing is done with them.
     */
    public static void onActivityResult(int requestCode, int resultCode, final Intent intent) {

    }


    public static void onRequestPermissionsResult(int requestCode,
            String[] permissions, int[] grantResults) {

    }

    public static void onBackPressed() {

    }


    /**
     * Empty body. No SDK or cached activity is released when it is called.
     */
    public static void onDestory() {

    }
}
