/*
 * Checks that each of the three screens ends its root RelativeLayout with an AdView pinned to the
 * bottom centre, and counts interstitial load requests through ShadowInterstitialAd. Its counters
 * are static and shared by every screen, so opening screens in turn raises the request count by
 * one per screen; @Before clears them so each test starts at zero.
 */
package com.telteza.banglarhymes.activity;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.telteza.banglarhymes.R;
import com.telteza.banglarhymes.utility.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInterstitialAd.class, instrumentedPackages = "com.google.android.gms.ads")
public class BannerAndInterstitialTest {

    @Before
    public void resetAds() {
        ShadowInterstitialAd.reset();
    }

    private static void assertBannerAtBottomCenter(Activity screen) {
        RelativeLayout parent = screen.findViewById(R.id.rlParent);
        // The banner is expected as the parent's last child.
        View banner = parent.getChildAt(parent.getChildCount() - 1);
        assertTrue(banner instanceof AdView);
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        // RelativeLayout.TRUE is -1, the value a rule holds when it is set with no anchor view.
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
    }

    @Test
    public void everyScreenHasBottomBannerAndRequestsInterstitial() {
        HomeScreenActivity home = HomeScreenActivityTest.launch();
        assertBannerAtBottomCenter(home);
        assertEquals(1, ShadowInterstitialAd.requests);
        // The list screen is built here with no intent, so chapter 4 is saved first as a home tap
        // would save it.
        PrefUtils.saveIntInSP(RuntimeEnvironment.getApplication(), "Chapter", 4);
        assertBannerAtBottomCenter(Robolectric.buildActivity(RhymesListActivity.class).setup().get());
        assertEquals(2, ShadowInterstitialAd.requests);
        assertBannerAtBottomCenter(Robolectric.buildActivity(RhymesContentActivity.class).setup().get());
        assertEquals(3, ShadowInterstitialAd.requests);
    }

    @Test
    public void closedInterstitialRequestsNextOne() {
        HomeScreenActivity home = HomeScreenActivityTest.launch();
        // The launch made request 1; closing the interstitial must bring the count to exactly 2.
        home.interestialAdmob.newInterstitialAd().getAdListener().onAdClosed();
        assertEquals(2, ShadowInterstitialAd.requests);
    }
}
