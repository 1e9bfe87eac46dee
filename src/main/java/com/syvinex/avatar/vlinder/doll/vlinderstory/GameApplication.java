package com.syvinex.avatar.vlinder.doll.vlinderstory;

import android.app.Application;

import com.pdragon.common.onlineconfig.DBTOnlineConfigAgent;
import com.pdragon.common.standalone.NDStatisticLib;

/**
 * Runs before any activity, so the analytics and online-config SDKs are set up before Unity code
 * calls VALDARIXPlug.
 */
public class GameApplication extends Application {
    public static NDStatisticLib.Builder builder;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept in a static field so VALDARIXPlug can set AF and channel values later. It is null
        // before onCreate.
        builder = new NDStatisticLib.Builder();
        builder.setHostUrl("https://event.analytics.example:8607");
        builder.setUserHostUrl("https://event.analytics.example:8607");
        builder.setDbtId("YOUR_DBT_ID").setOriChannel("CHANNEL");
        // All builder setters above must run before initSDK consumes the builder.
        NDStatisticLib.initSDK(this, builder);


        //初始化在线参数的sdk
        DBTOnlineConfigAgent.Builder ocaBuilder = new DBTOnlineConfigAgent.Builder();
        ocaBuilder.setCtx(this).setDbtId("YOUR_DBT_ID");
        ocaBuilder.setHostUrl("https://config.analytics.example:8608");
        DBTOnlineConfigAgent.init(this, ocaBuilder);

        // instance() is used only after init(). The fetch runs at every app start.
        DBTOnlineConfigAgent.instance().updateOnlineConfig();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
