/*
 * Order page that fetches the shop's orders over HTTP and shows them as rows in a plain container.
 * initViews sets up pull-to-refresh and also loads once straight away. Each load posts the stored
 * user id and password as a form. On reply it ends the refresh, then fills the list, shows the
 * server's message or shows a parse error.
 */
package com.selsaria.project.fragment.businessOrder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.businessOrder.adapter.BusinessOrderBaseAdapter;
import com.selsaria.project.fragment.businessOrder.entity.BusinessOrderEntity;
import com.selsaria.project.fragment.businessOrder.entity.ShopOrderEntity;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentBusinessOrderBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 订单列表
 */
@Page(name = "订单")
public class BusinessOrderFragment extends BaseFragment<FragmentBusinessOrderBinding> {

    @NonNull
    @Override
    protected FragmentBusinessOrderBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root itself.
        return FragmentBusinessOrderBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        // Returning null makes BaseFragment use the binding root directly, so this page has no
        // title bar.
        return null;
    }

    @Override
    protected void initViews() {
        binding.refreshOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadOrders();
            }
        });
        // Loads once when the page opens; later loads come only from pulling to refresh.
        loadOrders();
    }

    /**
     * 请求订单列表
     */
    private void loadOrders() {
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(getString(R.string.web_getShopOrder));
        // The stored user id is sent as the phone field and the stored password as password, in
        // one form body.
        httpUtils.setFormBody(THttpTool.getFormBodyBuilder()
                .add("phone", UserInfo.getUserId())
                .add("password", UserInfo.getUserPass())
                .build());
        httpUtils.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                // finishRefresh(0, false) ends the refresh at once and marks it failed; the
                // success path passes true.
                binding.refreshOrder.finishRefresh(0, false);
                ToastUtils.showFetchError();
            }

            @Override
            public void success(Call call, Response response, String result) {
                super.success(call, response, result);
                // The refresh ends before parsing, so a parse error still stops the refresh
                // indicator.
                binding.refreshOrder.finishRefresh(0, true);
                try {
                    BusinessOrderEntity order = new Gson().fromJson(result, BusinessOrderEntity.class);
                    // Only code 888 leads to showOrders; any other code shows msg. A null code
                    // throws inside the try and ends up as a parse error.
                    if (order.getCode().equals("888")) {
                        showOrders(order.getOrderData());
                    } else {
                        ToastUtils.show(order.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });
        httpUtils.build();
    }

    /**
     * 用适配器生成每一行, 替换原有列表
     */
    private void showOrders(List<ShopOrderEntity> orders) {
        // Clears the old rows first so a refresh replaces the list instead of adding to it.
        binding.lv.removeAllViews();
        BusinessOrderBaseAdapter adapter = new BusinessOrderBaseAdapter(getContext(), orders);
        // Builds every row at once through getView with no view reuse, one child per order; an
        // empty list leaves the container empty.
        for (int i = 0; i < adapter.getCount(); i++) {
            binding.lv.addView(adapter.getView(i, null, binding.lv));
        }
    }
}
