package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

/**
 * Stand-in for RxFFmpeg's RxFFmpegInvoke (native encoder, not rebuilt): a command's
 * "compression" copies the input (the argument after "-i") to the output (the last argument) on
 * a background thread, then reports onProgress(100, elapsed millis) and onFinish() on the main
 * thread, or onError(message) if the copy fails; onCancel() if disposed before it is done.
 */
public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Command runCommandRxJava(String[] command) {
        return new Command(command);
    }

    public static final class Command {

        private final String[] command;

        private Command(String[] command) {
            this.command = command;
        }

        /** Subscribes: runs the command and reports to the subscriber. */
        public void w(RxFFmpegSubscriber subscriber) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                long start = SystemClock.uptimeMillis();
                try {
                    // Only the argument after "-i" and the last argument are read. With no "-i"
                    // the index is 0, so the first argument is copied, while the real invoker
                    // hands the whole command to ffmpeg.
                    int input = Arrays.asList(command).indexOf("-i") + 1;
                    Files.copy(new File(command[input]).toPath(), new File(command[command.length - 1]).toPath(),
                            StandardCopyOption.REPLACE_EXISTING);
                    main.post(() -> {
                        if (subscriber.disposed) {
                            subscriber.onCancel();
                            return;
                        }
                        subscriber.onProgress(100, SystemClock.uptimeMillis() - start);
                        if (!subscriber.disposed) {
                            subscriber.onFinish();
                        }
                    });
                } catch (Exception e) {
                    main.post(() -> {
                        if (!subscriber.disposed) {
                            subscriber.onError(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }).start();
        }
    }
}
