/*
 * Home screen that lists six chapters in a two-column staggered grid, with a bottom banner and a
 * preloaded interstitial. onCreate finds the views, fills rhymeChapterList from string resources,
 * binds the adapter and then sets up the ads. Tapping a chapter saves its 1-based number and title
 * under the preference keys that RhymesContentActivity reads back, and opens RhymesListActivity.
 * On even positions the first tap after the interstitial has loaded shows the ad instead of
 * opening the chapter; isInterestialShow limits that to once per activity instance.
 */
package com.telteza.banglarhymes.activity;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Pair;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telteza.admobmodule.Banner;
import com.telteza.admobmodule.Interestial;
import com.telteza.banglarhymes.R;
import com.telteza.banglarhymes.adapter.RVHomeScreenAdapter;
import com.telteza.banglarhymes.model.ChapterModel;
import com.telteza.banglarhymes.utility.PrefUtils;

import java.util.ArrayList;

public class HomeScreenActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * Holds ChapterModel items in chapter order, so a grid position is the list index of the
     * tapped chapter.
     */
    ArrayList<Object> rhymeChapterList = new ArrayList();


    /*UI*/
    private TextView tvTitle;


    /*Video Ad*/
    Interestial interestialAdmob;
    /**
     * Set once an interstitial has been shown from the grid and not reset in this class, so later
     * even-position taps open the chapter directly.
     */
    boolean isInterestialShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        findViews();
        loadChapters();
        initRhymesList();

       /*Ad mob*/
        initAdmob();
    }

    private void initAdmob() {
        // rlParent is passed where showBannerAd expects a RelativeLayout; the banner is pinned to
        // its bottom.
        Banner.showBannerAd(this, findViewById(R.id.rlParent), RelativeLayout.ALIGN_PARENT_BOTTOM, true);
        interestialAdmob = new Interestial(this);
        // Loading starts at once so the ad can be ready by the first chapter tap.
        interestialAdmob.gotoloadInterstitial();
    }

    private void findViews() {
        recyclerView = findViewById(R.id.recycler_view);
        tvTitle = findViewById(R.id.tvTitle);
    }

    /**
     * The array order fixes the grid order and the chapter numbers: chapter_1 lands at position 0
     * and is later saved as Chapter 1.
     */
    private void loadChapters() {
        String[] chapters = new String[]{getString(R.string.chapter_1), getString(R.string.chapter_2), getString(R.string.chapter_3),
                getString(R.string.chapter_4), getString(R.string.chapter_5), getString(R.string.chapter_6)};
        for (String chapter : chapters) {
            ChapterModel model = new ChapterModel();
            model.setChapter(chapter);
            rhymeChapterList.add(model);
        }
    }

    /**
     * Method to set chapter list to Grid view
     */
    private void initRhymesList() {
        RVHomeScreenAdapter adapter = new RVHomeScreenAdapter(this, rhymeChapterList);
        recyclerView.setHasFixedSize(false);
        // Two spans with vertical scrolling, so the six chapters fill three rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        SpacesItemDecoration decoration = new SpacesItemDecoration(0);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        recyclerView.setFocusable(false);

        adapter.setOnItemClickListener(new RVHomeScreenAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, ChapterModel item) {
                //Chapter num
                if (position % 2 == 0) {//Case Video ad show
                    // When the ad is shown this tap does not navigate; the user has to tap the
                    // chapter again to open it.
                    if (!isInterestialShow && interestialAdmob.isLoadedInterestial()) {
                        interestialAdmob.showInterstitial();
                        isInterestialShow = true;
                    } else {
                        // position + 1 turns the 0-based grid position into the chapter number
                        // that RhymesContentActivity switches on, cases 1 to 6.
                        PrefUtils.saveIntInSP(HomeScreenActivity.this, "Chapter", position + 1);
                        PrefUtils.saveStringInSP(HomeScreenActivity.this, "ChapterTitle", item.getChapter());
                        Intent intent = new Intent(HomeScreenActivity.this, RhymesListActivity.class);

                        // From API 21 the chapter title view is shared with the next screen
                        // through its transition name; older versions start the activity without
                        // that animation.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                            ActivityOptions options =
                                    ActivityOptions.makeSceneTransitionAnimation(HomeScreenActivity.this,
                                            Pair.create(itemView.findViewById(R.id.tvRhymeChapter), itemView.findViewById(R.id.tvRhymeChapter).getTransitionName()));

                            startActivity(intent, options.toBundle());
                        } else
                            startActivity(intent);
                    }
                } else {
                    // Odd positions never consider the ad and go straight to the same
                    // save-and-open steps as the even branch.
                    PrefUtils.saveIntInSP(HomeScreenActivity.this, "Chapter", position + 1);
                    PrefUtils.saveStringInSP(HomeScreenActivity.this, "ChapterTitle", item.getChapter());
                    Intent intent = new Intent(HomeScreenActivity.this, RhymesListActivity.class);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        ActivityOptions options =
                                ActivityOptions.makeSceneTransitionAnimation(HomeScreenActivity.this,
                                        Pair.create(itemView.findViewById(R.id.tvRhymeChapter), itemView.findViewById(R.id.tvRhymeChapter).getTransitionName()));

                        startActivity(intent, options.toBundle());
                    } else
                        startActivity(intent);
                }

            }
        });
    }

    /*Method to set animation to grid view */
    private void runAnimation(RecyclerView recyclerView, int type) {
        // Types 0 to 3 each choose one layout animation; any other type leaves controller null,
        // which clears the animation. The data-set change followed by scheduleLayoutAnimation
        // replays it on the next layout pass, so the adapter must already be set.
        Context context = recyclerView.getContext();
        LayoutAnimationController controller = null;

        switch (type) {
            case 0:
                controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_side_slide_1);
                break;
            case 1:
                controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_fade_out);
                break;
            case 2:
                controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_fall_down);
                break;
            case 3:
                controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_float_up);
                break;

        }

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
    @Override
    public void onBackPressed() {
        // Back shows the exit message and finishes this activity rather than using the default
        // handling.
        Toast.makeText(this,getString(R.string.exit_app),Toast.LENGTH_SHORT).show();
        finish();
    }
}
