package com.selsaria.project.utils.keyutils;

import android.view.View;
import android.widget.TextView;

import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

/**
 * 密码键盘工具
 */
public class PassKeyUtils {
    private List<TextView> passwordViews;
    PercentRelativeLayout parent;
    private String maskText;
    PercentRelativeLayout keyboardView;
    //已输入密码
    String inputPassword;

    //密码遮掩
    final void fillMask(List<TextView> resultViews){
        // Masks only the first view not yet showing maskText, one per call; if all are masked
        // nothing changes.
        int len = resultViews.size();
        for(int i=0;i<len;i++){
            if(!resultViews.get(i).getText().toString().equals(maskText)){
                resultViews.get(i).setText(maskText);
                break;
            }
        }
    }

    //重置
    public void reset(String key){
        // Clears every password view and hides the keyboard view.
        for (int i = 0; i < passwordViews.size(); i++) {
            passwordViews.get(i).setText("");
        }
        keyboardView.setVisibility(View.GONE);
    }



}
