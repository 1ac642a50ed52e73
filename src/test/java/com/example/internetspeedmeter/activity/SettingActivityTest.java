package com.example.internetspeedmeter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.example.internetspeedmeter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void opensWithNotificationSwitchOn() {
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        ImageView switchView = activity.findViewById(R.id.ivnotification);
        assertEquals(R.drawable.switch_on, shadowOf(switchView.getDrawable()).getCreatedFromResId());
    }
}
