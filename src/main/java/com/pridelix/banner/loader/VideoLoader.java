/*
 * Creates and controls HBanner's VideoView pages. load chooses between the cached file and the
 * remote address. Stop and start map to pause and start, so a page resumes from where it was
 * paused.
 */
package com.pridelix.banner.loader;

import android.content.Context;
import android.net.Uri;
import android.widget.VideoView;

import com.pridelix.banner.uitls.MD5Util;

import java.io.File;

/**
 * 视频加载实现: 有缓存时播放缓存文件, 否则直接播放网络地址
 */
public class VideoLoader implements VideoViewLoaderInterface {

    @Override
    public VideoView createView(Context context, int scaleType) {
        return new VideoView(context);
    }

    @Override
    public void release(VideoView view) {
        view.stopPlayback();
    }

    @Override
    public void load(Context context, Object url, VideoView view, String cacheDir) {
        try {
            String path = url.toString();
            // Builds the cache path as cacheDir, separator, md5 of the address, then the suffix
            // from its last dot, for example md5 followed by .mp4.
            File cache = new File(cacheDir + File.separator + MD5Util.md5(path) + path.substring(path.lastIndexOf(".")));
            view.setVideoURI(cache.exists() ? Uri.fromFile(cache) : Uri.parse(path));
        } catch (Exception e) {
            // Any failure, such as an address with no dot, is only printed, and the view keeps its
            // previous source.
            e.printStackTrace();
        }
    }

    @Override
    public void setupVideo(Context context, VideoView videoView) {
        // 轮播中的视频静音播放
        videoView.setOnPreparedListener(mp -> mp.setVolume(0f, 0f));
    }

    @Override
    public void stopVideo(VideoView videoView) {
        videoView.pause();
    }

    @Override
    public void startVideo(VideoView videoView) {
        videoView.start();
    }
}
