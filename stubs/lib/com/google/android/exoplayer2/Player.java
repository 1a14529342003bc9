package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's Player (the served 2.19.1 lacks the called API): the repeat mode the app sets. */
public interface Player {

    int REPEAT_MODE_ALL = 2;
}
