/*
 * Stand-in for the analytics SDK's ExtraUtils: only the device id this project asks for.
 */
package com.pdragon.common.standalone;

import android.content.Context;
import android.provider.Settings;

public class ExtraUtils {
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
