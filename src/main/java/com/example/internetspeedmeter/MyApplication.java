/*
 * Application subclass that turns on Crashlytics crash reporting through Fabric and swaps a
 * bundled font in for the default SERIF typeface.
 */
package com.example.internetspeedmeter;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.example.internetspeedmeter.utility.TypefaceUtil;

import io.fabric.sdk.android.Fabric;

public class MyApplication extends Application {
    public static boolean pingStart;

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs before the font swap, so crash reporting is already active while the font is
        // set up.
        Fabric.with(this, new Crashlytics());
        TypefaceUtil.setDefaultFont(getApplicationContext(), "SERIF", "android_font.ttf");

    }
}
