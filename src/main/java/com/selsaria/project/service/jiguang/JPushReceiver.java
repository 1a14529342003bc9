/*
 * Handles JPush callbacks for payment and red-packet notifications and for alias checks. When a
 * notification arrives whose title equals the push_pay_success string, it speaks the content if
 * the payment-voice flag is on, then tells OnNewOrderListener about the new order. Opening such a
 * notification, or one titled push_receive_red_pack, starts MainActivity with style, title and
 * content extras. onTagOperatorResult shows a mismatch toast when the result is null, has no
 * alias, or its alias differs from UserInfo.getUserId().
 */
package com.selsaria.project.service.jiguang;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.selsaria.project.R;
import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.activity.webviewutils.utils.OnNewOrderListener;
import com.selsaria.project.service.TDMForegroundServiceManage;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.websocket.WebSocketUtils.OrderReportUtils;

public class JPushReceiver extends JPushMessageReceiver {


    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {

        // Only this exact title triggers speech and refresh; any other arriving notification is
        // ignored here.
        if(message.notificationTitle.equals(context.getString(R.string.push_pay_success))){

            if(TDMForegroundServiceManage.isPayVoiceEnabled()){
                // Speech depends on the stored flag only; the refresh below runs whether or not
                // voice is on.
                OrderReportUtils.speakOrder(message.notificationContent);
            }
            //新订单通知，刷新
            OnNewOrderListener.notifyNewOrder();
        }

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        try {
            if(message.notificationTitle.equals(context.getString(R.string.push_pay_success))){
                Intent mainIntent = new Intent(context, MainActivity.class);
                String message_title=message.notificationTitle;
                String message_content= message.notificationContent;
                mainIntent.putExtra("style",context.getString(R.string.push_pay_success_type));
                mainIntent.putExtra("title",message_title);
                mainIntent.putExtra("content",message_content);
                // NEW_TASK is needed to start an activity from a receiver context; CLEAR_TOP
                // reuses a running MainActivity by closing activities above it.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(mainIntent);
            }else if(message.notificationTitle.equals(context.getString(R.string.push_receive_red_pack))){
                Intent mainIntent = new Intent(context, MainActivity.class);
                String message_title=message.notificationTitle;
                String message_content= message.notificationContent;
                mainIntent.putExtra("style",context.getString(R.string.push_receive_red_pack_type));
                mainIntent.putExtra("title",message_title);
                mainIntent.putExtra("content",message_content);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(mainIntent);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage message) {

        System.out.println("接收极光推送用户消息");


        if(message==null){
            ToastUtils.show("用户信息核验不一致");
            Log.e("极光标签回调","(jPushMessage)对象为null");
            return;
        }


        if(message.getAlias()==null){
            ToastUtils.show("用户信息核验不一致");
            Log.e("极光标签回调","(jPushMessage.getAlias)为null");
            return;
        }


        // On a match with UserInfo.getUserId() the method returns without any message.
        if(!message.getAlias().equals(UserInfo.getUserId())){
            ToastUtils.show("用户信息核验不一致");
            Log.e("极光标签回调","核验极光用户信息不一致");
            return;
        }
    }
}
