/*
 * Stand-in for the analytics SDK's NDStatisticLib, an outside SDK that talks to an analytics
 * service. Only the members this project calls. Each event is written as one JSON line to the
 * Android log in place of being sent to the builder's host URL: nothing is sent anywhere.
 */
package com.pdragon.common.standalone;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class NDStatisticLib {
    private static final String TAG = "NDStatisticLib";
    private static final Map<String, String> userProperties = new LinkedHashMap<>();
    // The builder handed to initSDK itself, so values set on it later show in later events.
    private static Builder builder;

    public static class Builder {
        private String hostUrl, userHostUrl, dbtId, oriChannel, afSource, channelAB, afCampaign;

        public Builder setHostUrl(String hostUrl) { this.hostUrl = hostUrl; return this; }
        public Builder setUserHostUrl(String userHostUrl) { this.userHostUrl = userHostUrl; return this; }
        public Builder setDbtId(String dbtId) { this.dbtId = dbtId; return this; }
        public Builder setOriChannel(String oriChannel) { this.oriChannel = oriChannel; return this; }
        public Builder setAfSource(String afSource) { this.afSource = afSource; return this; }
        public Builder setChannelAB(String channelAB) { this.channelAB = channelAB; return this; }
        public Builder setAfCampaign(String afCampaign) { this.afCampaign = afCampaign; return this; }
    }

    public static void initSDK(Context context, Builder builder) {
        NDStatisticLib.builder = builder;
        Log.i(TAG, "initSDK dbtId:" + builder.dbtId + " host:" + builder.hostUrl + " userHost:" + builder.userHostUrl);
    }

    public static void onEvent(Context context, String eventName) {
        onEvent(context, eventName, null);
    }

    public static synchronized void onEvent(Context context, String eventName, String jsonProperties) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event", eventName);
        event.put("properties", jsonProperties);
        if (builder != null) {
            event.put("dbtId", builder.dbtId);
            event.put("channel", builder.oriChannel);
            event.put("afSource", builder.afSource);
            event.put("channelAB", builder.channelAB);
            event.put("afCampaign", builder.afCampaign);
        }
        event.put("userProperties", userProperties);
        Log.i(TAG, new Gson().toJson(event));
    }

    public static synchronized void setUserProperty(String key, String value) {
        userProperties.put(key, value);
    }
}
