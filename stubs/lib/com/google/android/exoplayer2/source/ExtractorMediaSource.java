package com.google.android.exoplayer2.source;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.IOException;
import java.util.Collections;

/** Stand-in for ExoPlayer's ExtractorMediaSource: a media file at a Uri, read with the factory's user agent. */
public final class ExtractorMediaSource implements MediaSource {

    private final Uri uri;
    private final DefaultDataSourceFactory dataSourceFactory;

    private ExtractorMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void setDataSource(Context context, MediaPlayer player) throws IOException {
        // ExoPlayer loads through data sources made by the factory; here MediaPlayer reads the Uri
        // itself, and only the User-Agent header is sent.
        player.setDataSource(context, uri, Collections.singletonMap("User-Agent", dataSourceFactory.userAgent));
    }

    public static final class Factory {

        private final DefaultDataSourceFactory dataSourceFactory;

        public Factory(DefaultDataSourceFactory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory);
        }
    }
}
