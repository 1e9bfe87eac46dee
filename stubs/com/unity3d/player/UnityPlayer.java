/*
 * Stand-in for the Unity engine's UnityPlayer, a host that is not rebuilt here. It holds only what
 * this project calls: the current activity, which Unity's player activity sets (in runs and tests,
 * the code playing Unity's part sets it), and UnitySendMessage, which writes what the named
 * GameObject would receive to the Android log.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("UnityPlayer", gameObject + "." + methodName + ": " + message);
    }
}
