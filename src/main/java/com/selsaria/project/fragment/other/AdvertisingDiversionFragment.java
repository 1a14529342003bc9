/*
 * Shows the shop's advertising campaigns as a paged list of inflated row views, under a header of
 * account statistics. initViews sends a shop statistics request through TService, whose JSON
 * getAdvertStatisticSuccess renders into the header, and also asks for the first page of
 * activities. requestActivityList posts the form from buildPageBody, stores the returned shop
 * account and hands the activities to renderActivities, which appends one row per activity and
 * advances pageNum. Load-more and the app-wide refresh callback reuse the same request; the
 * refresh first resets pageNum to 1 so the list is rebuilt rather than extended.
 */
package com.selsaria.project.fragment.other;

import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.TDMResource;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.dao.TService;
import com.selsaria.project.dialog.ActRenewDialog;
import com.selsaria.project.dialog.QRShareDialog;
import com.selsaria.project.fragment.other.entity.AdverDiverEntity;
import com.selsaria.project.fragment.other.entity.AdvertStatisticData;
import com.selsaria.project.fragment.other.entity.ShopAccountEntity;
import com.selsaria.project.fragment.other.entity.ShopActivityEntity;
import com.selsaria.project.utils.DoubleUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.WebViewUtils;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.okhttp.annotate.HttpSuccess;
import com.selsaria.project.utils.refresh.RefreshUtils;
import com.selsaria.project.utils.refresh.WebRefresh;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.utils.view.ViewActivity;
import com.xuexiang.templateproject.databinding.FragmentAdvertisingDiversionBinding;
import com.xuexiang.xpage.annotation.Page;

import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

@Page(name = "广告活动列表")
public class AdvertisingDiversionFragment extends BaseFragment<FragmentAdvertisingDiversionBinding> {

    // 店铺广告账户信息
    private ShopAccountEntity shopAccount;

    /**
     * 1-based number of the next page to request. renderActivities increments it after a page
     * arrives and onRefresh resets it, so after the first page it is 2 and load-more asks for page
     * 2.
     */
    private int pageNum = 1;
    /**
     * Registered with the shared RefreshUtils in initViews and removed again in onDestroy.
     */
    private WebRefresh webRefresh;

    /**
     * Reads pageNum at the moment it is called, so a refresh must reset pageNum before building
     * the body.
     */
    private RequestBody buildPageBody() {
        return THttpTool.getFormBodyBuilder()
                .add("phone", UserInfo.getUserId())
                .add("page", "" + pageNum)
                .build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void renderActivities(List<ShopActivityEntity> entityList) {
        // Any exception while rendering is only printed, and the rows after the failing activity
        // on that page are not added.
        try{

            // 第一页加载
            if (pageNum == 1) {
                // Only page 1 clears the container, so a refresh replaces the list while later
                // pages are appended below it.
                binding.divisionLayout.removeAllViews();
            }
            // Advanced before any row is built and even for an empty list, so the next load-more
            // asks for the following page whatever this page held.
            pageNum++;

            for (ShopActivityEntity activity : entityList) {

                View item = View.inflate(getContext(), R.layout.item_advertising_diversion, null);

                TextView it_ad_name = item.findViewById(R.id.it_ad_name);
                TextView it_ad_surplus = item.findViewById(R.id.it_ad_surplus);
                TextView it_ad_put = item.findViewById(R.id.it_ad_put);
                TextView it_ad_cancel = item.findViewById(R.id.it_ad_cancel);
                TextView it_ad_awac = item.findViewById(R.id.it_ad_awac);
                Button it_ad_renew = item.findViewById(R.id.it_ad_renew);
                Button it_ad_share = item.findViewById(R.id.it_ad_share);

                // Share and renew are hidden when the activity is switched off or in state 2. The
                // check below then shows renew again for state 0, so a pending activity keeps
                // renew even when switched off.
                if (activity.getSwitch() == 0 || activity.getState() == 2) {
                    it_ad_share.setVisibility(View.GONE);
                    it_ad_renew.setVisibility(View.GONE);
                }
                if (activity.getState() == 0) {
                    it_ad_renew.setVisibility(View.VISIBLE);
                }
                ViewActivity.applyTouchFeedback(it_ad_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stays null for any type other than 1, 2 or 3, and that null is what the
                        // dialog receives.
                        String info = null;

                        // Type 1 is a fixed deduction, 2 a gift with quantity, 3 a discount; with
                        // conditions 100 and deduction 10, type 1 builds "消费满100元可抵10元".
                        switch (activity.getType()) {
                            case 1:
                                info = "消费满"+activity.getConditions()+"元可抵"+activity.getDeduction()+"元";
                                break;
                            case 2:
                                info = "消费满"+activity.getConditions()+"元赠送"+activity.getArticleIntroduction()+activity.getQuantity();
                                break;
                            case 3:
                                info = "消费满"+activity.getConditions()+"元可打"+activity.getDiscount()+"折";
                                break;
                        }
                        QRShareDialog dialog = new QRShareDialog(getContext());
                        dialog.setInfo(info);
                        dialog.setShopName(UserInfo.getUserArrShop());
                        // The QR image URL is the configured share address with the shop ID and
                        // activity ID appended as query parameters.
                        dialog.setImageUrl(getString(R.string.web_QRcodeShare)
                                + "?shopId="+activity.getShop_id()+"&Activity_id="+activity.getID());
                        dialog.setActivity(getActivity());
                        dialog.show();
                    }
                });
                ViewActivity.applyTouchFeedback(it_ad_renew).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Without an account from a successful list response there is no
                            // balance or recharge total to fill the dialog, so only a toast is
                            // shown.
                            if (shopAccount == null) {
                                ToastUtils.show("获取数据错误!");
                                return;
                            }
                            ActRenewDialog actRenewDialog = new ActRenewDialog(getContext());
                            actRenewDialog.setPeoCount(activity.getRemainingAmount());
                            actRenewDialog.setExpPeo(activity.getWriteAmount());
                            actRenewDialog.setAllAmount(activity.getDistributionAmount());
                            actRenewDialog.setName(activity.getActivityName());
                            // The per-head rate is the shop's total recharge over remaining plus
                            // unconsumed count; the unit price below divides the distribution
                            // amount by that same count.
                            actRenewDialog.setPeoRate(shopAccount.getTotalRecharge()/
                                    (activity.getRemainingAmount()+activity.getNoConsumption()));
                            actRenewDialog.setUnitPrice(activity.getDistributionAmount()/
                                    (activity.getRemainingAmount()+activity.getNoConsumption()));
                            actRenewDialog.setActivityId(activity.getID());
                            actRenewDialog.setActivity(getActivity());
                            actRenewDialog.setUserMoney(shopAccount.getBalance());
                            actRenewDialog.show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                // State 1 shows on or off by the switch, and only "on" gets the success colour.
                // State 0 reads pending review and any other state reads rejected, both in the
                // error colour.
                if (activity.getState() == 1) {
                    if (activity.getSwitch() == 1) {
                        it_ad_awac.setText("开启中");
                        it_ad_awac.setTextColor(getResources().getColor(R.color.toast_success_color));
                    }else{
                        it_ad_awac.setText("已关闭");
                    }
                } else {
                    if (activity.getState() == 0) {
                        it_ad_awac.setText("待审核");
                    }else{
                        it_ad_awac.setText("平台驳回");
                    }
                    it_ad_awac.setTextColor(getResources().getColor(R.color.toast_error_color));
                }
                // 活动名称
                it_ad_name.setText(activity.getActivityName());
                it_ad_surplus.setText("领劵人数: " +activity.getTotalReceiveCoupons()+ "人");
                it_ad_put.setText("曝光人数: "+activity.getTotalExposure()+"人");
                // 计算单价
                int price =activity.getDistributionAmount()/Math.max(1, activity.getNoConsumption()+activity.getRemainingAmount());
                // price, computed just above, is an integer quotient with the divisor clamped to
                // at least 1. With distribution 1000, unconsumed 20 and remaining 30, price is
                // 1000/50 = 20 and this shows 30*20 = 600; with distribution 1000 and a count of
                // 30, price truncates to 33.
                it_ad_cancel.setText("剩余金额: "+activity.getRemainingAmount()*price+"元");
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity ID goes to the details page through TDMResource, so it has
                        // to be stored before openPage runs.
                        MyApp.getRefreshUtils().reset();
                        TDMResource.setExtra(activity.getID());
                        openPage(AdDetailsFragment.class);
                    }
                });

                // Added after every existing row, so successive pages build up one long list.
                binding.divisionLayout.addView(item);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shared by the first load, load-more and refresh; the page requested depends entirely on the
     * form body passed in.
     */
    private void requestActivityList(RequestBody formBody, String resUrl) {
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(resUrl);
        httpUtils.setFormBody(formBody);
        httpUtils.isWebErr(true);
        httpUtils.result(new THttpResult() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void success(Call call, Response response, String s) {
                super.success(call, response, s);
                try {
                    AdverDiverEntity adverDiverEntity = JSON.parseObject(s, AdverDiverEntity.class);
                    // "888" is the only success code here; a null code throws, which the catch
                    // below turns into the analysis-error toast.
                    if (adverDiverEntity.getCode().equals("888")) {
                        Log.e("数据", adverDiverEntity.toString());
                        // Stored before rendering so the renew buttons built for this page already
                        // see the new account.
                        shopAccount = adverDiverEntity.getShopAccount();
                        binding.refresh.p(true);
                        binding.refresh.s(true);

                        renderActivities(adverDiverEntity.getData());
                    } else {
                        // On any other code a notice dialog is shown, and both the rows and
                        // pageNum are left unchanged.
                        new TDialogUtils(getActivity(),"请求数据异常");
                        binding.refresh.p(false);
                        binding.refresh.s(false);
                    }
                } catch (Exception e) {
                    // pageNum has not advanced at this point if parsing failed, so the next load
                    // asks for the same page again.
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });
        httpUtils.build();
    }

    /**
     * Fills the header only when the parsed data is non-null and its code is 1. Money values are
     * shown with two decimals through DoubleUtils and head counts as plain numbers; on any other
     * result the header keeps its previous text.
     */
    @HttpSuccess(resUrl = 2131886589)
    public void getAdvertStatisticSuccess(Response response, String s) {
        try {

            AdvertStatisticData data = JSON.parseObject(s,AdvertStatisticData.class);
            if (data != null){
                if (data.getCode() == 1){
                    // 当前金额
                    binding.diversionDetails.nowRechargeAmount.setText(DoubleUtils.formatTwoDecimals(data.getNowmoney()));
                    // 投入金额
                    binding.diversionDetails.accumulatedWithdrawalAmount.setText(DoubleUtils.formatTwoDecimals(data.getTotalRecharge()));
                    // 派发金额
                    binding.diversionDetails.activityAmount.setText(DoubleUtils.formatTwoDecimals(data.getDistributionAmount()));
                    // 余额
                    binding.diversionDetails.advertRemainingAmount.setText(DoubleUtils.formatTwoDecimals(data.getBalance()));
                    // 派发人数
                    binding.diversionDetails.totalActiveExposures.setText(data.getDistribute()+"");
                    // 未消费人数
                    binding.diversionDetails.totalActiveVerification.setText(data.getNoconsumption()+"");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showAnalysisError();
        }
    }

    @NonNull
    @Override
    protected FragmentAdvertisingDiversionBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAdvertisingDiversionBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 当前界面退出，清除刷新回调
        MyApp.getRefreshUtils().setWebRefresh(null);
    }

    @Override
    protected void initViews() {

        // The statistics request is keyed by shop ID, while the activity list is keyed by the
        // user's phone.
        FormBody formBody = THttpTool.getFormBodyBuilder()
                .add("shopid",UserInfo.getShopId()+"")
                .build();
        TService.request(getString(R.string.web_AppShopdate), formBody,this);

        //跳转充值界面
        ViewActivity.applyTouchFeedback(binding.rechargeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewUtils.openWebView(getActivity(),getString(R.string.html_advertisingRecharge));
            }
        });
        //跳转提现界面
        ViewActivity.applyTouchFeedback(binding.withdrawalButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewUtils.openWebView(getActivity(),getString(R.string.html_advertisingWithdrawal));
            }
        });
        //跳转账户明细界面
        ViewActivity.applyTouchFeedback(binding.actTransfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(ActAccountFragment.class);
            }
        });
        //跳转开始活动界面
        ViewActivity.applyTouchFeedback(binding.startButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPage(StartDiversionFragment.class);
            }
        });

        // 载入一页数据
        requestActivityList(buildPageBody(), getString(R.string.web_getShopActivityList));

        binding.refresh.d(false);
        // Loads whatever page pageNum currently names, which the last successful render has
        // already advanced.
        binding.refresh.J(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestActivityList(buildPageBody(), getString(R.string.web_getShopActivityList));
            }
        });

        webRefresh = new WebRefresh() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // Reset before buildPageBody runs, so page 1 is requested and renderActivities
                // clears the old rows.
                pageNum = 1;
                requestActivityList(buildPageBody(), getString(R.string.web_getShopActivityList));
            }
        };
        // 注册全局刷新回调
        RefreshUtils refreshUtils = MyApp.getRefreshUtils();
        // Replaces whatever callback the shared RefreshUtils held, so only the most recently
        // initialised fragment receives refreshes.
        refreshUtils.setWebRefresh(webRefresh);
        MyApp.setRefreshUtils(refreshUtils);
    }

}
