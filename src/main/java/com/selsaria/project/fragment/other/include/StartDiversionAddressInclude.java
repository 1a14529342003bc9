/*
 * Fills three address text views from an area entity and lets the user change them: tapping any of
 * the three opens an area picker, and its three chosen values are written back into the same views
 * in order.
 */
package com.selsaria.project.fragment.other.include;

import android.view.View;
import android.widget.TextView;

import com.selsaria.project.dialog.BankAreaSelectDialog;
import com.selsaria.project.dialog.listen.BankAreaSelectResult;
import com.selsaria.project.fragment.other.StartDiversionFragment;
import com.selsaria.project.fragment.other.entity.ProfilePageDataEntity;

public class StartDiversionAddressInclude {

    private StartDiversionFragment fragment;
    private TextView[] addressViews;


    public StartDiversionAddressInclude(StartDiversionFragment fragment){
        this.fragment = fragment;
    }

    /**
     * 地址选择
     */
    public void bindAddress(TextView[] addressViews, ProfilePageDataEntity entity){
        // A null entity leaves the views untouched and without click listeners.
        if (entity==null) return;
        // The array must hold at least three views; a shorter one throws after the earlier views
        // have already been set, and the exception is only printed.
        try {
            this.addressViews = addressViews;
            addressViews[0].setText(entity.getAdd_p());
            addressViews[1].setText(entity.getAdd_c());
            addressViews[2].setText(entity.getAdd_a());
            addressViews[0].setOnClickListener(new OnClick());
            addressViews[1].setOnClickListener(new OnClick());
            addressViews[2].setOnClickListener(new OnClick());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * One listener type serves all three views, so tapping any one of them replaces all three
     * texts.
     */
    class OnClick implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            // A new picker is built on each tap from the fragment's activity, so the fragment must
            // be attached when the tap happens.
            BankAreaSelectDialog selectDialog = new BankAreaSelectDialog(fragment.getActivity());
            selectDialog.show();
            selectDialog.setStopLevel(2);
            selectDialog.setResultListener(new BankAreaSelectResult(){
                @Override
                public void onAreaSelected(String txt_0, String txt_1, String txt_2) {
                    super.onAreaSelected(txt_0, txt_1, txt_2);
                    addressViews[0].setText(txt_0);
                    addressViews[1].setText(txt_1);
                    addressViews[2].setText(txt_2);
                }
            });
        }
    }

}
