/*
 * Builds FFmpeg arguments that overwrite savePath (-y) with a re-encode at 3M video and 128k audio
 * bitrate, and runs them with the given subscriber.
 */
package com.selsaria.project.activity.webviewutils.utils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class BDVideo {

    public static void compressVideo(BDRxFFmpegSubscriber videoSubscriber, String videoPath, String savePath) {
        try {
            //执行
            String[] strings = {
                    "ffmpeg",
                    "-y",
                    "-i",
                    videoPath,
                    "-b:v",
                    "3M",// 设置恒定视频3M的比特率
                    "-b:a",
                    "128k",
                    "-preset",// 转码速度
                    "superfast", savePath};

            RxFFmpegInvoke.getInstance().runCommandRxJava(strings).w(videoSubscriber);

        } catch (Exception e) {
            // Exceptions raised while starting the command are only printed here, so the
            // subscriber gets no onError for them.
            e.printStackTrace();
        }
    }

}
