package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Stand-in for ExoPlayer's DefaultDataSourceFactory: MediaPlayer reads local and remote media
 * itself, so only the user agent for http requests is kept.
 */
public final class DefaultDataSourceFactory {

    public final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        // The context is unused here, unlike ExoPlayer, which builds its data sources with it.
        this.userAgent = userAgent;
    }
}
