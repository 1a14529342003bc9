/*
 * Speaks an order amount aloud with Android TextToSpeech, creating a new engine for each call.
 */
package com.selsaria.project.websocket.WebSocketUtils;

import android.speech.tts.TextToSpeech;

import com.selsaria.project.MyApp;

import java.util.Locale;

public class OrderReportUtils {

    static TextToSpeech tts;
    public synchronized static void speakOrder(String amount) {
        // The engine of the previous announcement is released before a new one is bound.
        if (tts != null) tts.shutdown();
        tts = new TextToSpeech(MyApp.getAppContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Speech starts only after the engine reports successful setup, at rate 1.5 in
                // Chinese; QUEUE_FLUSH drops anything still queued on that engine.
                if (status == TextToSpeech.SUCCESS) {
                    tts.setPitch(1.0f);
                    tts.setSpeechRate(1.5f);
                    tts.setLanguage(Locale.CHINESE);
                    tts.speak(" 示例商店 " + amount, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
    }

}
