/*
 * Stand-in for ExoPlayer 2.x (the old API that RhymesContentActivity calls): no served ExoPlayer has
 * it, so this small replacement plays MP3 raw resources with javazoom jlayer and AudioTrack.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a raw resource named by a URI of the form rawresource:///id.
 */
public final class RawResourceDataSource implements DataSource {

    public static final class RawResourceDataSourceException extends IOException {
        public RawResourceDataSourceException(String message) {
            super(message);
        }
    }

    private static final String RAW_RESOURCE_SCHEME = "rawresource";

    private final Context context;
    private InputStream inputStream;

    public RawResourceDataSource(Context context) {
        this.context = context;
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse(RAW_RESOURCE_SCHEME + ":///" + rawResourceId);
    }

    @Override
    public void open(DataSpec dataSpec) throws RawResourceDataSourceException {
        close();
        Uri uri = dataSpec.uri;
        if (!RAW_RESOURCE_SCHEME.equals(uri.getScheme())) {
            throw new RawResourceDataSourceException("URI must use scheme " + RAW_RESOURCE_SCHEME);
        }
        try {
            inputStream = context.getResources().openRawResource(Integer.parseInt(uri.getLastPathSegment()));
        } catch (NumberFormatException | Resources.NotFoundException e) {
            throw new RawResourceDataSourceException("No raw resource at " + uri);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (inputStream == null) {
            throw new RawResourceDataSourceException("Not opened");
        }
        return inputStream.read(buffer, offset, readLength);
    }

    @Override
    public void close() {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
                // Nothing is left to read from a stream that failed to close.
            }
            inputStream = null;
        }
    }
}
