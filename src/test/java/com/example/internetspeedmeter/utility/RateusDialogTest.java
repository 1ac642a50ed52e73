/*
 * Tests the call counting of RateusDialog.show under Robolectric with faked connectivity. Offline,
 * each call finishes the activity and no dialog appears. Online, the first two calls finish and
 * the third shows the prompt and keeps its activity open. notnow stores "dontshowagain" in
 * "apprater" and opens the store page, after which calls only finish, while remindlater closes the
 * prompt and finishes, and the next call prompts again.
 */
package com.example.internetspeedmeter.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.internetspeedmeter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RateusDialogTest {

    /**
     * The application context, so preferences and connectivity are the same ones every built
     * activity sees.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Mobile is off and Wi-Fi is connected; unlike the host's own networks, Wi-Fi has the type
     * name that a device gives it.
     */
    @Before
    public void onWifi() {
        setWifi(NetworkInfo.State.CONNECTED);
    }

    @Test
    public void offlineOnlyFinishes() {
        setWifi(NetworkInfo.State.DISCONNECTED);
        // The detector reports "not" when no network is connected, and the type name otherwise.
        assertEquals("not", new ConnectionDetector(context).isConnectingToInternet());

        // Three calls reach the point where, online, the prompt would appear.
        for (int call = 1; call <= 3; call++) {
            assertTrue(show().isFinishing());
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void thirdCallShowsPromptAndRateStopsIt() {
        // The type name set by setWifi.
        assertEquals("WIFI", new ConnectionDetector(context).isConnectingToInternet());
        assertTrue(show().isFinishing());
        assertTrue(show().isFinishing());

        Activity activity = show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Clicking notnow stores the never-again flag and starts a view intent for the store page.
        dialog.findViewById(R.id.notnow).performClick();
        assertTrue(context.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the URL prefix is checked.
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));

        assertTrue(show().isFinishing());
        // The latest dialog is still the old one, so the fourth call opened none.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void remindLaterFinishesAndAsksAgain() {
        show();
        show();
        Activity activity = show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // remindlater dismisses the prompt and finishes the activity that showed it.
        dialog.findViewById(R.id.remindlater).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());

        // The very next call prompts again, so remindlater doesn't restart the three-call wait.
        assertFalse(show().isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private void setWifi(NetworkInfo.State state) {
        // mTypeName is overwritten with "WIFI", the name a device reports, which the detector
        // returns.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.DISCONNECTED);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // Mobile is registered as disconnected, so only the Wi-Fi state decides whether the app is
        // online.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
    }

    /**
     * A fresh bare activity on each call, so the count lives outside any one activity.
     */
    private static Activity show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RateusDialog.show(activity);
        return activity;
    }
}
