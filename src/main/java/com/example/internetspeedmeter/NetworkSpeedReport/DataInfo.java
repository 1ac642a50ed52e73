/*
 * Holds one report row, with its four strings shown as-is by DataAdapter.
 */
package com.example.internetspeedmeter.NetworkSpeedReport;

import android.content.Context;

public class DataInfo {
    public String date;
    public String wifi;
    public String mobile;
    public String total;

    Context context;
}
