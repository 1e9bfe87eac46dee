/*
 * Drives the bridge once from end to end. It prints each getter's result to standard output and
 * calls the event, attribution, user-property and callback entry points, whose effects show only
 * as log lines. ShadowLog must stream to standard output first so the stubs' log lines appear
 * beside the printed values, and UnityPlayer.currentActivity must be set before getGameActivity is
 * called.
 */
package com.syvinex.avatar.vlinder.doll.vlinderstory;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;
import com.valdarix.plug.unity.VALDARIXPlug;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Robolectric creates GameApplication from the manifest, and this plays Unity's part,
 * calling the bridge as Unity's C# would. Not in the default test run; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        // setup() takes the activity through its start-up lifecycle; with no current activity,
        // getGameActivity gives null.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        System.out.println("getGameActivity: " + VALDARIXPlug.getGameActivity());
        System.out.println("getAppVersionName: " + VALDARIXPlug.getAppVersionName(RuntimeEnvironment.getApplication()));
        System.out.println("getDeviceModel: " + VALDARIXPlug.getDeviceModel());
        System.out.println("getChannel: " + VALDARIXPlug.getChannel());
        // The fetch runs on its own thread, so this may print an empty string if the fetch has not
        // finished yet.
        System.out.println("getOnlineParamByKey(level_cap): \"" + VALDARIXPlug.getOnlineParamByKey("level_cap") + "\"");
        VALDARIXPlug.setUserProperty("vip_level", "3");
        VALDARIXPlug.setAfSource("organic");
        VALDARIXPlug.onNewEvent("level_start", "{\"level\":1}");
        VALDARIXPlug.onNewEventSpritFirst();
        VALDARIXPlug.onPayResultCallback("{\"result\":\"ok\"}");
        UnityCallAndroid.PlayintAds(true);
        System.out.println("IsPlayingAds: " + UnityCallAndroid.IsPlayingAds);
        System.out.println("GetState: " + UnityCallAndroid.GetState());
        System.out.println("GetAndroidVersion: " + UnityCallAndroid.GetAndroidVersion());
    }
}
