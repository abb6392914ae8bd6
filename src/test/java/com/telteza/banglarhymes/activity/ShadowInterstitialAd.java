package com.telteza.banglarhymes.activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for a loaded interstitial: counts load requests and showings, and reports loaded
 * while a test sets it so.
 */
@Implements(InterstitialAd.class)
public class ShadowInterstitialAd {
    static boolean loaded;
    static int requests;
    static int shown;

    static void reset() {
        loaded = false;
        requests = 0;
        shown = 0;
    }

    @Implementation
    protected void loadAd(AdRequest request) {
        requests++;
    }

    @Implementation
    protected boolean isLoaded() {
        return loaded;
    }

    @Implementation
    protected void show() {
        shown++;
    }
}
