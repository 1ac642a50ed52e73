/*
 * Start-up check under Robolectric. It resolves the launcher activity through the package manager
 * instead of naming it, builds it with that launch intent and renders its window to a PNG. It then
 * checks the asset font, the empty-summary message, the settings navigation and that back finishes
 * the screen.
 */
package com.example.internetspeedmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.example.internetspeedmeter.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: Robolectric creates MyApplication, then this starts the activity that a MAIN/LAUNCHER
 * intent resolves to, as a tap on the icon does, and saves what its screen shows as
 * target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void launcherStartsTheAppsParts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so another app's launcher can't be picked.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ActivityInfo info = context.getPackageManager().resolveActivity(launch, 0).activityInfo;
        launch.setClassName(info.packageName, info.name);
        // Class.forName on the resolved name keeps the test following the manifest, and setup
        // takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();
        // Idling runs posted work, such as the fragment commit, before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // The decor view has its laid-out size after setup, and a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so a target folder must exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Text is drawn in Typeface.SERIF, which is now the asset font.
        Button settings = activity.findViewById(R.id.settings);
        // assertSame, not equals: the button must hold the very object now stored in
        // Typeface.SERIF.
        assertSame(Typeface.SERIF, settings.getTypeface());
        // Copying the button's paint keeps its text size and other settings, so only the typeface
        // differs, and equal widths show the asset font is what measures the text.
        Paint asset = new Paint(settings.getPaint());
        asset.setTypeface(Typeface.createFromAsset(context.getAssets(), "android_font.ttf"));
        assertEquals(asset.measureText("Speed test 42"), settings.getPaint().measureText("Speed test 42"), 0.01f);

        // With no stored results the fragment shows its empty-list view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noSummeryFound).getVisibility());

        settings.performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The first rating call, with fresh preferences, only finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
