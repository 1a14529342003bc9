package com.selsaria.project.widget;

import android.content.Context;

import com.selsaria.project.core.http.callback.NoTipCallBack;
import com.selsaria.project.core.http.entity.TipInfo;

import java.util.List;

class GuideTipsDialog$1 extends NoTipCallBack<List<TipInfo>> {
    Context context;

    @Override
    public void e(List<TipInfo> tipList) throws Throwable {
        if (tipList != null && tipList.size() > 0) {
            new GuideTipsDialog(context, tipList).show();
        }
    }
}
