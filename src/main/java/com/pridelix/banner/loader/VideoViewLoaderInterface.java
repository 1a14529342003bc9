/*
 * Extends the generic view loader with setup, start and stop hooks for banner items shown as a
 * VideoView.
 */
package com.pridelix.banner.loader;

import android.content.Context;
import android.widget.VideoView;

public interface VideoViewLoaderInterface extends ViewLoaderInterface<VideoView> {
    void setupVideo(Context context, VideoView videoView);

    void stopVideo(VideoView videoView);

    void startVideo(VideoView videoView);
}
