/*
 * Wraps an interstitial ad tied to one activity and keeps a fresh one loading.
 * gotoloadInterstitial builds a new ad object through newInterstitialAd and loads it, and the ad's
 * close callback calls it again, so a new ad is requested after each dismissal. showInterstitial
 * shows the current ad only when it is loaded and otherwise starts a new load.
 * gotoloadInterstitial must run before loadInterstitial or isLoadedInterestial, which use
 * mInterstitialAd without a null check.
 */
package com.telteza.admobmodule;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Interestial {

    /**
     * Replaced by every gotoloadInterstitial call; null until the first one.
     */
    private InterstitialAd mInterstitialAd;
    private Activity mActivity;
    public Interestial( Activity activity) {
        super();
        this.mActivity=activity;
    }
    /**
     * Returns a new, unloaded ad with its listener attached; it does not store the ad in
     * mInterstitialAd.
     */
    public InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(mActivity);
        interstitialAd.setAdUnitId(ID.INTERESTIAL_AD_ID);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                try {
                    System.out.println("===FullScreenAdd====I am in onAdLoaded");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                try {
                    System.out.println("===FullScreenAdd====I am in onAdFailed to Load");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onAdClosed() {
                try {
                    System.out.println("===FullScreenAdd====I am in onAd Closed");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Load the next ad once this one has been dismissed
                gotoloadInterstitial();

            }
        });
        return interstitialAd;
    }

    public void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // When no loaded ad exists, the current object is discarded and a new request starts;
            // nothing is shown on this call.
            gotoloadInterstitial();
        }
    }
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();
        // Uses whatever ad object gotoloadInterstitial last stored.
        mInterstitialAd.loadAd(adRequest);
    }
    public boolean isLoadedInterestial()
    {
        return mInterstitialAd.isLoaded();
    }
    public void gotoloadInterstitial()
    {
        mInterstitialAd=newInterstitialAd();
        loadInterstitial();
    }

}
