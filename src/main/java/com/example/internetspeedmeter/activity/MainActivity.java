/*
 * Launcher activity that builds the home screen and sends the back key to the rating prompt. On a
 * fresh start it adds the summary fragment to the container. It wires the settings button to open
 * SettingActivity, asks AdManager to create its interstitial ad, and on Android O and later
 * constructs NotificationUtils.
 */
package com.example.internetspeedmeter.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.internetspeedmeter.NetworkSpeedReport.NotificationUtils;
import com.example.internetspeedmeter.R;
import com.example.internetspeedmeter.fragment.SummaryReportFragment;
import com.example.internetspeedmeter.utility.AdManager;
import com.example.internetspeedmeter.utility.RateusDialog;

/**
 * Launcher screen: shows the stored speed-test summaries and opens the settings.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs only on a fresh start, because after a recreation the fragment manager restores the
        // existing fragment, and adding another would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new SummaryReportFragment())
                    .commit();
        }
        findViewById(R.id.settings).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(MainActivity.this, SettingActivity.class));
                    }
                }
        );

        AdManager.getInstance().createGoogleAd(this);
        // The constructor is called only for its side effect of registering the notification
        // channel, and channels exist only from API 26 (O).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            new NotificationUtils(this);
        }
    }

    /**
     * super is never called, so whether the screen closes is left to RateusDialog.show.
     */
    @Override
    public void onBackPressed() {
        // Finishes the screen, or shows the rating prompt that decides it.
        RateusDialog.show(this);
    }
}
