package com.selsaria.project.fragment.data;

import com.selsaria.project.utils.refresh.WebRefresh;

/**
 * 刷新时重新加载数据
 */
class DataFragment$4 extends WebRefresh {

    DataFragment fragment;

    @Override
    public void refreshData() {
        // The base refresh runs first, then the turnover request is sent again.
        super.refreshData();

        try {
            // Only errors while sending the request land here; reply errors are handled inside the
            // callback.
            fragment.loadMonthTurnover();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
