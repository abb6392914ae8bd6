/*
 * Plays rhymes of chapter one on RhymesContentActivity and checks the Play and Pause controls, the
 * Next and Prev steps, the saved position and that player threads end. A ShadowAudioTrack listener
 * counts the PCM bytes written and can hold the playback thread at a write through a replaceable
 * latch; holding it keeps a rhyme playing so Pause can be seen, and opening it lets the rhyme run
 * to its end. Player state reaches the screen through tasks posted to the main looper, so
 * awaitShown idles that looper while it polls a control's visibility. Each test instance starts
 * with a zero count and an open gate.
 */
package com.telteza.banglarhymes.activity;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telteza.banglarhymes.R;
import com.telteza.banglarhymes.model.RhymeModel;
import com.telteza.banglarhymes.utility.ChapterOneRhymesUtils;
import com.telteza.banglarhymes.utility.PrefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import static com.telteza.banglarhymes.activity.HomeScreenActivityTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInterstitialAd.class, instrumentedPackages = "com.google.android.gms.ads")
public class RhymesContentActivityTest {

    /** PCM bytes that reached an AudioTrack; the writer waits at each write while the gate is shut. */
    private final AtomicInteger pcmBytes = new AtomicInteger();
    /**
     * volatile because the test thread replaces the latch while the playback thread reads it at
     * each write; a count of 0 lets every write pass.
     */
    private volatile CountDownLatch gate = new CountDownLatch(0);
    private final ShadowAudioTrack.OnAudioDataWrittenListener audio = new ShadowAudioTrack.OnAudioDataWrittenListener() {
        @Override
        public void onAudioDataWritten(AudioTrack track, byte[] data, AudioFormat format) {
            // Bytes are counted before waiting, so a write that is held still shows in the count.
            pcmBytes.addAndGet(data.length);
            try {
                gate.await();
            } catch (InterruptedException e) {
                // The flag is set again so that the player's next wait sees the interrupt.
                Thread.currentThread().interrupt();
            }
        }
    };

    @Before
    public void listen() {
        ShadowInterstitialAd.reset();
        // The listener is registered through a static method, so @After must remove it or it would
        // keep counting in later tests.
        ShadowAudioTrack.addAudioDataListener(audio);
    }

    @After
    public void stopListening() {
        // Opening the gate first frees any playback thread still held at a write before the
        // listener goes.
        gate.countDown();
        ShadowAudioTrack.removeAudioDataListener(audio);
    }

    /** Opens chapter one from the home screen and its rhyme at this row, as a user would. */
    private ActivityController<RhymesContentActivity> openRhyme(int row) {
        // Interstitials are reset to not loaded, so the taps on the way open their screens
        // directly.
        RhymesListActivity list = RhymesListActivityTest.openChapter(0);
        clickRow(list.findViewById(R.id.recycler_view), row);
        // The content screen is built from the intent that the row tap queued.
        return Robolectric.buildActivity(RhymesContentActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
    }

    /** Runs the main looper until the player's reports show this control, or fails after 10 s. */
    private static void awaitShown(RhymesContentActivity screen, int control) throws InterruptedException {
        // 1000 rounds with a 10 ms sleep give about 10 s; each round first runs the state reports
        // queued on the main looper.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (screen.findViewById(control).getVisibility() == View.VISIBLE) {
                return;
            }
            Thread.sleep(10);
        }
        fail("control never shown");
    }

    private static void assertShows(RhymesContentActivity screen, int rhyme) {
        // Entries of chapter one's list are cast to RhymeModel; rhyme is the index in that list.
        RhymeModel expected = (RhymeModel) ChapterOneRhymesUtils.loadRhymes().get(rhyme);
        assertEquals(expected.getRhymeTitle(), ((TextView) screen.findViewById(R.id.tvRhymeTitle)).getText());
        assertEquals(expected.getRhymeContent(), ((TextView) screen.findViewById(R.id.tvRhymeContent)).getText());
        // The audio must be that rhyme's, read from the screen's rhyme field.
        assertEquals(expected.getRhymeAudio(), screen.rhyme.getRhymeAudio());
    }

    private static int visibility(RhymesContentActivity screen, int control) {
        return screen.findViewById(control).getVisibility();
    }

    /**
     * Taps the control with the audio held at its first write, checks that Pause shows while it
     * plays, then lets the rhyme play to its end, when Play shows again.
     */
    private void playToEnd(RhymesContentActivity screen, int control) throws InterruptedException {
        // A fresh closed latch holds the next rhyme at its first write, so Pause can be seen
        // before the rhyme ends.
        gate = new CountDownLatch(1);
        // The byte check counts only what is written after the tap.
        int before = pcmBytes.get();
        screen.findViewById(control).performClick();
        awaitShown(screen, R.id.ivPause);
        assertEquals(View.GONE, visibility(screen, R.id.ivPlay));
        gate.countDown();
        awaitShown(screen, R.id.ivPlay);
        assertEquals(View.GONE, visibility(screen, R.id.ivPause));
        // About one second of 22.05 kHz mono 16-bit PCM.
        assertTrue(pcmBytes.get() > before + 40000);
    }

    /** Opens the rhyme with its audio held at the first write, once Pause shows. */
    private ActivityController<RhymesContentActivity> openPlaying(int row) throws InterruptedException {
        // Closed before opening, since the rhyme starts playing as the screen opens.
        gate = new CountDownLatch(1);
        ActivityController<RhymesContentActivity> controller = openRhyme(row);
        awaitShown(controller.get(), R.id.ivPause);
        return controller;
    }

    /** The playback threads of the players alive now. */
    private static Set<Thread> players() {
        Set<Thread> players = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The name matches the one SimpleExoPlayer gives its playback thread in prepare.
            if (thread.getName().equals("SimpleExoPlayer")) {
                players.add(thread);
            }
        }
        return players;
    }

    /** Each player made since the earlier set was taken has let its thread end. */
    private static void assertReleased(Set<Thread> earlier) throws InterruptedException {
        for (Thread player : players()) {
            // Threads already alive before the test began are not checked.
            if (!earlier.contains(player)) {
                // Waits up to 5 s for the thread to end after its player is released.
                player.join(5000);
                assertFalse(player.isAlive());
            }
        }
    }

    @Test
    public void rhymeShowsItsWordsAndPlaysUntilEnded() throws Exception {
        RhymesContentActivity screen = openPlaying(1).get();
        assertShows(screen, 1);
        assertEquals(View.GONE, visibility(screen, R.id.ivPlay));
        gate.countDown();
        awaitShown(screen, R.id.ivPlay);
        // The count belongs to this test instance, so it holds only this rhyme's bytes.
        assertTrue(pcmBytes.get() > 40000);
    }

    @Test
    public void nextAndPrevStepThroughChapterAndHideAtItsEnds() throws Exception {
        RhymesContentActivity screen = openPlaying(3).get();
        // Row 3 plus Next gives rhyme 4, where Next must be hidden.
        playToEnd(screen, R.id.ivNext);
        assertShows(screen, 4);
        assertEquals(View.GONE, visibility(screen, R.id.ivNext));
        // Prev steps back through rhymes 3, 2, 1 and 0, each played to its end with Next shown
        // again.
        for (int rhyme = 3; rhyme >= 0; rhyme--) {
            playToEnd(screen, R.id.ivPrev);
            assertShows(screen, rhyme);
            assertEquals(View.VISIBLE, visibility(screen, R.id.ivNext));
        }
        // At rhyme 0, Prev must be hidden.
        assertEquals(View.GONE, visibility(screen, R.id.ivPrev));
    }

    @Test
    public void pauseStopsAudioAndPlayRestartsRhyme() throws Exception {
        Set<Thread> earlier = players();
        ActivityController<RhymesContentActivity> controller = openPlaying(2);
        RhymesContentActivity screen = controller.get();
        // Set only now, so the opening taps met no ad and the Pause tap shows it exactly once.
        ShadowInterstitialAd.loaded = true;
        screen.findViewById(R.id.ivPause).performClick();
        assertEquals(1, ShadowInterstitialAd.shown);
        // The held write is let go so the thread can act on the pause.
        gate.countDown();
        awaitShown(screen, R.id.ivPlay);
        // The 200 ms wait lets any write in flight finish before the count is taken.
        Thread.sleep(200);
        int paused = pcmBytes.get();
        // The interstitial covers the screen and closes; the rhyme stays paused.
        gate = new CountDownLatch(1);
        controller.pause().resume();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, visibility(screen, R.id.ivPlay));
        // Since bytes are counted before a held write waits, any audio after resume would change
        // this count.
        assertEquals(paused, pcmBytes.get());
        // Play starts rhyme 2 again and it plays to its end.
        playToEnd(screen, R.id.ivPlay);
        assertShows(screen, 2);
        // Every player thread made in this test must have ended.
        assertReleased(earlier);
    }

    @Test
    public void backStopsAudioAndLeavingPausesUntilReturn() throws Exception {
        Set<Thread> earlier = players();
        ActivityController<RhymesContentActivity> controller = openPlaying(0);
        RhymesContentActivity screen = controller.get();
        // Pausing and stopping the activity must show Play.
        controller.pause().stop();
        awaitShown(screen, R.id.ivPlay);
        // Bringing the activity back must show Pause again.
        controller.restart().start().resume();
        awaitShown(screen, R.id.ivPause);
        // The Back control must show Play and finish the screen.
        screen.findViewById(R.id.ivBack).performClick();
        awaitShown(screen, R.id.ivPlay);
        assertTrue(screen.isFinishing());
        controller.destroy();
        // Opening the gate after destroy lets the held write return, so the released player's
        // thread can end.
        gate.countDown();
        assertReleased(earlier);
    }

    @Test
    public void rhymeScreenReopensAtRhymeLastPlayed() {
        // The gate is open here, so the audio runs freely.
        RhymesContentActivity screen = openRhyme(1).get();
        // Two Next taps move from rhyme 1 to rhyme 3.
        screen.findViewById(R.id.ivNext).performClick();
        screen.findViewById(R.id.ivNext).performClick();
        screen.onBackPressed();
        assertEquals(3, PrefUtils.fetchIntFromSP(screen, "PositionInList", 0));
        // A screen built with no intent must reopen at the saved rhyme 3.
        assertShows(Robolectric.buildActivity(RhymesContentActivity.class).setup().get(), 3);
    }
}
