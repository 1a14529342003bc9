package com.selsaria.project.fragment.data;

import android.view.View;

import com.xuexiang.templateproject.databinding.FragmentDataBinding;

/**
 * 切换详情视图的显示
 */
class DataFragment$2 implements View.OnClickListener {

    DataFragment fragment;

    @Override
    public void onClick(View v) {
        // Any state other than VISIBLE, GONE included, turns into VISIBLE. Hiding uses INVISIBLE,
        // so the detail view keeps its layout space.
        if (((FragmentDataBinding) fragment.binding).newsCustomer.detailView.getVisibility() == View.VISIBLE) {
            ((FragmentDataBinding) fragment.binding).newsCustomer.detailView.setVisibility(View.INVISIBLE);
        } else {
            ((FragmentDataBinding) fragment.binding).newsCustomer.detailView.setVisibility(View.VISIBLE);
        }
    }
}
