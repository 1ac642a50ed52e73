/*
 * Static screen that only inflates the privacy-policy layout, and the policy text itself comes
 * from that layout.
 */
package com.example.internetspeedmeter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.example.internetspeedmeter.R;

/**
 * Shows the app's privacy-policy text.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
