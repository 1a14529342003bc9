package com.selsaria.project.websocket.WebSocketUtils;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

class OrderReportUtils$1 implements TextToSpeech.OnInitListener {
    String amount;

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            OrderReportUtils.tts.setLanguage(Locale.CHINESE);
            OrderReportUtils.tts.speak(" 示例商店 收款成功 " + amount + "元", TextToSpeech.QUEUE_FLUSH, null);
        }
    }
}
