/*
 * Stand-in for ExoPlayer 2.x (the old API that RhymesContentActivity calls): no served ExoPlayer has
 * it, so this small replacement plays MP3 raw resources with javazoom jlayer and AudioTrack.
 */
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

import javazoom.jl.decoder.SampleBuffer;

public interface Extractor {

    /**
     * Starts reading frames from an opened data source.
     */
    void init(DataSource input);

    /**
     * Reads and decodes the next frame into 16-bit PCM, or returns null at the end of the input.
     */
    SampleBuffer read() throws IOException;
}
