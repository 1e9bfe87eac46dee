/*
 * Replacement for the online-config SDK's DBTOnlineConfigAgent, an outside SDK that fetches the
 * game's online parameters from a config server. Only the members this project calls. The
 * system property onlineconfig.hostUrl, when set, stands in for the builder's host URL.
 */
package com.pdragon.common.onlineconfig;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

public class DBTOnlineConfigAgent {
    private static final String TAG = "DBTOnlineConfigAgent";
    private static DBTOnlineConfigAgent instance;
    private static volatile Map<String, String> params = Collections.emptyMap();
    private final Builder builder;

    public static class Builder {
        private String dbtId;
        private String hostUrl;

        public Builder setCtx(Context ctx) { return this; }
        public Builder setDbtId(String dbtId) { this.dbtId = dbtId; return this; }
        public Builder setHostUrl(String hostUrl) { this.hostUrl = hostUrl; return this; }
    }

    private DBTOnlineConfigAgent(Builder builder) {
        this.builder = builder;
    }

    public static void init(Context context, Builder builder) {
        instance = new DBTOnlineConfigAgent(builder);
    }

    public static DBTOnlineConfigAgent instance() {
        return instance;
    }

    /** Fetches the parameters on a thread of its own; a failed fetch keeps what was there. */
    public void updateOnlineConfig() {
        String host = System.getProperty("onlineconfig.hostUrl", builder.hostUrl);
        new Thread(() -> {
            try {
                URL url = new URL(host + "/?dbtId=" + URLEncoder.encode(builder.dbtId, "UTF-8"));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    Map<String, String> fetched = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
                    if (fetched != null) {
                        params = fetched;
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                Log.w(TAG, "online config fetch from " + host + " failed: " + e);
            }
        }, TAG).start();
    }

    public static String getConfigParams(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }
}
