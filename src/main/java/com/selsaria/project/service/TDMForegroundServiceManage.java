/*
 * Static helpers that start and stop TDMForegroundService and remember the choice as the string
 * "true" or "false" under key PayVoice in MMKV store Notice. initPayVoice starts the service only
 * when the stored flag is "true". startPayVoiceService and stopPayVoiceService write the flag and
 * return the result of that write. isNotificationEnabled reports whether the app may post
 * notifications and answers false if the lookup throws.
 */
package com.selsaria.project.service;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.selsaria.project.MyApp;
import com.selsaria.project.utils.MMKVUtils;
import com.selsaria.project.utils.ToastUtils;

public class TDMForegroundServiceManage {
    /**
     * Set by startPayVoiceService; if start was not called in this process, stop leaves the
     * service alone but still stores "false".
     */
    private static Intent serviceIntent;

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void initPayVoice(Activity mActivity){
        if(mActivity!=null){
            String status= MMKVUtils.getStringFrom("Notice","PayVoice");
            if(status!=null && status.equals("true")){
                startPayVoiceService(mActivity);
            }
        }else{
            ToastUtils.show("初始化收款语音播报失败");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static boolean isNotificationEnabled(){
       try {
           return ((NotificationManager) MyApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
       }catch (Exception e){
           return false;
       }

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static boolean isPayVoiceEnabled(){
        String status= MMKVUtils.getStringFrom("Notice","PayVoice");

        // Any value but "true", including null, counts as off.
        if(status!=null && status.equals("true")){
            return true;
        }else{
            return false;
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    public static boolean startPayVoiceService(Activity mActivity){
        if(mActivity==null){
            return false;
        }

        serviceIntent=new Intent(mActivity,TDMForegroundService.class);
        mActivity.startService(serviceIntent);
        return MMKVUtils.putString("Notice","PayVoice","true");
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public static boolean stopPayVoiceService(Activity mActivity){
        if(mActivity==null){
            return false;
        }


        if(serviceIntent!=null){
            mActivity.stopService(serviceIntent);
        }

        return MMKVUtils.putString("Notice","PayVoice","false");
    }
}
