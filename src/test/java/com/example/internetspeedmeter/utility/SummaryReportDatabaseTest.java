/*
 * Exercises SummaryReportDatabase's package table and clearTable on Robolectric's SQLite. It also
 * checks that selectOneRecord closes the cursor it opens. For that check, the helper's queries are
 * routed to an in-memory database whose cursor factory records every cursor it builds.
 */
package com.example.internetspeedmeter.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.internetspeedmeter.model.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SummaryReportDatabaseTest {

    private final SummaryReportDatabase database = new SummaryReportDatabase(RuntimeEnvironment.getApplication());

    @Test
    public void storesFindsAndDeletesPackageNames() {
        database.addINTERNETdata("com.example.a");
        database.addINTERNETdata("com.example.b");
        // Duplicates are stored as separate rows, so three rows come back.
        database.addINTERNETdata("com.example.a");

        List<DataModel> rows = database.getINTERNETdata();
        assertEquals(3, rows.size());
        // Rows come back in insertion order, so b is second.
        assertEquals("com.example.b", rows.get(1).getPackInternet());
        assertTrue(database.selectOneRecord("com.example.a"));
        assertFalse(database.selectOneRecord("com.example.c"));

        // The delete removes every row with that name: both a rows go, leaving one.
        database.deleteINTERNETdata("com.example.a");
        assertFalse(database.selectOneRecord("com.example.a"));
        assertEquals(1, database.getINTERNETdata().size());
    }

    @Test
    public void clearTableEmptiesBothTables() {
        database.addSUMMARYdata("Mar 05, 2020 14:30", "WiFi", "1 Mbps", "2 Mbps", "3 ms");
        database.addINTERNETdata("com.example.a");

        database.clearTable();
        assertTrue(database.getSUMMARYdata().isEmpty());
        assertTrue(database.getINTERNETdata().isEmpty());
    }

    @Test
    public void selectOneRecordClosesItsCursor() {
        final List<Cursor> cursors = new ArrayList<>();
        // An in-memory database whose factory keeps each cursor it builds, so the cursors can be
        // inspected after the call.
        final SQLiteDatabase db = SQLiteDatabase.create((unused, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        });
        // The override sends the helper's queries to the tracked database instead of its own file.
        SummaryReportDatabase tracked = new SummaryReportDatabase(RuntimeEnvironment.getApplication()) {
            @Override
            public SQLiteDatabase getWritableDatabase() {
                return db;
            }
        };
        // The in-memory database starts empty, so the tables are made by calling onCreate
        // directly.
        tracked.onCreate(db);

        assertFalse(tracked.selectOneRecord("com.example.a"));
        // Exactly one query ran, and its cursor was closed afterwards.
        assertEquals(1, cursors.size());
        assertTrue(cursors.get(0).isClosed());
    }
}
