/*
 * Holds one interstitial ad for the whole process through a lazily created single instance.
 * createGoogleAd builds the ad for an activity, starts loading it and reloads it after each close.
 * showad then shows it by random chance, but only if it has finished loading. Until createGoogleAd
 * has run, showad does nothing, because the ad field is still null.
 */
package com.example.internetspeedmeter.utility;

import android.app.Activity;

import com.example.internetspeedmeter.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class AdManager {

    private static AdManager singleton;
    private InterstitialAd googleinterstitialAd;

    public static AdManager getInstance() {

        if(singleton==null){
            singleton=new AdManager();
        }
        return singleton;
    }

    public void createGoogleAd(final Activity activity) {

        try{
            // Each call replaces the previous ad object and its listener, so only the ad from the
            // latest activity is kept.
            googleinterstitialAd=new InterstitialAd(activity);
            googleinterstitialAd.setAdUnitId(activity.getResources().getString(R.string.interstitial));
            googleinterstitialAd.loadAd(new AdRequest.Builder().build());
            googleinterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdClosed() {

                    // A shown interstitial can't be shown again, so a fresh request starts on
                    // close to have the next showad find a loaded ad.
                    googleinterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showad(int n){
        try{
            Random random=new Random();
            // nextInt(n) draws 0 to n-1, and 0 is bumped to 1, so the ad shows when the draw is 0
            // or 1. For n=5 that is 2 in 5 (40%), and n=1 always shows. For n of 0 or less nextInt
            // throws, which is caught below and only printed.
            int max=random.nextInt(n);
            if(max==0){
                max=1;
            }
            if(max==1){
                if(googleinterstitialAd!=null){
                    if(googleinterstitialAd.isLoaded()){
                        googleinterstitialAd.show();
                    }
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
}
