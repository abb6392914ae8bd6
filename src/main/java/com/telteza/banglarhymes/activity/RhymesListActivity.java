/*
 * Shows the rhymes of the chapter whose number is stored under the "Chapter" preference, with the
 * "ChapterTitle" preference as the heading. onCreate binds the views, starts the banner and loads
 * the interstitial, then picks that chapter's rhyme list and hands it to initRhymesList.
 * initRhymesList wires the RecyclerView, its spacing, the row clicks and an entry animation. A
 * tapped row stores its index under "PositionInList" and opens RhymesContentActivity, except that
 * a tap on an even row may show the interstitial instead. isInterestialShow is the state shared
 * across taps that limits the ad to one showing.
 */
package com.telteza.banglarhymes.activity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telteza.admobmodule.Banner;
import com.telteza.admobmodule.Interestial;
import com.telteza.banglarhymes.R;
import com.telteza.banglarhymes.adapter.RVRhymesListAdapter;
import com.telteza.banglarhymes.model.RhymeModel;
import com.telteza.banglarhymes.utility.ChapterFiveRhymesUtils;
import com.telteza.banglarhymes.utility.ChapterFourRhymesUtils;
import com.telteza.banglarhymes.utility.ChapterOneRhymesUtils;
import com.telteza.banglarhymes.utility.ChapterSixRhymesUtils;
import com.telteza.banglarhymes.utility.ChapterThreeRhymesUtils;
import com.telteza.banglarhymes.utility.ChapterTwoRhymesUtils;
import com.telteza.banglarhymes.utility.PrefUtils;

import java.util.ArrayList;

public class RhymesListActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ImageView ivBack;
    private TextView tvRhymeChapter;
    /**
     * Set to true once the interstitial has been shown and never reset here, so the ad appears at
     * most once per activity instance.
     */
    boolean isInterestialShow = false;
    /**
     * Created in initAdmob, which onCreate runs before any list is built, so the click handler can
     * use it directly.
     */
    Interestial interestialAdmob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rhymes_list);
        findViews();

        initAdmob();


        // Chapter numbers 1 to 6 pick a loader; with the default 0 or any other value no case
        // matches, no adapter is set and the list stays empty.
        switch (PrefUtils.fetchIntFromSP(this, "Chapter", 0)) {
            case 1:
                initRhymesList(ChapterOneRhymesUtils.loadRhymes());
                break;

            case 2:
                initRhymesList(ChapterTwoRhymesUtils.loadRhymes());
                break;

            case 3:
                initRhymesList(ChapterThreeRhymesUtils.loadRhymes());
                break;

            case 4:
                initRhymesList(ChapterFourRhymesUtils.loadRhymes());
                break;

            case 5:
                initRhymesList(ChapterFiveRhymesUtils.loadRhymes());
                break;

            case 6:
                initRhymesList(ChapterSixRhymesUtils.loadRhymes());
                break;
        }
    }

    private void findViews() {
        recyclerView = findViewById(R.id.recycler_view);
        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvRhymeChapter = findViewById(R.id.tvRhymeChapter);
        // Falls back to null when no title has been stored.
        tvRhymeChapter.setText(PrefUtils.fetchStringFromSP(this, "ChapterTitle", null));


    }

    /**
     * Builds the adapter over the given rhymes, sets a vertical linear layout with 13 px spacing,
     * attaches the click routing and then plays the float-up entry animation.
     */
    private void initRhymesList(final ArrayList<Object> rhymesList) {

        RVRhymesListAdapter rvRhymesListAdapter = new RVRhymesListAdapter(RhymesListActivity.this, rhymesList);

        recyclerView.setHasFixedSize(false);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new SpacesItemDecoration(13);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(rvRhymesListAdapter);
        recyclerView.setFocusable(false);

        rvRhymesListAdapter.setOnItemClickListener(new RVRhymesListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, RhymeModel item) {
                // Even rows (0, 2, 4, ...) may be taken by the interstitial, while odd rows always
                // open the rhyme. Example: tapping row 4 while the ad is loaded shows the ad and
                // opens nothing; tapping row 4 again, with the flag now true, opens the rhyme.
                if (position % 2 == 0) {
                    // Show the interstitial once if it is ready, otherwise open the rhyme
                    if (!isInterestialShow && interestialAdmob.isLoadedInterestial()) {
                        interestialAdmob.showInterstitial();
                        isInterestialShow = true;
                    } else {
                        // The index travels through the preference, not as an Intent extra.
                        PrefUtils.saveIntInSP(RhymesListActivity.this, "PositionInList", position);
                        Intent intent = new Intent(RhymesListActivity.this, RhymesContentActivity.class);
                        // Shared-element transitions and getTransitionName exist only from
                        // Lollipop on, so older devices start the screen without options.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // The row view passed by the adapter is its root, so findViewById
                            // reaches the title TextView that becomes the shared element.
                            ActivityOptions options = ActivityOptions
                                    .makeSceneTransitionAnimation(RhymesListActivity.this,
                                            Pair.<View, String>create(v.findViewById(R.id.tvRhymeTitle), v.findViewById(R.id.tvRhymeTitle).getTransitionName()));
                            // Call new activity.
                            RhymesListActivity.this.startActivity(intent, options.toBundle());
                        } else {
                            RhymesListActivity.this.startActivity(intent);
                        }
                    }
                } else {
                    // Same path as the non-ad branch above.
                    PrefUtils.saveIntInSP(RhymesListActivity.this, "PositionInList", position);
                    Intent intent = new Intent(RhymesListActivity.this, RhymesContentActivity.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ActivityOptions options = ActivityOptions
                                .makeSceneTransitionAnimation(RhymesListActivity.this,
                                        Pair.<View, String>create(v.findViewById(R.id.tvRhymeTitle), v.findViewById(R.id.tvRhymeTitle).getTransitionName()));
                        // Call new activity.
                        RhymesListActivity.this.startActivity(intent, options.toBundle());
                    } else {
                        RhymesListActivity.this.startActivity(intent);
                    }
                }
            }
        });
        // Must follow setAdapter, because runAnimation calls notifyDataSetChanged on the adapter.
        runAnimation(recyclerView, 3);
    }



    /**
     * Picks a layout animation by type and replays it on the items already shown; a type outside 0
     * to 3 leaves controller null, which clears any layout animation.
     */
    private void runAnimation(RecyclerView recyclerView, int type) {
        Context context = recyclerView.getContext();
        LayoutAnimationController controller = null;

        switch (type) {
            case 0: // Slide from side
                controller = AnimationUtils.loadLayoutAnimation(context,
                        R.anim.layout_side_slide_1);
                break;
            case 1: // Fade out
                controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_fade_out);
                break;

            case 2: // Fall down
                controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_fall_down);
                break;
            case 3: // Float up
                controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_float_up);
                break;
            default:
                break;
        }
        recyclerView.setLayoutAnimation(controller);
        // Rebinding every item forces a new layout, and scheduleLayoutAnimation plays the
        // controller on that layout; getAdapter returns null if no adapter has been set yet.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }


    /**
     * Only delegates to the default behavior; the ivBack icon routes here too.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Places the banner in rlParent with RelativeLayout.ALIGN_PARENT_BOTTOM as its placement rule,
     * and starts loading the interstitial that the even-row click branch checks with
     * isLoadedInterestial.
     */
    private void initAdmob() {
        RelativeLayout rlParent = findViewById(R.id.rlParent);
        Banner.showBannerAd(this, rlParent, RelativeLayout.ALIGN_PARENT_BOTTOM, true);


        interestialAdmob = new Interestial(this);
        interestialAdmob.gotoloadInterstitial();
    }
}
