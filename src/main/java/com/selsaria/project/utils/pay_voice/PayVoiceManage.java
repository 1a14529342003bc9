/*
 * Plays a short named sound: playVoice looks up the key's SoundPool sample id in voiceIds and
 * plays it once at full volume on both channels, at normal rate and with no loop. A null key does
 * nothing, and a missing or zero id only logs an error.
 */
package com.selsaria.project.utils.pay_voice;

import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class PayVoiceManage {
    private static SoundPool soundPool;
    // SoundPool 中保存的音频的ID 根据音频的名字 得到其ID
    private static HashMap<String,Integer> voiceIds = new HashMap<String,Integer>();


    /**
     * 播放语音
     */
    public static void playVoice(String key){
        if (key != null){
            Log.d("PayVoiceManage", "准备播放: "+key);
            Integer id = voiceIds.get(key);
            if (id != null && id != 0) {
                soundPool.play(id,1,1,1,0,1);
                Log.d("PayVoiceManage", "播放完成: "+key);
            }else
                Log.e("PayVoiceManage", "播放失败 音频: "+key+"不存在");

        }
    }
}
