/*
 * Tests the static bridge VALDARIXPlug through what the stub SDKs leave behind. Analytics events
 * appear as JSON lines under the NDStatisticLib log tag, and Unity messages appear under the
 * UnityPlayer tag. Online parameters come from a local HTTP server. The server and the
 * onlineconfig.hostUrl property are set up once for the class, before any test, so the agent's
 * fetch reaches this server. Most tests read only the last log line, so each one logs just before
 * reading it.
 */
package com.valdarix.plug.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VALDARIXPlugTest {
    private static HttpServer configServer;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile; it holds
     * the query string of the most recent request.
     */
    private static volatile String configQuery;
    private static String hostUrlBefore;

    /** Serves the online parameters from this machine before Robolectric starts GameApplication. */
    @BeforeClass
    public static void startConfigServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the host URL.
        configServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        configServer.createContext("/", exchange -> {
            configQuery = exchange.getRequestURI().getQuery();
            // The agent replaces its whole parameter map with this body, so these two keys are all
            // getOnlineParamByKey will find.
            byte[] body = "{\"level_cap\":\"40\",\"shop_open\":\"true\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        configServer.start();
        // The agent reads this property in preference to the builder's host URL each time it
        // fetches.
        hostUrlBefore = System.setProperty("onlineconfig.hostUrl", "http://127.0.0.1:" + configServer.getAddress().getPort());
    }

    @AfterClass
    public static void stopConfigServer() {
        System.setProperty("onlineconfig.hostUrl", hostUrlBefore);
        configServer.stop(0);
    }

    private static JsonObject lastEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NDStatisticLib");
        // This assumes an event has been logged since the initSDK line, which is plain text rather
        // than JSON and would not parse.
        return JsonParser.parseString(logs.get(logs.size() - 1).msg).getAsJsonObject();
    }

    private static String lastUnityMessage() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UnityPlayer");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void onlineParameterComesFromTheConfigServer() throws Exception {
        // The fetch runs on its own thread, so this polls every 20 ms for up to 10 seconds before
        // asserting. A missing key reads as an empty string rather than null.
        long deadline = System.currentTimeMillis() + 10000;
        while (VALDARIXPlug.getOnlineParamByKey("level_cap").isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals("40", VALDARIXPlug.getOnlineParamByKey("level_cap"));
        assertEquals("true", VALDARIXPlug.getOnlineParamByKey("shop_open"));
        assertEquals("", VALDARIXPlug.getOnlineParamByKey("no_such_key"));
        // The agent sends the builder's dbtId, URL-encoded, as the only query parameter.
        assertEquals("dbtId=YOUR_DBT_ID", configQuery);
    }

    @Test
    public void analyticsEventsCarryPropertiesAndBuilderValues() {
        VALDARIXPlug.onNewEvent("level_start");
        JsonObject event = lastEvent();
        assertEquals("level_start", event.get("event").getAsString());
        assertEquals("YOUR_DBT_ID", event.get("dbtId").getAsString());
        // The channel on events is the builder's oriChannel, which differs from the value
        // getChannel returns.
        assertEquals("CHANNEL", event.get("channel").getAsString());

        VALDARIXPlug.onNewEvent("level_end", "{\"level\":3}");
        assertEquals("level_end", lastEvent().get("event").getAsString());
        // properties holds the JSON text as passed in, as a string rather than a nested object,
        // which is why mode_name below needs a second parse.
        assertEquals("{\"level\":3}", lastEvent().get("properties").getAsString());

        VALDARIXPlug.onNewEventSpritFirst();
        assertEquals("dbt_ad_show", lastEvent().get("event").getAsString());
        assertEquals("first", JsonParser.parseString(lastEvent().get("properties").getAsString())
                .getAsJsonObject().get("mode_name").getAsString());
        VALDARIXPlug.onNewEventSpritBack();
        assertEquals("background", JsonParser.parseString(lastEvent().get("properties").getAsString())
                .getAsJsonObject().get("mode_name").getAsString());
    }

    @Test
    public void userPropertyIsCarriedByLaterEvents() {
        // User properties live in a static map in the stub, so they persist into every later
        // event.
        VALDARIXPlug.setUserProperty("vip_level", "3");
        VALDARIXPlug.onNewEvent("shop_enter");
        assertEquals("3", lastEvent().getAsJsonObject("userProperties").get("vip_level").getAsString());
    }

    @Test
    public void attributionSetAfterStartIsCarriedByLaterEvents() {
        // These values appear on the event only if the setters write to the very builder given to
        // initSDK, since the stub reads its fields at each event.
        VALDARIXPlug.setAfSource("organic_ads");
        VALDARIXPlug.setChannelAB("B");
        VALDARIXPlug.setAfCampaign("winter_sale");
        VALDARIXPlug.onNewEvent("level_start");
        JsonObject event = lastEvent();
        assertEquals("organic_ads", event.get("afSource").getAsString());
        assertEquals("B", event.get("channelAB").getAsString());
        assertEquals("winter_sale", event.get("afCampaign").getAsString());
    }

    @Test
    public void everyCallbackReachesUnityUnderItsOwnName() throws Exception {
        int count = 0;
        // Callbacks are found by reflection, so new ones are covered. Each must be static and take
        // a single String, or invoke throws.
        for (Method method : VALDARIXPlug.class.getDeclaredMethods()) {
            if (Modifier.isPublic(method.getModifiers()) && method.getName().endsWith("Callback")) {
                String info = "{\"from\":\"" + method.getName() + "\"}";
                method.invoke(null, info);
                // Each callback must send to the GameObject VALDARIXManager, under a Unity method
                // named like the Java one. Checking right after each call makes the unspecified
                // method order irrelevant.
                assertEquals("VALDARIXManager." + method.getName() + ": " + info, lastUnityMessage());
                count++;
            }
        }
        assertEquals(24, count);
    }

    @Test
    public void gameActivityIsTheFirstNonNullCurrentActivity() {
        // With no current activity the result is null, and nothing is kept, as the next step
        // shows.
        UnityPlayer.currentActivity = null;
        assertNull(VALDARIXPlug.getGameActivity());
        Activity first = Robolectric.buildActivity(Activity.class).get();
        UnityPlayer.currentActivity = first;
        assertSame(first, VALDARIXPlug.getGameActivity());
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).get();
        // A later activity does not replace the first one returned.
        assertSame(first, VALDARIXPlug.getGameActivity());
    }

    @Test
    public void deviceInfoGivesBuildsValues() {
        // The shadow setters change the Build fields that the getters are expected to return
        // unchanged.
        ShadowBuild.setManufacturer("Fairphone");
        ShadowBuild.setProduct("FP5");
        ShadowBuild.setBrand("fairphone");
        ShadowBuild.setModel("FP5-EEA");
        ShadowBuild.setDevice("FP5dev");
        ShadowBuild.setVersionRelease("13");
        assertEquals("Fairphone", VALDARIXPlug.getDeviceManufacturer());
        assertEquals("FP5", VALDARIXPlug.getDeviceProduct());
        assertEquals("fairphone", VALDARIXPlug.getDeviceBrand());
        assertEquals("FP5-EEA", VALDARIXPlug.getDeviceModel());
        assertEquals("FP5dev", VALDARIXPlug.getDeviceDevice());
        assertEquals("13", VALDARIXPlug.getDeviceAndroidVersion());
    }

    @Test
    public void appVersionNameComesFromTheManifest() {
        assertEquals("2.5.09", VALDARIXPlug.getAppVersionName(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void deviceIdIsTheDevicesAndroidId() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", VALDARIXPlug.getDeviceId(app));
        assertEquals("9774d56d682e549c", VALDARIXPlug.getDeviceId(app));
    }

    @Test
    public void channelIsFixed() {
        // Expected to be GP regardless of the CHANNEL value the analytics builder carries.
        assertEquals("GP", VALDARIXPlug.getChannel());
    }
}
