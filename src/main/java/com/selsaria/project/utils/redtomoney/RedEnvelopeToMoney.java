/*
 * Sends a red-envelope withdrawal request and reports the outcome. withdrawal builds a form with
 * the user id and amount, adds a ShopToken header derived from the shop id, user id and today's
 * date, and registers a callback before build(). On success the JSON is parsed into GiveRedEntity,
 * and the optional listener gets true when the code is "888", otherwise false, with the server
 * message either way. Network failures and parse errors only show a toast.
 */
package com.selsaria.project.utils.redtomoney;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.fragment.other.entity.GiveRedEntity;
import com.selsaria.project.utils.DateUtils;
import com.selsaria.project.utils.MD5Utils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.save.SaveUserInfo;
import com.selsaria.project.utils.save.entity.SaveLoginData;
import com.selsaria.project.utils.user.UserInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * 提现接口
 */
public class RedEnvelopeToMoney {
    RedEnvelopeToMoneyListener redEnvelopeToMoneyListener;

    /**
     * Scans the saved login entries for the current user id, so the last matching entry wins. It
     * returns 0 when nothing matches or when reading the saved info throws.
     */
    private int getUserShopId() {
        int shopId = 0;
        try {
            for (SaveLoginData s: SaveUserInfo.getSavedInfo().getLoginData())
                if (s.getUserLink().equals(UserInfo.getUserId()))shopId = s.getUserShopId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shopId;
    }

    private String getShopToken(){
        // The int shop id is concatenated with the user id string and the compact date. For
        // example, shop id 12 and user "u7" hash "12u7" followed by the date, and the uppercase
        // MD5 is then lowercased.
        String md5 = MD5Utils.md5Upper(getUserShopId() + UserInfo.getUserId() + DateUtils.getTodayCompact());
        return md5.toLowerCase();
    }

    public void setRedEnvelopeToMoneyListener(RedEnvelopeToMoneyListener redEnvelopeToMoneyListener) {
        this.redEnvelopeToMoneyListener = redEnvelopeToMoneyListener;
    }

    public void withdrawal(double money) throws Exception {
        THttpUtils httpUtils = new THttpUtils();
        String url = MyApp.getAppContext().getString(R.string.web_ShopRedPackToMoneyApply);
        httpUtils.setUrl(url);

        FormBody.Builder builder = THttpTool.getFormBodyBuilder()
                .add("UserId", UserInfo.getUserId())
                .add("RedPack", money + "");
        FormBody body = builder.build();
        httpUtils.addHeader("ShopToken", getShopToken());
        httpUtils.isToken(false);
        httpUtils.isDomainName(false);
        httpUtils.setFormBody(body);
        httpUtils.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                ToastUtils.show("网络异常,红包提现失败!");
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void success(Call call, Response response, String jsonStr) {
                super.success(call, response, jsonStr);
                try {
                    GiveRedEntity giveRedEntity = JSON.parseObject(jsonStr,GiveRedEntity.class);
                    // With no listener set, a parsed response is dropped silently. A null code or
                    // unparsable JSON throws into the catch below and shows the data-error toast.
                    if (redEnvelopeToMoneyListener != null){
                        if (giveRedEntity.getCode().equals("888"))redEnvelopeToMoneyListener.result(true,giveRedEntity.getMsg());
                        else redEnvelopeToMoneyListener.result(false, giveRedEntity.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.show("红包提现数据异常!");
                }
            }
        });
        httpUtils.build();
    }
}
