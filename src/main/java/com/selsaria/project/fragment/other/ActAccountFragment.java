/*
 * Shows the shop's account balance and a paged list of account transactions fetched from the
 * server. loadRecords posts the user id and current page number, and success carries an
 * HttpSuccess annotation with the same URL resource as the request. A reply with code 1 refreshes
 * both totals, appends one row per nonzero transaction and advances page, so the next load-more
 * asks for the following page.
 */
package com.selsaria.project.fragment.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.dao.TService;
import com.selsaria.project.fragment.other.entity.ActAccountEntity;
import com.selsaria.project.fragment.other.entity.ShopRechargeEntity;
import com.selsaria.project.utils.DoubleUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.annotate.HttpSuccess;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentActAccountBinding;
import com.xuexiang.xpage.annotation.Page;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Response;

@Page(name = "活动交易明细")
public class ActAccountFragment extends BaseFragment<FragmentActAccountBinding> {

    /**
     * The next page to request; it only advances after a reply with code 1, so a failed load is
     * requested again on the next load-more.
     */
    private int page = 1;

    @Override
    @NonNull
    protected FragmentActAccountBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentActAccountBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initViews() {
        binding.refresh.d(false);
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadRecords();
            }
        });

        // Loads the first page right after the load-more listener is attached.
        this.loadRecords();
    }

    private HashMap<Integer,String> modeNames;

    /**
     * Builds the mode-to-label map on first use; codes outside 1 to 10 return null.
     */
    private String getModeName(int mode) {
        if (modeNames == null) {
            modeNames = new HashMap<>();
            modeNames.put(1,"微信充值");
            modeNames.put(2,"支付宝充值");
            modeNames.put(3,"后台充值");
            modeNames.put(4,"微信提现");
            modeNames.put(5,"支付宝提现");
            modeNames.put(6,"银行卡提现");
            modeNames.put(7,"发起活动扣除");
            modeNames.put(8,"中止活动退回剩余");
            modeNames.put(9,"提现申请驳回");
            modeNames.put(10,"招商广告扣除");
        }
        return modeNames.get(mode);
    }

    private void loadRecords() {
        FormBody body = THttpTool.getFormBodyBuilder()
                .add("phone", UserInfo.getUserId())
                .add("page", page + "")
                .build();

        // The fragment is passed as the target, and success carries the matching HttpSuccess
        // resource id.
        TService.isRealmNameRequest(this.getString(R.string.web_getShopRechargeList), body, this);
    }

    @HttpSuccess(resUrl = R.string.web_getShopRechargeList)
    public void success(Response response, String res) {
        try {
            ActAccountEntity entity = JSON.parseObject(res, ActAccountEntity.class);
            if (entity.getCode() == 1) {
                ///有数据
                page++;
                // The totals are overwritten by every page, so they show the figures from the
                // latest reply.
                binding.account.setText(DoubleUtils.formatTwoDecimals(entity.getShopAccount().getBalance()));
                binding.actMount.setText(DoubleUtils.formatTwoDecimals(entity.getShopAccount().getFanmoney()));
                for (ShopRechargeEntity rechargeEntity : entity.getShopRecharge()) {
                    // Entries with mode 0 or a zero amount get no row, so a page can add fewer
                    // rows than the reply holds.
                    if (rechargeEntity.getMode() != 0 && rechargeEntity.getNowMoney() != 0){
                        View inflate = View.inflate(getContext(), R.layout.item_act_account, null);
                        TextView iaa_change = inflate.findViewById(R.id.iaa_change);
                        TextView iaa_info = inflate.findViewById(R.id.iaa_info);
                        TextView iaa_service = inflate.findViewById(R.id.iaa_service);
                        TextView iaa_time = inflate.findViewById(R.id.iaa_time);
                        TextView iaa_state = inflate.findViewById(R.id.iaa_state);

                        iaa_info.setText(getModeName(rechargeEntity.getMode()));
                        // Positive amounts get an explicit plus sign and the success color;
                        // negative ones are shown as formatted, in the default color.
                        if (rechargeEntity.getNowMoney() > 0) {
                            iaa_change.setTextColor(getResources().getColor(R.color.toast_success_color));
                            iaa_change.setText("+" + DoubleUtils.formatTwoDecimals(rechargeEntity.getNowMoney()));
                        } else {
                            iaa_change.setText(DoubleUtils.formatTwoDecimals(rechargeEntity.getNowMoney()));
                        }
                        // States other than 0, 1 and 2 leave the state text and color as set in
                        // the layout.
                        switch (rechargeEntity.getState()) {
                            case 0:
                                iaa_state.setText("交易未处理");
                                break;
                            case 1:
                                iaa_state.setText("交易成功");
                                iaa_state.setTextColor(getResources().getColor(R.color.toast_success_color));
                                break;
                            case 2:
                                iaa_state.setText("交易失败");
                                iaa_state.setTextColor(getResources().getColor(R.color.toast_error_color));
                                break;
                        }
                        // The fee check reads the text the switch just set, so a failed trade
                        // hides its fee: state 2 with fee 1.5 shows no fee line, while state 1
                        // with fee 1.5 shows it.
                        if (!iaa_state.getText().toString().equals("交易失败") && rechargeEntity.getServiceMoney() != 0) {
                            iaa_service.setText("手续费 " + DoubleUtils.formatTwoDecimals(rechargeEntity.getServiceMoney()));
                        } else {
                            iaa_service.setVisibility(View.GONE);
                        }
                        binding.detail.addView(inflate);
                        // Every ".0" in the time is removed, so a value such as 12:30:45.0 shows
                        // as 12:30:45.
                        iaa_time.setText(rechargeEntity.getCreationTime().replace(".0", ""));
                    }
                }
                binding.refresh.p(true);
            } else {
                binding.refresh.p(false);
            }
        } catch (Exception e) {
            // Any parse or view error, including a missing code or list, shows the analysis-error
            // toast and ends the load.
            ToastUtils.showAnalysisError();
            e.printStackTrace();
            binding.refresh.p(false);
        }
    }
}
