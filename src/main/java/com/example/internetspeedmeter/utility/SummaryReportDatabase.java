/*
 * SQLite helper for the "summary_report" database. It holds two tables: SummaryTable, with one row
 * per recorded speed test, and InternetTable, with one package name per row. Each public method
 * gets its connection from getWritableDatabase. The two add methods close it afterwards, and the
 * others leave it open for the helper to reuse. Summary rows are appended and read newest first,
 * while internet rows can be added, looked up by name and deleted by name. clearTable empties both
 * tables.
 */
package com.example.internetspeedmeter.utility;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.internetspeedmeter.model.DataModel;

import java.util.ArrayList;

public class  SummaryReportDatabase extends SQLiteOpenHelper {

    /**
     * database and summary columns
     */
    private static final String DATABASE_NAME = "summary_report";
    /**
     * Raising this number makes onUpgrade run, which drops both tables and every stored row.
     */
    private static final int DATABASE_VERSION=1;

    private static final String TABLE_SUMMARY_RECORDS = "SummaryTable";
    private static final String KEY_ID="id";
    private static final String KEY_NETWORK_DATE="networkdate";
    private static final String KEY_NETWORK_NAME="networkname";
    private static final String KEY_NETWORK_DOWNLOAD="downloadspeed";
    private static final String KEY_NETWORK_UPLOAD="uploadspeed";
    private static final String KEY_NETWORK_PING="pingspeed";

    /**
     * internet table and columns
     */
    private static final String TABLE_INTERNET_RECORDS = "InternetTable";
    private static final String INTERNET_KEY_ID="internet_id";
    private static final String INTERNET_KEY_PACKNAME="packname";


    public SummaryReportDatabase(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // AUTOINCREMENT keeps ids rising even after deletes, which the id DESC ordering in
        // getSUMMARYdata relies on to put the newest test first. Dates and speeds are TEXT and
        // come back exactly as stored.
        String CREATE_SUMMARY_TABLE="CREATE TABLE IF NOT EXISTS "+ TABLE_SUMMARY_RECORDS
                +"("+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+ KEY_NETWORK_DATE+" TEXT,"+KEY_NETWORK_NAME+" TEXT,"
                + KEY_NETWORK_DOWNLOAD+" TEXT," + KEY_NETWORK_UPLOAD+" TEXT," + KEY_NETWORK_PING+" TEXT )";
        db.execSQL(CREATE_SUMMARY_TABLE);


        String CREATE_INTERNET_TABLE="CREATE TABLE IF NOT EXISTS "+ TABLE_INTERNET_RECORDS
                +"("+INTERNET_KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+INTERNET_KEY_PACKNAME+" TEXT )";
        db.execSQL(CREATE_INTERNET_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The upgrade keeps no data; both tables are rebuilt empty through onCreate.
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_SUMMARY_RECORDS);
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_INTERNET_RECORDS);
        onCreate(db);
    }

    public void addSUMMARYdata(String networkDate,String networkName,String downloadSpeed,String uploadSpeed,String pingSpeed){


        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();

        // ContentValues accepts null, so a null argument is stored as SQL NULL and read back as a
        // null string.
        values.put(KEY_NETWORK_DATE,networkDate);
        values.put(KEY_NETWORK_NAME,networkName);
        values.put(KEY_NETWORK_DOWNLOAD,downloadSpeed);
        values.put(KEY_NETWORK_UPLOAD,uploadSpeed);
        values.put(KEY_NETWORK_PING,pingSpeed);

        db.insert(TABLE_SUMMARY_RECORDS,null,values);
        // Closing is safe for later calls because getWritableDatabase reopens the connection when
        // it is needed.
        db.close();
    }

    public ArrayList<DataModel> getSUMMARYdata() {
        ArrayList<DataModel> list=new ArrayList<>();

        SQLiteDatabase db=this.getWritableDatabase();
        // Descending id gives newest first; for example, rows with ids 1, 2 and 3 come back as 3,
        // 2, 1.
        String selectQuery="SELECT  * FROM "+TABLE_SUMMARY_RECORDS+" ORDER BY "+KEY_ID+" DESC";
        Cursor cursor = db.rawQuery(selectQuery, null);

        // On an empty table moveToFirst is false and an empty list is returned, never null;
        // SummaryReportFragment relies on that size-0 case.
        if (cursor.moveToFirst()) {
            do {

                DataModel data = new DataModel();
                // Columns are looked up by name on each row, so the physical column order of the
                // table doesn't matter.
                data.setSummaryId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                data.setSummaryDate(cursor.getString(cursor.getColumnIndex(KEY_NETWORK_DATE)));
                data.setSummaryName(cursor.getString(cursor.getColumnIndex(KEY_NETWORK_NAME)));
                data.setSummaryDownloadSpeed(cursor.getString(cursor.getColumnIndex(KEY_NETWORK_DOWNLOAD)));
                data.setSummaryUploadSpeed(cursor.getString(cursor.getColumnIndex(KEY_NETWORK_UPLOAD)));
                data.setSummaryPingSpeed(cursor.getString(cursor.getColumnIndex(KEY_NETWORK_PING)));
                list.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public void addINTERNETdata(String packname){


        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues values=new ContentValues();

        values.put(INTERNET_KEY_PACKNAME,packname);

        db.insert(TABLE_INTERNET_RECORDS,null,values);
        db.close();
    }

    public ArrayList<DataModel> getINTERNETdata() {
        ArrayList<DataModel> list=new ArrayList<>();


        SQLiteDatabase db=this.getWritableDatabase();
        // There is no ORDER BY here, so SQL doesn't guarantee the order in which rows come back.
        String selectQuery="SELECT  * FROM "+TABLE_INTERNET_RECORDS;
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                DataModel data = new DataModel();
                data.setInternetId(cursor.getInt(cursor.getColumnIndex(INTERNET_KEY_ID)));
                data.setPackInternet(cursor.getString(cursor.getColumnIndex(INTERNET_KEY_PACKNAME)));
                list.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * addINTERNETdata does not check for duplicates, so a name added twice gives two rows; this
     * method only reports whether at least one exact match exists.
     */
    public boolean selectOneRecord(String packname) {

        boolean isselectOneRecord=false;
        SQLiteDatabase db=this.getWritableDatabase();
        // String.valueOf on a null String returns the text "null", so a null packname matches rows
        // whose name is literally "null".
        Cursor cursor=db.rawQuery("select * from "+TABLE_INTERNET_RECORDS+" where "+INTERNET_KEY_PACKNAME+"=?",new String[]{String.valueOf(packname)});
        if(cursor.moveToNext()){
            isselectOneRecord=true;
        }
        cursor.close();
        return isselectOneRecord;
    }

    public void deleteINTERNETdata(String packname) {

        SQLiteDatabase db=this.getWritableDatabase();
        // Removes every row with that name, duplicates included; a name with no rows is a no-op.
        db.execSQL("delete from "+TABLE_INTERNET_RECORDS+" where "+INTERNET_KEY_PACKNAME+"=?",new Object[]{String.valueOf(packname)});
    }

    /**
     * Both tables are emptied with DELETE, which leaves SQLite's AUTOINCREMENT counters as they
     * were, so new ids continue above the old ones.
     */
    public void clearTable() {

        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_SUMMARY_RECORDS);
        db.execSQL("delete from " + TABLE_INTERNET_RECORDS);
    }
}
