/*
 * Checks that starting the app from the manifest yields a GameApplication that sets builder,
 * creates the online-config agent and hands a dbtId to the analytics SDK.
 */
package com.syvinex.avatar.vlinder.doll.vlinderstory;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pdragon.common.onlineconfig.DBTOnlineConfigAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameApplicationTest {

    @Test
    public void appStartSetsUpBothSdksFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        assertNotNull(GameApplication.builder);
        assertNotNull(DBTOnlineConfigAgent.instance());
        // The first NDStatisticLib log line is the one initSDK writes, so its dbtId is the one
        // given at start.
        assertTrue(ShadowLog.getLogsForTag("NDStatisticLib").get(0).msg.contains("dbtId:YOUR_DBT_ID"));
    }
}
