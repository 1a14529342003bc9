package com.selsaria.project.fragment.data;

import android.content.Intent;
import android.view.View;

import com.selsaria.project.activity.FinanceAnalysisActivity;

/**
 * 点进营业额详情
 */
class DataFragment$3 implements View.OnClickListener {

    DataFragment fragment;

    @Override
    public void onClick(View v) {
            // fragment must be set and attached before a click, because it supplies the activity
            // that starts FinanceAnalysisActivity.
            Intent intent = new Intent(fragment.getActivity(), FinanceAnalysisActivity.class);
            fragment.startActivity(intent);
    }
}
