package com.selsaria.project.fragment.notice.NoticeUtils;

import android.util.Log;
import android.view.View;

import com.selsaria.project.MyApp;

/* 消息通知数量
 */
public class NoticeMsgCount {
    private static String TAG = "NoticeMsgCount";

    public NoticeMsgCount(){

    }

    /* 增加数量
     * @return void
     */
    public static void addCount(int msgNumber){
        Log.e(TAG, getCount() + " add " + msgNumber + " item message");
        int number = getCount() + msgNumber;

        Log.e(TAG,"number of messages " + number);

        if(MyApp.getTextView()!=null) {
            if (MyApp.getTextView().getVisibility() == View.INVISIBLE) {
                if(number>0){
                    MyApp.getTextView().setVisibility(View.VISIBLE);
                }
            }
            if (MyApp.getTextView() != null) {
                if (number > 99) {
                    MyApp.getTextView().setText("99");
                } else {
                    MyApp.getTextView().setText("" + number);
                }
            }
        }
    }

    /**
     * Missing or non-numeric badge text reads as 0.
     */
    private static int getCount(){
        int number = 0;
        try {
            if(MyApp.getTextView()!= null) {
                number = Integer.parseInt(MyApp.getTextView().getText().toString());
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return number;
    }

    /* 减量
     * @return void
     */
    public static void reduceCount(int number){
        Log.e(TAG, getCount() + " reduce " + number + " item message");
        int n = getCount() - number;

        Log.e(TAG,"number of messages " + n);
        if(MyApp.getTextView()!= null) {
            if (n <= 0) {
                MyApp.getTextView().setVisibility(View.INVISIBLE);
                n = 0;
            }

            if (MyApp.getTextView() != null) {
                if (n > 99) {
                    MyApp.getTextView().setText("99");
                } else {
                    MyApp.getTextView().setText("" + n);
                }
            }
        }

    }


}
