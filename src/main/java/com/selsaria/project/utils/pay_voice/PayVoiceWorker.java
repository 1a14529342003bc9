/*
 * Runs as a WorkManager job that reads the string array "WordAmountArray" from its input and plays
 * each entry in order through PayVoiceManage.playVoice. After each entry it sleeps on the worker
 * thread, so the entries are spaced out in time.
 */
package com.selsaria.project.utils.pay_voice;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class PayVoiceWorker extends Worker {
    final String tag = "PayVoiceWorker";

    public PayVoiceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        try {
            String[] words = data.getStringArray("WordAmountArray");
            if (words != null) {
                Log.d(tag, "播放长度("+words.length+")");
            }else
                Log.d(tag, "播放长度(0)");
            if (words != null) {
                for (String key : words) {
                    PayVoiceManage.playVoice(key);
                    Log.d(tag, "执行("+key+")播放");
                    // One particular key waits 1300 ms and every other key waits 350 ms. For
                    // example, three ordinary keys take about 1050 ms in total.
                    if (key.equals("淘多猫收款")){
                        Thread.sleep(1300);
                    }else
                        Thread.sleep(350);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return Result.success();
    }
}
