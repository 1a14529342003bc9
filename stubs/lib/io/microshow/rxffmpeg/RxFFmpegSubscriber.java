package io.microshow.rxffmpeg;

/** Stand-in for RxFFmpeg's RxFFmpegSubscriber: the callbacks of a command run; dispose() stops further ones. */
public abstract class RxFFmpegSubscriber {

    volatile boolean disposed;

    public abstract void onFinish();

    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    public void dispose() {
        disposed = true;
    }
}
