package com.example.internetspeedmeter.NetworkSpeedReport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;

public class NotificationUtils extends ContextWrapper {


    public static final String ANDROID_CHANNEL_ID = "com.example.internetspeedmeter.ANDROID";
    public static final String ANDROID_CHANNEL_NAME = "INTERNET_ANDROID_CHANNEL";


    private NotificationManager mManager;


    /**
     * Needs API 26, since notification channels do not exist before it.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public NotificationUtils(Context base) {
        super(base);
        createChannels();


    }

    /**
     * The system keeps user-changed settings of an existing channel, so calling this again with
     * the same ID changes only its name.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createChannels() {


        // create android channel
        NotificationChannel androidChannel = new NotificationChannel(ANDROID_CHANNEL_ID,
                ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
        // Sets whether notifications posted to this channel should display notification lights
        androidChannel.enableLights(true);
        // Sets whether notification posted to this channel should vibrate.
        androidChannel.enableVibration(false);
        // Sets the notification light color for notifications posted to this channel
        androidChannel.setLightColor(Color.GREEN);
        // Sets whether notifications posted to this channel appear on the lockscreen or not
        androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        androidChannel.setShowBadge(false);

        // A null sound makes the channel silent, matching the vibration being turned off.
        androidChannel.setSound(null, null);

        androidChannel.setBypassDnd(true);

        androidChannel.setImportance(NotificationManager.IMPORTANCE_LOW);

        getManager().createNotificationChannel(androidChannel);


    }

    /**
     * Fetched on first use and then cached.
     */
    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

}
