/*
 * Stand-in for ExoPlayer 2.x (the old API that RhymesContentActivity calls): no served ExoPlayer has
 * it, so this small replacement plays MP3 raw resources with javazoom jlayer and AudioTrack.
 */
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

/**
 * MP3 is the only container this replacement reads.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {

    @Override
    public Extractor[] createExtractors() {
        return new Extractor[]{new Mp3Extractor()};
    }
}
