/*
 * Builds a standard-size banner ad, requests an ad for it and attaches it to a RelativeLayout,
 * pinned by the caller's rule and centered horizontally. showBannerAd first initializes the Mobile
 * Ads SDK with the app ID from ID, then sets the unit ID and size before loading, since a request
 * needs both. Placement and listener setup are each wrapped so that an exception there is printed
 * instead of reaching the calling activity.
 */
package com.telteza.admobmodule;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Banner {


    /**
     * androidRule is a RelativeLayout rule constant such as ALIGN_PARENT_BOTTOM; isDesignedfor is
     * passed as the request's designed-for-families flag.
     */
    public static void showBannerAd(Activity activity, RelativeLayout parentView, int androidRule, boolean isDesignedfor){
            MobileAds.initialize(activity, ID.APP_ID);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(ID.BANNER_ID);
        adView.setAdSize(AdSize.BANNER);
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").setIsDesignedForFamilies(isDesignedfor)
        .build();
        if (adView.getAdSize() != null || adView.getAdUnitId() != null) {
            adView.loadAd(adRequest);
        }

        try {
            parentView.addView(adView);
            // The cast holds because RelativeLayout converts the plain ViewGroup.LayoutParams set
            // above into its own LayoutParams type when the view is added, so this must come after
            // addView.
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) adView
                    .getLayoutParams();
            rp.addRule(androidRule);
            rp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adView.setLayoutParams(rp);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Each callback calls super and then only prints the event and, on failure, the error
            // code; no retry or layout change happens here.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    System.out.println("I am onAdClosed ");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    System.out.println("I am onAdFailedToLoad =====    " + errorCode);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                    System.out.println("I am onAdLeftApplication ");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    System.out.println("I am onAdOpened ");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    System.out.println("I am onAdLoaded ");

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

            }
}
