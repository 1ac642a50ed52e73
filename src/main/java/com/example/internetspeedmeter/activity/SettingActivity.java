/*
 * Builds the settings screen: a back control that closes the screen, a link to the privacy policy
 * screen, a notification switch and a data reset action. The switch image is set from the flag
 * stored under the key "notification" through Utils, both when the screen opens and after each
 * tap, so the image follows the stored value. Reset first asks for confirmation. It then clears
 * the "todaydata" and "monthdata" preferences and the summary report table.
 */
package com.example.internetspeedmeter.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.internetspeedmeter.NetworkSpeedReport.Utils;
import com.example.internetspeedmeter.R;
import com.example.internetspeedmeter.utility.AdManager;
import com.example.internetspeedmeter.utility.SummaryReportDatabase;

public class SettingActivity extends AppCompatActivity {
    RelativeLayout lout_notification, lout_reset;
    ImageView ivnotification;
    AdManager adManager;
    LinearLayout privacyPolicy;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // init must run after setContentView because every findViewById in it searches the layout
        // inflated there; called earlier, the lookups would return null.
        init();
    }


    public void init() {
        // The manager is kept in a field because the reset dialog's Yes handler calls showad on it
        // again later, after init has returned.
        adManager = AdManager.getInstance();
        adManager.showad(1);
        findViewById(R.id.back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // onBackPressed is overridden below to call finish, so this control and
                        // the system back key both close the screen the same way.
                        onBackPressed();
                    }
                }
        );

        lout_notification = findViewById(R.id.lout_notification);
        lout_reset = findViewById(R.id.lout_reset);
        ivnotification = findViewById(R.id.ivnotification);
        privacyPolicy = findViewById(R.id.privacyPolicy);

        privacyPolicy.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(SettingActivity.this,PrivacyPolicyActivity.class));
                    }
                }
        );
        // Sets the first switch image from the stored flag, so the switch matches the saved state
        // each time the screen is created.
        if (Utils.isEnabledNotification(SettingActivity.this, "notification")) {
            ivnotification.setImageResource(R.drawable.switch_on);
        } else {
            ivnotification.setImageResource(R.drawable.switch_off);
        }
        lout_notification.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap reads the stored flag again instead of looking at the image,
                        // writes the opposite value, then sets the matching image; the stored flag
                        // stays the source of truth.
                        if (Utils.isEnabledNotification(SettingActivity.this, "notification")) {
                            Utils.EnableNotification(SettingActivity.this, "notification", false);
                            ivnotification.setImageResource(R.drawable.switch_off);
                        } else {
                            Utils.EnableNotification(SettingActivity.this, "notification", true);
                            ivnotification.setImageResource(R.drawable.switch_on);
                        }
                    }
                }
        );

        lout_reset.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                        // With setCancelable(false), the back key and touches outside the dialog
                        // do not close it, so the user must choose Yes or No.
                        builder.setMessage("All data will be removed!")
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        // Clear stored daily and monthly usage plus the summary table
                                        SharedPreferences sth;
                                        SharedPreferences sst;
                                        sth = getSharedPreferences("todaydata", Context.MODE_PRIVATE);
                                        sst = getSharedPreferences("monthdata", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor et = sth.edit();
                                        SharedPreferences.Editor mt = sst.edit();
                                        // The summary table is emptied at once, while the two
                                        // preference clears are only queued on their editors until
                                        // apply is called below.
                                        new SummaryReportDatabase(SettingActivity.this).clearTable();
                                        et.clear();
                                        mt.clear();
                                        // apply updates the in-memory preferences at once and
                                        // writes them to disk in the background, so the Toast is
                                        // not held up by file I/O.
                                        et.apply();
                                        mt.apply();
                                        Toast.makeText(SettingActivity.this, "Data Removed", Toast.LENGTH_LONG).show();
                                        adManager.showad(1);

                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // No leaves all data untouched and only closes the dialog.
                                        dialog.cancel();
                                    }
                                });
                        final AlertDialog alert = builder.create();
                        // The title is set on the created dialog rather than on the builder; it
                        // still shows because it is set before show.
                        alert.setTitle("Do you want to reset data?");
                        alert.show();
                    }
                }
        );
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
