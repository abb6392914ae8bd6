/*
 * Stand-in for ExoPlayer 2.x (the old API that RhymesContentActivity calls): no served ExoPlayer has
 * it, so this small replacement plays MP3 raw resources with javazoom jlayer and AudioTrack.
 */
package com.google.android.exoplayer2;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javazoom.jl.decoder.SampleBuffer;

/**
 * Plays one media source on a thread of its own: its extractor's frames are decoded to PCM and
 * written to an AudioTrack while playWhenReady holds. State changes reach the listeners through the
 * main looper, so a listener added just after prepare still hears them.
 */
public final class SimpleExoPlayer implements Player {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<DefaultEventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady;
    private boolean released;
    private int playbackState = STATE_IDLE;
    private volatile float volume = 1f;

    SimpleExoPlayer() {
    }

    public void addListener(DefaultEventListener listener) {
        listeners.add(listener);
    }

    /**
     * The one mode played here is REPEAT_MODE_OFF: the source plays once, then the state is ENDED.
     */
    public void setRepeatMode(int repeatMode) {
    }

    /**
     * A player holds one source, so there is no order to shuffle.
     */
    public void setShuffleModeEnabled(boolean shuffleModeEnabled) {
    }

    /**
     * AudioTrack clamps the gain to its maximum.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public synchronized void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyAll();
            report(playWhenReady, playbackState);
        }
    }

    /**
     * Ends the playback thread, which then frees its AudioTrack and input. No state is reported
     * after this.
     */
    public synchronized void release() {
        released = true;
        listeners.clear();
        notifyAll();
    }

    public void prepare(MediaSource mediaSource) {
        final ExtractorMediaSource source = (ExtractorMediaSource) mediaSource;
        setPlaybackState(STATE_BUFFERING);
        Thread playback = new Thread(new Runnable() {
            @Override
            public void run() {
                play(source);
            }
        }, "SimpleExoPlayer");
        playback.setDaemon(true);
        playback.start();
    }

    private void play(ExtractorMediaSource source) {
        DataSource input = source.dataSourceFactory.createDataSource();
        AudioTrack track = null;
        int endState = STATE_ENDED;
        try {
            input.open(new DataSpec(source.uri));
            Extractor extractor = source.extractorsFactory.createExtractors()[0];
            extractor.init(input);
            SampleBuffer samples;
            float appliedVolume = -1;
            while ((samples = extractor.read()) != null) {
                setPlaybackState(STATE_READY);
                if (!getPlayWhenReady() && track != null) {
                    // A paused player holds no AudioTrack; one is made again on resume.
                    track.release();
                    track = null;
                }
                if (!awaitPlayWhenReady()) {
                    break;
                }
                byte[] pcm = toBytes(samples);
                if (track == null) {
                    track = newAudioTrack(samples, pcm.length);
                    appliedVolume = -1;
                }
                if (appliedVolume != volume) {
                    appliedVolume = volume;
                    track.setStereoVolume(appliedVolume, appliedVolume);
                }
                track.write(pcm, 0, pcm.length);
            }
        } catch (IOException | InterruptedException | RuntimeException e) {
            e.printStackTrace();
            endState = STATE_IDLE;
        } finally {
            try {
                input.close();
            } catch (IOException ignored) {
                // The data has been read; a failed close changes nothing that plays.
            }
            if (track != null) {
                track.stop();
                track.release();
            }
        }
        setPlaybackState(endState);
    }

    public synchronized boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Waits while paused; false once the player is released.
     */
    private synchronized boolean awaitPlayWhenReady() throws InterruptedException {
        while (!playWhenReady && !released) {
            wait();
        }
        return !released;
    }

    private static AudioTrack newAudioTrack(SampleBuffer samples, int frameBytes) {
        int sampleRate = samples.getSampleFrequency();
        int channels = samples.getChannelCount() == 1
                ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        int bufferSize = Math.max(frameBytes,
                AudioTrack.getMinBufferSize(sampleRate, channels, AudioFormat.ENCODING_PCM_16BIT));
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channels,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        track.play();
        return track;
    }

    /**
     * Interleaved 16-bit samples as little-endian bytes, the layout that AudioTrack expects.
     */
    private static byte[] toBytes(SampleBuffer samples) {
        short[] buffer = samples.getBuffer();
        byte[] pcm = new byte[samples.getBufferLength() * 2];
        for (int i = 0; i < pcm.length / 2; i++) {
            pcm[2 * i] = (byte) buffer[i];
            pcm[2 * i + 1] = (byte) (buffer[i] >> 8);
        }
        return pcm;
    }

    private synchronized void setPlaybackState(int playbackState) {
        if (this.playbackState != playbackState) {
            this.playbackState = playbackState;
            report(playWhenReady, playbackState);
        }
    }

    private void report(final boolean playWhenReady, final int playbackState) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DefaultEventListener listener : listeners) {
                    listener.onPlayerStateChanged(playWhenReady, playbackState);
                }
            }
        });
    }
}
