/*
 * Seeds the summary table with four speed results and checks how MainActivity's fragment shows
 * them. The newest is first, and today's and yesterday's dates read "Today" and "Yesterday" with
 * the time on a second line. A date in another pattern reads "N/A", each value has its unit on its
 * own line, and the network name becomes a Wi-Fi or mobile icon. The activity is built only after
 * seeding, so the fragment loads all four rows.
 */
package com.example.internetspeedmeter.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.internetspeedmeter.R;
import com.example.internetspeedmeter.activity.MainActivity;
import com.example.internetspeedmeter.utility.SummaryReportDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SummaryReportFragmentTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void listsStoredResultsNewestFirst() {
        // The same pattern as the first seeded date, so the two generated rows are stored like a
        // real one.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy HH:mm");
        long now = System.currentTimeMillis();
        SummaryReportDatabase database = new SummaryReportDatabase(RuntimeEnvironment.getApplication());
        database.addSUMMARYdata("Mar 05, 2020 14:30", "Mobile", "1 Mbps", "2 Mbps", "30 ms");
        // A date in another pattern is shown as N/A, and its third place matches the reverse of
        // insertion order.
        database.addSUMMARYdata("05/03/2020", "WIFI", "3 Mbps", "4 Mbps", "40 ms");
        database.addSUMMARYdata(format.format(new Date(now - DAY)), "Mobile", "5 Mbps", "6 Mbps", "50 ms");
        database.addSUMMARYdata(format.format(new Date(now)), "WiFi", "12.5 Mbps", "3.1 Mbps", "20 ms");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.summaryRecyclerView);
        // With rows present, the empty-list view is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.noSummeryFound).getVisibility());
        assertEquals(4, list.getAdapter().getItemCount());

        SimpleDateFormat clock = new SimpleDateFormat("HH:mm");
        // For example, "12.5 Mbps" is shown as "12.5\nMbps", and the current time gets the "Today"
        // label.
        assertRow(list, 0, "Today\n" + clock.format(new Date(now)), R.drawable.ic_wifi_network, "12.5\nMbps", "3.1\nMbps", "20\nms");
        assertRow(list, 1, "Yesterday\n" + clock.format(new Date(now - DAY)),
                R.drawable.ic_mobile_network, "5\nMbps", "6\nMbps", "50\nms");
        // Upper-case "WIFI" still gets the Wi-Fi icon.
        assertRow(list, 2, "N/A", R.drawable.ic_wifi_network, "3\nMbps", "4\nMbps", "40\nms");
        assertRow(list, 3, "Mar 05, 2020\n14:30", R.drawable.ic_mobile_network, "1\nMbps", "2\nMbps", "30\nms");
    }

    private static void assertRow(RecyclerView list, int position, String dateTime, int icon,
                                  String download, String upload, String ping) {
        // The holder lookup only finds rows that are laid out, so all four must be on screen.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        ImageView network = row.findViewById(R.id.netNameTxt);
        assertEquals(icon, shadowOf(network.getDrawable()).getCreatedFromResId());
        assertEquals(dateTime, text(row, R.id.netDateTimeTxt));
        assertEquals(download, text(row, R.id.netDownloadTxt));
        assertEquals(upload, text(row, R.id.netUploadTxt));
        assertEquals(ping, text(row, R.id.netPingTxt));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
