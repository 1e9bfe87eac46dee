/*
 * Checks UnityCallAndroid's ads flag, its country lookup on the default locale and its SDK level.
 */
package com.syvinex.avatar.vlinder.doll.vlinderstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityCallAndroidTest {

    @Test
    public void playintAdsSetsTheFlag() {
        UnityCallAndroid.PlayintAds(true);
        assertTrue(UnityCallAndroid.IsPlayingAds);
        UnityCallAndroid.PlayintAds(false);
        assertFalse(UnityCallAndroid.IsPlayingAds);
    }

    @Test
    public void getStateGivesTheLocalesCountryOrEmpty() {
        Locale before = Locale.getDefault();
        try {
            Locale.setDefault(Locale.FRANCE);
            assertEquals("FR", UnityCallAndroid.GetState());
            // Locale.ENGLISH carries a language but no country, so the expected result is the
            // empty string.
            Locale.setDefault(Locale.ENGLISH);
            assertEquals("", UnityCallAndroid.GetState());
        } finally {
            // The default locale is JVM-wide, so it is put back for the tests that run after this
            // one.
            Locale.setDefault(before);
        }
    }

    @Test
    public void getAndroidVersionGivesTheSdkLevel() {
        // This holds only while Robolectric emulates SDK level 35.
        assertEquals(35, UnityCallAndroid.GetAndroidVersion());
    }
}
