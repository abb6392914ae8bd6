/*
 * Checks the chapter list screen as reached from the home grid: its heading, its rhyme titles
 * against each chapter's rhyme list, the Back control, and what a rhyme tap saves and opens.
 * openChapter follows the intent queued by a home tap and is also called by
 * RhymesContentActivityTest. ShadowInterstitialAd is reset before each test, so no ad is loaded
 * unless a test sets it.
 */
package com.telteza.banglarhymes.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.telteza.banglarhymes.R;
import com.telteza.banglarhymes.model.RhymeModel;
import com.telteza.banglarhymes.utility.ChapterSixRhymesUtils;
import com.telteza.banglarhymes.utility.ChapterThreeRhymesUtils;
import com.telteza.banglarhymes.utility.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static com.telteza.banglarhymes.activity.HomeScreenActivityTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInterstitialAd.class, instrumentedPackages = "com.google.android.gms.ads")
public class RhymesListActivityTest {

    @Before
    public void resetAds() {
        ShadowInterstitialAd.reset();
    }

    /** Opens the chapter at this home grid position, following the intent that the tap starts. */
    static RhymesListActivity openChapter(int position) {
        HomeScreenActivity home = HomeScreenActivityTest.launch();
        clickRow(home.findViewById(R.id.recycler_view), position);
        Intent next = shadowOf(home).getNextStartedActivity();
        // The list screen is built from that intent, so it receives what the home tap put in it.
        return Robolectric.buildActivity(RhymesListActivity.class, next).setup().get();
    }

    private static void assertTitles(RhymesListActivity list, List<Object> rhymes) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The row count must match the chapter's list exactly, and row i must show title i.
        assertEquals(rhymes.size(), rows.getAdapter().getItemCount());
        for (int i = 0; i < rhymes.size(); i++) {
            TextView title = HomeScreenActivityTest.row(rows, i).findViewById(R.id.tvRhymeTitle);
            assertEquals(((RhymeModel) rhymes.get(i)).getRhymeTitle(), title.getText());
        }
    }

    @Test
    public void chapterListShowsItsTitleAndRhymesAndGoesBack() {
        RhymesListActivity list = openChapter(5);
        assertEquals(list.getString(R.string.chapter_6),
                ((TextView) list.findViewById(R.id.tvRhymeChapter)).getText());
        assertTitles(list, ChapterSixRhymesUtils.loadRhymes());
        // Only the presence of a layout animation is checked, not its kind.
        assertNotNull(((RecyclerView) list.findViewById(R.id.recycler_view)).getLayoutAnimation());
        list.findViewById(R.id.ivBack).performClick();
        assertTrue(list.isFinishing());
        // Opening position 2 afterwards must show chapter three's rhymes, not the chapter seen
        // before.
        assertTitles(openChapter(2), ChapterThreeRhymesUtils.loadRhymes());
    }

    @Test
    public void rhymeTapSavesPositionAndOpensRhymeScreen() {
        RhymesListActivity list = openChapter(0);
        clickRow(list.findViewById(R.id.recycler_view), 3);
        // The default of -1 tells a saved 0 apart from nothing saved.
        assertEquals(3, PrefUtils.fetchIntFromSP(list, "PositionInList", -1));
        assertEquals(RhymesContentActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void evenRhymeShowsLoadedInterstitialOnceBeforeOpening() {
        RhymesListActivity list = openChapter(1);
        // Set only after the list is open, so the home tap reached it without an ad.
        ShadowInterstitialAd.loaded = true;
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The first tap on row 0 shows the ad once and starts nothing.
        clickRow(rows, 0);
        assertEquals(1, ShadowInterstitialAd.shown);
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        // The second tap saves position 0 and opens the rhyme screen.
        clickRow(rows, 0);
        assertEquals(0, PrefUtils.fetchIntFromSP(list, "PositionInList", -1));
        assertEquals(RhymesContentActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
