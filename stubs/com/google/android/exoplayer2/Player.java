/*
 * Stand-in for ExoPlayer 2.x (the old API that RhymesContentActivity calls): no served ExoPlayer has
 * it, so this small replacement plays MP3 raw resources with javazoom jlayer and AudioTrack.
 */
package com.google.android.exoplayer2;

public interface Player {

    int REPEAT_MODE_OFF = 0;

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    abstract class DefaultEventListener {
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }
}
