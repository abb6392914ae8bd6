/*
 * Stand-in for ExoPlayer 2.x (the old API that RhymesContentActivity calls): no served ExoPlayer has
 * it, so this small replacement plays MP3 raw resources with javazoom jlayer and AudioTrack.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    /**
     * The track selector has nothing to choose: a rhyme has one audio track.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }
}
