/*
 * Drives the home screen through its launch intent and its chapter grid. launch, row and clickRow
 * are shared helpers that the list and rhyme tests call too, so a change to them affects those
 * suites. Taps are checked through the intent the activity queued, the chapter number and title
 * saved in shared preferences, and the counters of ShadowInterstitialAd, which @Before resets.
 */
package com.telteza.banglarhymes.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.telteza.banglarhymes.R;
import com.telteza.banglarhymes.utility.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInterstitialAd.class, instrumentedPackages = "com.google.android.gms.ads")
public class HomeScreenActivityTest {

    /**
     * Expected chapter names in grid order: position i shows CHAPTERS[i] and saves chapter number
     * i + 1.
     */
    private static final int[] CHAPTERS = {R.string.chapter_1, R.string.chapter_2,
            R.string.chapter_3, R.string.chapter_4, R.string.chapter_5, R.string.chapter_6};
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void resetAds() {
        ShadowInterstitialAd.reset();
    }

    /** Starts the app the way the launcher does, from the manifest's launch intent. */
    static HomeScreenActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the manifest's launcher is any other activity.
        assertEquals(HomeScreenActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(HomeScreenActivity.class, launch).setup().get();
    }

    /** The row at this adapter position, laid out on a list tall enough to hold every row. */
    static View row(RecyclerView list, int position) {
        // Scrolling first and laying out a 1080 by 4000 area gets the row bound;
        // findViewHolderForAdapterPosition returns null for a row with no view holder, and the
        // next line would then throw.
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    @Test
    public void startShowsTitleAndSixChaptersInTwoColumns() {
        HomeScreenActivity home = launch();
        RecyclerView chapters = home.findViewById(R.id.recycler_view);
        assertEquals(context.getString(R.string.app_name), ((TextView) home.findViewById(R.id.tvTitle)).getText());
        assertEquals(2, ((StaggeredGridLayoutManager) chapters.getLayoutManager()).getSpanCount());
        assertEquals(6, chapters.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            TextView cell = row(chapters, i).findViewById(R.id.tvRhymeChapter);
            assertEquals(context.getString(CHAPTERS[i]), cell.getText());
        }
        // Opening the home screen asks for exactly one interstitial.
        assertEquals(1, ShadowInterstitialAd.requests);
    }

    @Test
    public void eachChapterTapSavesItAndOpensItsList() {
        HomeScreenActivity home = launch();
        RecyclerView chapters = home.findViewById(R.id.recycler_view);
        for (int position = 0; position < 6; position++) {
            clickRow(chapters, position);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own tap.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(RhymesListActivity.class.getName(), next.getComponent().getClassName());
            // Position 0 saves 1 and position 5 saves 6.
            assertEquals(position + 1, PrefUtils.fetchIntFromSP(home, "Chapter", 0));
            assertEquals(context.getString(CHAPTERS[position]),
                    PrefUtils.fetchStringFromSP(home, "ChapterTitle", null));
        }
    }

    @Test
    public void evenChapterShowsLoadedInterstitialOnceBeforeOpening() {
        ShadowInterstitialAd.loaded = true;
        HomeScreenActivity home = launch();
        RecyclerView chapters = home.findViewById(R.id.recycler_view);
        // With an interstitial loaded, the first tap on position 2 shows the ad and starts
        // nothing.
        clickRow(chapters, 2);
        assertEquals(1, ShadowInterstitialAd.shown);
        assertNull(shadowOf(home).getNextStartedActivity());
        // The second tap leaves the show count at 1, saves chapter 3 and opens the list.
        clickRow(chapters, 2);
        assertEquals(1, ShadowInterstitialAd.shown);
        assertEquals(3, PrefUtils.fetchIntFromSP(home, "Chapter", 0));
        assertEquals(RhymesListActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsExitToastAndCloses() {
        HomeScreenActivity home = launch();
        home.onBackPressed();
        assertEquals(context.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }
}
