/*
 * Checks that AdManager's shared instance builds its interstitial with the unit id from resources,
 * and that showad neither shows an ad nor throws while none has loaded.
 */
package com.example.internetspeedmeter.utility;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.example.internetspeedmeter.R;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void createsAdWithUnitIdAndShowsNoneUnloaded() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager adManager = AdManager.getInstance();
        adManager.createGoogleAd(activity);

        // The ad has no getter, so the private field is read by reflection, and renaming the field
        // breaks this test.
        Field field = AdManager.class.getDeclaredField("googleinterstitialAd");
        field.setAccessible(true);
        InterstitialAd ad = (InterstitialAd) field.get(adManager);
        assertEquals(activity.getString(R.string.interstitial), ad.getAdUnitId());

        // No ad has loaded, so nothing is shown; n = 0 makes nextInt throw, which is only printed.
        adManager.showad(1);
        adManager.showad(0);
    }
}
