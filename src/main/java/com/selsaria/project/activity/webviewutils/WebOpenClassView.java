/*
 * Maps a fixed set of display labels, as passed in from web content, to the fragment class that
 * shows each screen, or to null when the label is unknown.
 */
package com.selsaria.project.activity.webviewutils;

import com.selsaria.project.fragment.news.commission.CommissionFragment;
import com.selsaria.project.fragment.news.parentid.ParentIdFragment;
import com.selsaria.project.fragment.other.AboutFragment;
import com.selsaria.project.fragment.other.AdvertisingDiversionFragment;
import com.selsaria.project.fragment.other.BusinessDiscountFragment;
import com.selsaria.project.fragment.other.ChangUserFragment;
import com.selsaria.project.fragment.other.ConfigurationRecordFragment;
import com.selsaria.project.fragment.other.GiveRedFragment;
import com.selsaria.project.fragment.other.OfflineTransferFragment;
import com.selsaria.project.fragment.other.PutProduceFragment;
import com.selsaria.project.fragment.profile.settings.ChangeLandingPassFragment;

public class WebOpenClassView {

    /**
     * Compares name by exact string equality against eleven labels in order and returns the first
     * match, each with its own fragment class. A null name throws NullPointerException at the
     * first equals call.
     */
    public static Class findFragmentClass(String name) {
        if (name.equals("配置记录")) {
            return ConfigurationRecordFragment.class;
        } else if (name.equals("切换账号")) {
            return ChangUserFragment.class;
        } else if (name.equals("更改登录密码")) {
            return ChangeLandingPassFragment.class;
        } else if (name.equals("关于")) {
            return AboutFragment.class;
        } else if (name.equals("商品录入")) {
            return PutProduceFragment.class;
        } else if (name.equals("广告活动列表")) {
            return AdvertisingDiversionFragment.class;
        } else if (name.equals("我的红包")) {
            return GiveRedFragment.class;
        } else if (name.equals("佣金")) {
            return CommissionFragment.class;
        } else if (name.equals("粉丝")) {
            return ParentIdFragment.class;
        } else if (name.equals("商家活动配置")) {
            return BusinessDiscountFragment.class;
        } else if (name.equals("广告充值")) {
            return OfflineTransferFragment.class;
        }
        // Reached for any label not listed above, including near matches with extra spaces, so
        // callers must check for null before using the result.
        return null;
    }


}
