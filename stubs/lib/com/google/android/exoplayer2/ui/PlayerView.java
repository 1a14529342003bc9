package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Stand-in for ExoPlayer's PlayerView: a FrameLayout holding a SurfaceView that the player set on
 * it draws into. No playback controls are built.
 */
public class PlayerView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView surfaceView;
    private SimpleExoPlayer player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    /** Controls are not built here, so there is nothing to switch. */
    public void setUseController(boolean useController) {
    }

    /**
     * Unlike ExoPlayer, which gives a new player the SurfaceView at once, this hands over the
     * holder only while its surface is valid; otherwise surfaceCreated passes it on later.
     */
    public void setPlayer(SimpleExoPlayer player) {
        if (this.player != null) {
            this.player.setVideoSurfaceHolder(null);
        }
        this.player = player;
        SurfaceHolder holder = surfaceView.getHolder();
        if (player != null && holder.getSurface() != null && holder.getSurface().isValid()) {
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.setVideoSurfaceHolder(null);
        }
    }
}
