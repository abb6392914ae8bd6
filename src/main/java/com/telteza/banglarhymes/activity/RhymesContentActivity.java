/*
 * Shows one rhyme's title and text and plays its MP3 from raw resources with ExoPlayer, with play,
 * pause, previous and next controls, a banner and an interstitial. The chapter number and the
 * rhyme index come from shared preferences under "Chapter" and "PositionInList"; every navigation
 * writes the index back, so the preference, positionInList and ApplicationUtils move together.
 * playRhymesPlayer builds a new player for each rhyme, and its listener swaps the play and pause
 * buttons and hides previous or next at the ends of the list. The lifecycle callbacks pause,
 * resume and release whichever player is current and expect onCreate to have created one.
 */
package com.telteza.banglarhymes.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.telteza.admobmodule.Banner;
import com.telteza.admobmodule.Interestial;
import com.telteza.banglarhymes.R;
import com.telteza.banglarhymes.model.RhymeModel;
import com.telteza.banglarhymes.utility.ApplicationUtils;
import com.telteza.banglarhymes.utility.ChapterFiveRhymesUtils;
import com.telteza.banglarhymes.utility.ChapterFourRhymesUtils;
import com.telteza.banglarhymes.utility.ChapterOneRhymesUtils;
import com.telteza.banglarhymes.utility.ChapterSixRhymesUtils;
import com.telteza.banglarhymes.utility.ChapterThreeRhymesUtils;
import com.telteza.banglarhymes.utility.ChapterTwoRhymesUtils;
import com.telteza.banglarhymes.utility.PrefUtils;

import java.util.ArrayList;

/***
 * Content class for rhyme
 */
public class RhymesContentActivity extends AppCompatActivity {

    /*UI*/
    TextView tvRhymeTitle, tvRhymeContent;
    /**
     * Last rhyme read by updateUi or playRhymesPlayer.
     */
    RhymeModel rhyme;
    /**
     * Filled from the stored chapter number; stays null when that number is outside 1 to 6.
     */
    ArrayList<Object> rhymeList;
    ImageView ivRhymeBackground, ivBack, ivPlay, ivPause, ivNext, ivPrev;

    /*Exo player*/
    SimpleExoPlayer player;
    MediaSource mediaSource;
    /**
     * bandwidthMeter feeds the adaptive track selection factory, and trackSelector is what each
     * new player is built with.
     */
    BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
    DataSource.Factory dataSourceFactory;
    TrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
    TrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
    DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();

    /*Music*/
    int positionInList=0;
    // What onPause found, so that onResume plays again only a rhyme that was playing.
    boolean playWhenReady = true;

    /*Video Ad*/
    Interestial interestialAdmob;
    boolean isInterestialShow=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rhymes_content);
        findViewsByIds();
        initUi();

        initAdmob();
    }

    private void initUi() {
        // Defaults to 0 when no chapter was saved, which matches no case.
        switch (PrefUtils.fetchIntFromSP(RhymesContentActivity.this, "Chapter", 0)) {
            case 1:
                rhymeList = ChapterOneRhymesUtils.loadRhymes();
                break;
            case 2:
                rhymeList = ChapterTwoRhymesUtils.loadRhymes();
                break;
            case 3:
                rhymeList = ChapterThreeRhymesUtils.loadRhymes();
                break;
            case 4:
                rhymeList = ChapterFourRhymesUtils.loadRhymes();
                break;
            case 5:
                rhymeList = ChapterFiveRhymesUtils.loadRhymes();
                break;
            case 6:
                rhymeList = ChapterSixRhymesUtils.loadRhymes();
                break;
            default:
                break;
        }

        // Restores the rhyme index saved earlier; the default 0 is the first rhyme of the chapter.
        positionInList = PrefUtils.fetchIntFromSP(RhymesContentActivity.this, "PositionInList", 0);
        updateUi(positionInList);
        // A player does not exist yet during first setup, so the restored rhyme starts playing
        // here.
        if (player == null) {
            playRhymesPlayer(PrefUtils.fetchIntFromSP(RhymesContentActivity.this, "PositionInList", 0));
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses the audio before leaving; onBackPressed pauses it again as well.
                player.setPlayWhenReady(false);
                onBackPressed();
            }
        });
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play builds a new player for the current rhyme, so playback starts from the
                // beginning instead of resuming where it paused.
                positionInList = PrefUtils.fetchIntFromSP(RhymesContentActivity.this, "PositionInList", 0);
                player.setPlayWhenReady(false);
                playRhymesPlayer(PrefUtils.fetchIntFromSP(RhymesContentActivity.this, "PositionInList", 0));
            }
        });
        ivPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                positionInList = PrefUtils.fetchIntFromSP(RhymesContentActivity.this, "PositionInList", 0);
                // Pause stops the audio and shows the interstitial only when one is loaded;
                // otherwise it just pauses.
                player.setPlayWhenReady(false);
                if(interestialAdmob.isLoadedInterestial()){
                        interestialAdmob.showInterstitial();
                }

            }
        });


        ivPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivNext.setVisibility(View.VISIBLE);
                positionInList = PrefUtils.fetchIntFromSP(RhymesContentActivity.this, "PositionInList", 0);
                // Example: at index 0 the index stays 0 and Prev hides; at index 3 it becomes 2.
                // The new index goes through ApplicationUtils to the preference and back into
                // positionInList inside playRhymesPlayer, so updateUi below gets the new value.
                if (positionInList == 0) {
                    ApplicationUtils.setPositionInList(positionInList);
                    ivPrev.setVisibility(View.GONE);
                } else {
                    ApplicationUtils.setPositionInList(positionInList - 1);
                }
                PrefUtils.saveIntInSP(RhymesContentActivity.this, "PositionInList", ApplicationUtils.getPositionInList());
                player.setPlayWhenReady(false);
                playRhymesPlayer(PrefUtils.fetchIntFromSP(RhymesContentActivity.this, "PositionInList", 0));
                updateUi(positionInList);
            }
        });

        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivPrev.setVisibility(View.VISIBLE);
                positionInList = PrefUtils.fetchIntFromSP(RhymesContentActivity.this, "PositionInList", 0);
                // Example with ten rhymes: at index 9 the index stays 9 and Next hides; at any
                // lower index it goes up by one.
                if (positionInList == (rhymeList.size() - 1)) {
                    ApplicationUtils.setPositionInList(positionInList);
                    ivNext.setVisibility(View.GONE);
                } else {
                    ApplicationUtils.setPositionInList(positionInList + 1);
                }
                PrefUtils.saveIntInSP(RhymesContentActivity.this, "PositionInList", ApplicationUtils.getPositionInList());
                player.setPlayWhenReady(false);
                playRhymesPlayer(PrefUtils.fetchIntFromSP(RhymesContentActivity.this, "PositionInList", 0));
                updateUi(positionInList);
            }
        });
    }


    private void updateUi(int position) {
        // position has to be a valid index into rhymeList.
        rhyme = (RhymeModel) rhymeList.get(position);
        tvRhymeTitle.setText(rhyme.getRhymeTitle());
        tvRhymeContent.setText(rhyme.getRhymeContent());


    }

    /**
     * Each call builds a new player and replaces the field, releasing the previous one. Callers
     * pause the previous one first with setPlayWhenReady(false).
     */
    private void playRhymesPlayer(int position) {
        // The index is stored in the field and the preference first, so the buttons and the state
        // listener read the rhyme being played.
        positionInList = position;
        PrefUtils.saveIntInSP(RhymesContentActivity.this, "PositionInList", positionInList);
        rhyme = (RhymeModel) rhymeList.get(positionInList);
        // getRhymeAudio gives a raw resource id, which is turned into a raw-resource URI for
        // ExoPlayer.
        Uri audioUri = RawResourceDataSource.buildRawResourceUri(rhyme.getRhymeAudio());
        final RawResourceDataSource dataSource = new RawResourceDataSource(RhymesContentActivity.this);
        try {
            // Opening and closing once checks that the resource can be read; a failure is only
            // printed and setup goes on.
            dataSource.open(new DataSpec(audioUri));
            dataSource.close();
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
        // The factory returns this one data source, checked above, on every request.
        DataSource.Factory factory = new DataSource.Factory() {
            @Override
            public DataSource createDataSource() {
                return dataSource;
            }
        };
        // The stream is parsed only as MP3. The two nulls are the event handler and listener, so
        // load errors are not reported to this activity.
        mediaSource = new ExtractorMediaSource(audioUri, factory,
                Mp3Extractor.FACTORY, null, null);

        // Create the player
        if (player != null) {
            // Only one player is kept at a time; the old one is released before the field is
            // overwritten.
            player.release();
        }
        player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        // Prepare the player with the source.
        player.prepare(mediaSource);
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        player.setShuffleModeEnabled(false);
        player.setVolume(100);
        player.setPlayWhenReady(true);
        // Three outcomes: playing and ready shows Pause; wanting to play but not ready (idle,
        // buffering or ended) shows Play; paused shows Play and leaves Prev and Next as they are.
        player.addListener(new Player.DefaultEventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playWhenReady && playbackState == Player.STATE_READY) {
                    // media actually playing
                    ivPlay.setVisibility(View.GONE);
                    ivPause.setVisibility(View.VISIBLE);
                    ivNext.setVisibility(View.VISIBLE);
                    ivPrev.setVisibility(View.VISIBLE);
                    // At index 0 Prev hides and at the last index Next hides; a one-item list
                    // matches the first test, so only Prev hides.
                    if (positionInList == 0) {

                        ivPrev.setVisibility(View.GONE);
                    } else if (positionInList == (rhymeList.size() - 1)) {
                        ivNext.setVisibility(View.GONE);
                    }

                } else if (playWhenReady) {
                    // might be idle (plays after prepare()),
                    // buffering (plays when data available)
                    // or ended (plays when seek away from end)
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPause.setVisibility(View.GONE);
                    ivNext.setVisibility(View.VISIBLE);
                    ivPrev.setVisibility(View.VISIBLE);
                    if (positionInList == 0) {
                        ivPrev.setVisibility(View.GONE);
                    } else if (positionInList == (rhymeList.size() - 1)) {
                        ivNext.setVisibility(View.GONE);
                    }
                } else {
                    // player paused in any state
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPause.setVisibility(View.GONE);
                }
            }
        });


    }


    private void findViewsByIds() {
        tvRhymeTitle = findViewById(R.id.tvRhymeTitle);
        tvRhymeContent = findViewById(R.id.tvRhymeContent);
        ivRhymeBackground = findViewById(R.id.ivRhymeBackground);
        ivBack = findViewById(R.id.ivBack);
        ivPlay = findViewById(R.id.ivPlay);
        ivPause = findViewById(R.id.ivPause);
        ivNext = findViewById(R.id.ivNext);
        ivPrev = findViewById(R.id.ivPrev);

    }


    @Override
    protected void onPause() {
        super.onPause();
        // onStop pauses the player after this, so the state has to be read here, before it is
        // overwritten.
        playWhenReady = player.getPlayWhenReady();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen pauses the player. It is released in onDestroy.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paused first, then released, so nothing plays while the activity is torn down.
        player.setPlayWhenReady(false);
        player.release();
    }

    @Override
    public void onBackPressed() {
        // Pause comes before the default back handling finishes the activity.
        player.setPlayWhenReady(false);
        super.onBackPressed();
    }

    /**
     * Initialization of Admob Ad..
     */
    private void initAdmob() {
        // Banner at the bottom of rlParent; the interstitial starts loading now so the Pause
        // button can show it once it is ready.
        Banner.showBannerAd(this, findViewById(R.id.rlParent), RelativeLayout.ALIGN_PARENT_BOTTOM, true);
        interestialAdmob = new Interestial(RhymesContentActivity.this);
        interestialAdmob.gotoloadInterstitial();
    }
}
