/*
 * Decides whether an activity that is about to close should ask for a rating first. Only when
 * online, it counts calls in the "apprater" preferences and shows the rating dialog from the third
 * call on; otherwise it finishes the activity at once. Pressing the rate button stores
 * dontshowagain, so later calls go straight to finish. Every exception path also finishes the
 * activity, so the caller can rely on the activity closing unless the dialog is up.
 */
package com.example.internetspeedmeter.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.internetspeedmeter.R;

public class RateusDialog {


    public static void show(Activity activity) {

        try{
            ConnectionDetector connectionDetector = new ConnectionDetector(activity);
            // When offline the activity finishes without the launch being counted.
            if (!connectionDetector.isConnectingToInternet().equals("not")) {
                try{

                    /**
                     * initialize dialog variables
                     */

                    final SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);

                    if (prefs.getBoolean("dontshowagain", false)) {
                        activity.finish();
                    }else {
                        SharedPreferences.Editor editor = prefs.edit();

                        // The counter is incremented before it is checked, so the first call
                        // stores 1 and the third call (3 >= 3) is the first to show the dialog.
                        // Every later call shows it again until dontshowagain is set.
                        long launch_count = prefs.getLong("launch_count", 0) + 1;
                        editor.putLong("launch_count", launch_count);

                        // The first-launch time is written once, on the first counted call;
                        // nothing in this class reads it back.
                        long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
                        if (date_firstLaunch == 0) {
                            date_firstLaunch = System.currentTimeMillis();
                            editor.putLong("date_firstlaunch", date_firstLaunch);
                        }

                        if (launch_count >= 3) {
                            // The same editor is handed to the dialog so the rate button can add
                            // dontshowagain to it later, because the click happens after this
                            // method returns.
                            showRateDialog(editor, activity);
                        }else {
                            activity.finish();
                        }

                        // The dialog is non-blocking, so this runs right after showRateDialog
                        // returns, saving the new count and first-launch time whichever branch was
                        // taken.
                        editor.apply();
                    }
                }catch (Exception e){
                    activity.finish();
                }
            }else{
                activity.finish();
            }
        }catch (Exception e){
            activity.finish();
        }
    }

    private static void showRateDialog(final SharedPreferences.Editor editor, final Activity activity) {

        try{
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.dialog_rating);
            TextView remindlater = dialog.findViewById(R.id.remindlater);
            TextView rate_now = dialog.findViewById(R.id.notnow);
            // The view found by R.id.notnow is the one that marks dontshowagain and opens the
            // store listing. On success the activity is not finished, so the user comes back to
            // it.
            rate_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (editor != null) {
                        editor.putBoolean("dontshowagain", true);
                        editor.commit();
                    }
                    try{
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The listing opened is for a fixed package id written into the URL, not
                        // one read from the running app.
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+"com.speedtester.pingtest"));
                        activity.startActivity(intent);
                    }catch (Exception e){
                        activity.finish();
                    }
                }
            });
            // Remind-later writes no preference, so the count keeps growing and the dialog comes
            // back on the next call.
            remindlater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    activity.finish();

                }
            });
            // Showing a dialog over a finishing activity would fail; in that case nothing is
            // shown, since the activity is already closing.
            if(!activity.isFinishing()) {
                dialog.show();
            }
        }catch (Exception e){
            activity.finish();
        }
    }
}
