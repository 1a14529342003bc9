package com.selsaria.project.fragment.data;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xuexiang.templateproject.databinding.FragmentDataBinding;

/**
 * 下拉刷新时重新加载数据
 */
class DataFragment$5 implements OnRefreshListener {

    DataFragment fragment;

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        ((FragmentDataBinding) fragment.binding).refresh.r(3000, false);
        try {
            // Exceptions while starting the request are only printed, so a failed pull-to-refresh
            // cannot crash the listener. Reply handling happens later in the callback.
            fragment.loadMonthTurnover();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
