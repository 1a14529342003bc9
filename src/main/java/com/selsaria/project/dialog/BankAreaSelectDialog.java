/*
 * Wraps a HandlerDialog with the bottom-dialog style, and forwards the stop level and result
 * listener to it before showing.
 */
package com.selsaria.project.dialog;

import android.app.Activity;

import com.selsaria.project.R;
import com.selsaria.project.dialog.listen.BankAreaSelectResult;

public class BankAreaSelectDialog {
    private HandlerDialog dialog;

    public BankAreaSelectDialog(Activity activity) {
        dialog = new HandlerDialog(activity, R.style.BottomDialogStyle);
    }

    /**
     * 1 stops after the province, 2 after the city. Any other value, including the default 3, goes
     * on to the area.
     */
    public void setStopLevel(int level){
        if(dialog != null){
            dialog.stopLevel = level;
        }
    }

    public void setResultListener(BankAreaSelectResult listen){
        if(dialog != null){
            dialog.listener = listen;
        }
    }

    public void show(){
        if(dialog != null){
            dialog.show();
        }
    }

}
