package com.example.internetspeedmeter.NetworkSpeedReport;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores and reads boolean flags by key in the private SpeedTestMeter preferences file.
 */
public class Utils {


    public static void EnableNotification(Context context, String prefString, boolean mode) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constant.SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(prefString, mode);
        // apply saves to disk in the background, but later reads in this process see the new value
        // at once.
        editor.apply();
    }


    public static boolean isEnabledNotification(Context context, String prefString) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constant.SHARED_PREFS, Context.MODE_PRIVATE);
        // A key that was never written counts as enabled.
        return sharedPreferences.getBoolean(prefString, true);
    }

}
