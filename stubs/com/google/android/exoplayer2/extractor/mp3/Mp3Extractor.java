/*
 * Stand-in for ExoPlayer 2.x (the old API that RhymesContentActivity calls): no served ExoPlayer has
 * it, so this small replacement plays MP3 raw resources with javazoom jlayer and AudioTrack.
 */
package com.google.android.exoplayer2.extractor.mp3;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.io.InputStream;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.BitstreamException;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.DecoderException;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

/**
 * Splits an MP3 stream into frames and decodes each with jlayer.
 */
public final class Mp3Extractor implements Extractor {

    public static final ExtractorsFactory FACTORY = new ExtractorsFactory() {
        @Override
        public Extractor[] createExtractors() {
            return new Extractor[]{new Mp3Extractor()};
        }
    };

    private Bitstream bitstream;
    private final Decoder decoder = new Decoder();

    @Override
    public void init(final DataSource input) {
        bitstream = new Bitstream(new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) == -1 ? -1 : one[0] & 0xFF;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                return input.read(buffer, offset, length);
            }
        });
    }

    @Override
    public SampleBuffer read() throws IOException {
        try {
            Header header = bitstream.readFrame();
            if (header == null) {
                return null;
            }
            SampleBuffer samples = (SampleBuffer) decoder.decodeFrame(header, bitstream);
            bitstream.closeFrame();
            return samples;
        } catch (BitstreamException | DecoderException e) {
            throw new IOException(e);
        }
    }
}
