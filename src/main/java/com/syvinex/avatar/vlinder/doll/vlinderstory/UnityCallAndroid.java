/*
 * Static hooks that store an ad-playing flag and report the device's default-locale country code
 * and Android SDK level.
 */
package com.syvinex.avatar.vlinder.doll.vlinderstory;

import android.os.Build;

import java.util.Locale;

public class UnityCallAndroid {

    public static boolean IsPlayingAds;

    public static void PlayintAds(boolean isAds){
        IsPlayingAds = isAds;
    }

    public static String GetState()
    {
        // Returns an empty string when the default locale has no region.
        return Locale.getDefault().getCountry();
    }

    public static int GetAndroidVersion(){
        return Build.VERSION.SDK_INT;
    }

}
