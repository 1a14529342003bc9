/*
 * Shows a paged list of records for the current user and appends one inflated row per record as
 * the user loads more. initViews requests the first page and registers loadRecords as the
 * load-more handler. loadRecords posts the user id and pageIndex with a tdmshop header. On code
 * "888" it calls fillRecords and advances pageIndex. fillRecords turns each record into a row
 * appended to recordLayout, so earlier pages stay on screen.
 */
package com.selsaria.project.fragment.other;

import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.TDMResource;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.other.entity.ConfigurationRecordData;
import com.selsaria.project.fragment.other.entity.ConfigurationRecordEntity;
import com.selsaria.project.utils.LoadingUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentConfigurationRecordBinding;
import com.xuexiang.xpage.annotation.Page;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

/**
 * 配置记录
 */
@Page(name = "配置记录")
public class ConfigurationRecordFragment extends BaseFragment<FragmentConfigurationRecordBinding> {
    @Override
    @NonNull
    protected FragmentConfigurationRecordBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentConfigurationRecordBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // Requests page 1 directly; later pages come only from the load-more listener.
        loadRecords();
        binding.refresh.d(false);
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadRecords();
            }
        });
    }

    /**
     * Next page to request, starting at 1. It advances only after a "888" response, so a failed
     * load or another code makes the next load-more request the same page again.
     */
    private int pageIndex = 1;

    private void loadRecords() {
        // Each call makes its own LoadingUtils, and both callbacks dismiss the instance created by
        // that call.
        LoadingUtils loadingUtils = new LoadingUtils();
        loadingUtils.showLoading(getActivity(), "加载中...");
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(MyApp.getAppContext().getString(R.string.web_getCommissionRecord));
        // The phone field is filled from UserInfo.getUserId(), and page is sent as a decimal
        // string, for example "2" on the second successful load.
        FormBody body = THttpTool.getFormBodyBuilder().
                add("phone", UserInfo.getUserId()).
                add("page", pageIndex + "").
                build();
        httpUtils.addHeader("tdmshop", TDMResource.getText());
        httpUtils.setFormBody(body);
        httpUtils.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                loadingUtils.dismissLoading();
                binding.refresh.p(false);
                ToastUtils.showFetchError();
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.O)
            public void success(@NonNull Call call, @NonNull Response response, @NonNull String result) {
                super.success(call, response, result);
                try {
                    // Dismissed first, so the loading view closes even when parsing then fails.
                    loadingUtils.dismissLoading();
                    ConfigurationRecordEntity entity = new Gson().fromJson(result, ConfigurationRecordEntity.class);
                    binding.refresh.p(true);
                    // Other codes leave both pageIndex and the rows unchanged and show no message.
                    if (entity.getCode().equals("888")) {
                        fillRecords(entity);
                        Log.e("配置记录", entity.toString());
                        pageIndex++;
                    }
                } catch (NullPointerException e) {

                } catch (Exception e) {
                    e.printStackTrace();

                    ToastUtils.showAnalysisError();
                }


            }
        });
        httpUtils.build();
    }

    private void fillRecords(ConfigurationRecordEntity entity) {

        // Read once per fill and used to turn each record's integer type into a label.
        HashMap<Integer, String> typeNames = TDMResource.getOrderTypeNames();

        List<ConfigurationRecordData> data = entity.getData();
        for (int i = 0; i < data.size(); i++) {
            View inflate = View.inflate(MyApp.getAppContext(), R.layout.item_configuration_record, null);

            TextView scene = inflate.findViewById(R.id.scene);
            TextView commission = inflate.findViewById(R.id.commission);
            TextView supplyRed = inflate.findViewById(R.id.supplyRed);
            TextView radio = inflate.findViewById(R.id.radio);
            TextView time = inflate.findViewById(R.id.time);
            // A type missing from the map makes get return null, which concatenates as the text
            // "null" after the label.
            scene.setText("消费场景: " + typeNames.get(data.get(i).getType()));
            commission.setText("促销比率%: " + data.get(i).getCommission());
            // The boolean picks between two fixed labels instead of printing the value.
            if (data.get(i).isSupplyRed()) {
                supplyRed.setText("红包抵扣状态: 开启");
            } else {
                supplyRed.setText("红包抵扣状态: 关闭");
            }
            radio.setText("抵扣比率%: " + data.get(i).getReturnRadio());
            time.setText(data.get(i).getCreatetime());

            // Rows are appended and never cleared, so each successful page extends the list below
            // the previous one.
            binding.recordLayout.addView(inflate);
        }
    }
}
