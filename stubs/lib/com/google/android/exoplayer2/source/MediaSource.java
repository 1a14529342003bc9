package com.google.android.exoplayer2.source;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

/** Stand-in for ExoPlayer's MediaSource: something the player can take its media from. */
public interface MediaSource {

    void setDataSource(Context context, MediaPlayer player) throws IOException;
}
