/*
 * Drives SettingActivity's rows under Robolectric. Back closes it, and the notification row flips
 * a boolean in the "SpeedTestMeter" preferences together with its switch image. The reset row
 * opens a non-cancellable Yes/No dialog: Yes clears both preference files and both database
 * tables, and No leaves them. The privacy row starts the policy screen. Each test gets a fresh
 * activity from open(), and storeData() seeds known values before a reset is answered.
 */
package com.example.internetspeedmeter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.internetspeedmeter.R;
import com.example.internetspeedmeter.utility.SummaryReportDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity activity;

    @Before
    public void open() {
        // setup takes the activity through create, start and resume, so its click listeners exist
        // before any test clicks.
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void backFinishes() {
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationRowFlipsStoredFlagAndSwitch() {
        ImageView switchView = activity.findViewById(R.id.ivnotification);
        SharedPreferences prefs = activity.getSharedPreferences("SpeedTestMeter", Context.MODE_PRIVATE);
        // The switch starts on, read from the resource id the drawable was created from.
        assertEquals(R.drawable.switch_on, shadowOf(switchView.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.lout_notification).performClick();
        // A default of true means this passes only if false was really written.
        assertFalse(prefs.getBoolean("notification", true));
        assertEquals(R.drawable.switch_off, shadowOf(switchView.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.lout_notification).performClick();
        // The default is now false, so a pass proves the second click wrote true back.
        assertTrue(prefs.getBoolean("notification", false));
        assertEquals(R.drawable.switch_on, shadowOf(switchView.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void resetYesRemovesAllData() {
        SummaryReportDatabase database = storeData();
        answerReset(DialogInterface.BUTTON_POSITIVE);

        // getAll().isEmpty() checks every key, not only the seeded "wifi".
        assertTrue(prefs("todaydata").getAll().isEmpty());
        assertTrue(prefs("monthdata").getAll().isEmpty());
        assertTrue(database.getSUMMARYdata().isEmpty());
        assertTrue(database.getINTERNETdata().isEmpty());
        // Robolectric records the last toast, which confirms the reset ran.
        assertEquals("Data Removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetNoKeepsAllData() {
        SummaryReportDatabase database = storeData();
        AlertDialog dialog = answerReset(DialogInterface.BUTTON_NEGATIVE);

        // No dismisses the dialog and leaves every seeded value in place.
        assertFalse(dialog.isShowing());
        assertEquals(5L, prefs("todaydata").getLong("wifi", 0));
        assertEquals(7L, prefs("monthdata").getLong("wifi", 0));
        assertEquals(1, database.getSUMMARYdata().size());
        assertTrue(database.selectOneRecord("com.example.app"));
    }

    @Test
    public void privacyPolicyRowOpensPolicyText() {
        activity.findViewById(R.id.privacyPolicy).performClick();
        // The intent the click started is handed to a newly built PrivacyPolicyActivity, whose
        // text view must show the policy string.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView text = policy.findViewById(R.id.privacyPolicyText);
        assertEquals(policy.getString(R.string.privacy_policy_text), text.getText().toString());
    }

    private SharedPreferences prefs(String name) {
        return activity.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private SummaryReportDatabase storeData() {
        // commit writes synchronously, so the values are stored before the dialog's handler acts.
        prefs("todaydata").edit().putLong("wifi", 5).commit();
        prefs("monthdata").edit().putLong("wifi", 7).commit();
        // Built on the activity's context, so it reads the same tables the screen's reset clears.
        SummaryReportDatabase database = new SummaryReportDatabase(activity);
        // One summary row and one package row, so both tables are non-empty before a reset.
        database.addSUMMARYdata("Mar 05, 2020 14:30", "WiFi", "12.5 Mbps", "3.1 Mbps", "20 ms");
        database.addINTERNETdata("com.example.app");
        return database;
    }

    /** Opens the reset dialog, checks its words and that it can't be cancelled, then taps a button. */
    private AlertDialog answerReset(int button) {
        activity.findViewById(R.id.lout_reset).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title lives in the support library's alert layout, so it is found by appcompat's id,
        // while the message uses the platform id.
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Do you want to reset data?", title.getText().toString());
        assertEquals("All data will be removed!", message.getText().toString());
        // Not cancellable, so back or an outside tap can't close it without an answer.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(button).performClick();
        // Idling lets work the click posted, such as the dismissal and the toast, run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
