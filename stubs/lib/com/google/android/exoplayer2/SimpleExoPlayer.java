package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * Stand-in for ExoPlayer's SimpleExoPlayer (the served 2.19.1 lacks the called API): a player
 * over android.media.MediaPlayer, drawn into the PlayerView it is set on. As in ExoPlayer, a
 * source that cannot be played is reported (here to the log), not thrown.
 */
public class SimpleExoPlayer implements Player {

    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean playWhenReady;
    private boolean prepared;
    private boolean released;

    private SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
    }

    public void setRepeatMode(int repeatMode) {
        // Only REPEAT_MODE_ALL turns looping on; REPEAT_MODE_ONE also stops looping here, unlike
        // ExoPlayer, where it repeats the current item.
        mediaPlayer.setLooping(repeatMode == REPEAT_MODE_ALL);
    }

    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }

    /** Sets the source's media as data source and prepares it asynchronously; plays when ready if asked to. */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        try {
            // resetPosition and resetState are ignored, unlike ExoPlayer, which acts on them.
            mediaSource.setDataSource(context, mediaPlayer);
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                if (playWhenReady) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e("SimpleExoPlayer", "source error", e);
        }
    }

    /** The surface to draw the video into (null when it goes away). */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        if (!released) {
            mediaPlayer.setDisplay(holder);
        }
    }

    /** Stops playback and frees the media player; a released player draws nothing more. */
    public void release() {
        released = true;
        mediaPlayer.release();
    }

    public static final class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }
}
