/*
 * String constants, including the preferences file name that Utils uses.
 */
package com.example.internetspeedmeter.NetworkSpeedReport;

public class Constant {

    public static final String NOTIFICATION = "notification";
    public static final String SHARED_PREFS = "SpeedTestMeter";

}
