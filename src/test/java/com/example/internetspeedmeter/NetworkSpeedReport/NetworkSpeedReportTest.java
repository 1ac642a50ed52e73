/*
 * Checks two parts of the speed-report package under Robolectric. Constructing NotificationUtils
 * must register a channel with low importance, no sound and no badge. DataAdapter must bind each
 * DataInfo's four strings to the matching views of its row. The adapter is hosted in a real
 * RecyclerView inside a bare activity, so rows are actually laid out and bound.
 */
package com.example.internetspeedmeter.NetworkSpeedReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.internetspeedmeter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NetworkSpeedReportTest {

    @Test
    public void notificationChannelIsLowSilentAndBadgeless() {
        Context context = RuntimeEnvironment.getApplication();
        // The constructor alone registers the channel, and no notification is posted here.
        new NotificationUtils(context);

        // The lookup uses the class's public id constant, so the test follows any change to the
        // id.
        NotificationChannel channel = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(NotificationUtils.ANDROID_CHANNEL_ID);
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        assertNull(channel.getSound());
        assertFalse(channel.canShowBadge());
    }

    @Test
    public void dataAdapterBindsEachRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // Without a layout manager RecyclerView lays out no children, and the holder lookup below
        // would return null.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new DataAdapter(activity, Arrays.asList(
                info("Mar 05", "1 MB", "2 MB", "3 MB"), info("Mar 06", "4 MB", "5 MB", "9 MB"))));
        activity.setContentView(list);
        // Idling runs the pending layout pass that creates and binds the view holders.
        shadowOf(Looper.getMainLooper()).idle();

        // Position 1, not 0, catches an adapter that binds every row from the first item.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Mar 06", text(row, R.id.id_date));
        assertEquals("4 MB", text(row, R.id.id_wifi));
        assertEquals("5 MB", text(row, R.id.mobile));
        assertEquals("9 MB", text(row, R.id.total));
    }

    /**
     * Builds a row item by assigning its public fields one at a time.
     */
    private static DataInfo info(String date, String wifi, String mobile, String total) {
        DataInfo info = new DataInfo();
        info.date = date;
        info.wifi = wifi;
        info.mobile = mobile;
        info.total = total;
        return info;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
