/*
 * Shows turnover and customer figures and a hosted web page. loadMonthTurnover posts the user's
 * credentials, parses the reply into AnalysisDataEntity, draws the data list as a bar chart and
 * hands order and customer lists to NewsCustomersUtils for the customer panel. The load runs once
 * from initViews and again on pull-to-refresh or when the app-wide refresh fires. initViews also
 * opens a page in binding.webView through WebMain, and the lifecycle overrides forward pause,
 * resume and destroy to that page and its JS listener.
 */
package com.selsaria.project.fragment.data;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.just.agentweb.core.AgentWeb;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.activity.FinanceAnalysisActivity;
import com.selsaria.project.activity.webviewutils.OnJsInterfaceListener;
import com.selsaria.project.activity.webviewutils.WebMain;
import com.selsaria.project.activity.webviewutils.WebOpenClassView;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.news.entity.AnalysisDataEntity;
import com.selsaria.project.utils.BarChartUtils;
import com.selsaria.project.utils.NewsCustomersUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.refresh.WebRefresh;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentDataBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

@Page(name = "数据")
public class DataFragment extends BaseFragment<FragmentDataBinding> {

    /**
     * Stays null until initViews loads the page; jsListener is assigned before it, so whenever
     * agentWeb is non-null the lifecycle hooks can call jsListener as well.
     */
    AgentWeb agentWeb = null;
    OnJsInterfaceListener jsListener = null;

    /**
     * 申请获取月营业额数据
     */
    final void loadMonthTurnover() {
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(getString(R.string.web_monthTurnover));
        // The form carries the user id, password and marid taken from UserInfo.
        httpUtils.setFormBody(THttpTool.getFormBodyBuilder()
                .add("userId", UserInfo.getUserId())
                .add("password", UserInfo.getUserPass())
                .add("marid",UserInfo.getMarId())
                .build());
        httpUtils.result(new THttpResult(){
            @Override
            public void success(Call call, Response response, String ret) {
                super.success(call, response, ret);
                try {
                    // Gson returns null for an empty body, which makes the next line throw a
                    // NullPointerException that is caught below and only printed.
                    AnalysisDataEntity analysisData = new Gson().fromJson(ret, AnalysisDataEntity.class);
                    if (analysisData.getData() != null) {
                        binding.refresh.s(true);

                        List<BarEntry> entries = new ArrayList<>();
                        // The bar's x value is its index in the list, e.g. data [120.5, 98.0]
                        // gives bars at x 0 and 1 with heights 120.5 and 98.0.
                        for (int i = 0; i < analysisData.getData().size(); i ++) {
                            entries.add(new BarEntry(i, analysisData.getData().get(i).floatValue()));
                        }

                        BarChartUtils.setEntries(entries);
                        BarDataSet barDataSet = new BarDataSet(entries, "营业额");

                        BarChartUtils.initXAxis(binding.lineChart);
                        BarChartUtils.hideAxes(binding.lineChart);

                        List<IBarDataSet> dataSets = new ArrayList<>();
                        dataSets.add(barDataSet);
                        BarData barData = new BarData(dataSets);
                        barData.setValueTextSize(13f);

                        Description description = new Description();
                        // A single space replaces the chart library's default description text.
                        description.setText(" ");
                        binding.lineChart.setDescription(description);

                        binding.lineChart.setData(barData);
                        binding.lineChart.getAxisLeft().F(false);
                        binding.lineChart.setFitBars(true);

                        // Redraws the chart with the data just set.
                        binding.lineChart.invalidate();

                        // The order count is the size of the order-number list; if that list is
                        // null this throws after the chart is already drawn.
                        binding.newsCustomer.allText.setText("今日订单总数:" + analysisData.getOrderNumber().size() + "笔");
                        // All bars and labels are handed over before refresh is called last.
                        NewsCustomersUtils newsCustomersUtils = new NewsCustomersUtils();
                        newsCustomersUtils.setItems(analysisData.getOrderNumber());
                        newsCustomersUtils.setRecords(analysisData.getNewOldCustomersData());
                        newsCustomersUtils.setNewBar(binding.newsCustomer.newsCustomer);
                        newsCustomersUtils.setNewCountText(binding.newsCustomer.newsText);
                        newsCustomersUtils.setNewPercentText(binding.newsCustomer.newsOriginal);

                        newsCustomersUtils.setReturnBar(binding.newsCustomer.returnCustomer);
                        newsCustomersUtils.setReturnCountText(binding.newsCustomer.returnText);
                        newsCustomersUtils.setReturnPercentText(binding.newsCustomer.returnOriginal);

                        newsCustomersUtils.setOldBar(binding.newsCustomer.oldCustomer);
                        newsCustomersUtils.setOldCountText(binding.newsCustomer.oldText);
                        newsCustomersUtils.setOldPercentText(binding.newsCustomer.OldOriginal);
                        newsCustomersUtils.refresh();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    ToastUtils.showAnalysisError();
                }
            }
        });
        // Called last, after the url, form body and result callback are set.
        httpUtils.build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both onDestroyView and onDestroy run this block, so code behind fireDestroy and the web
        // lifecycle sees a call from each hook that fires.
        if (agentWeb != null) {
            jsListener.fireDestroy();
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (agentWeb != null) {
            jsListener.fireDestroy();
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }

    @Override
    public void onPause() {
        // Pause is forwarded before super.onPause, while onResume forwards after super.onResume.
        if (agentWeb != null) {
            jsListener.firePause();
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (agentWeb != null) {
            jsListener.fireResume();
            agentWeb.getWebLifeCycle().onResume();
        }
    }

    @NonNull
    @Override
    protected FragmentDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDataBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        // Returning null gives this page no title bar.
        return null;
    }

    /**
     * 初始化web
     */
    @Override
    protected void initViews() {
        // 切换详情视图的显示
        binding.newsCustomer.prompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE hides the detail box but keeps its layout space.
                if (binding.newsCustomer.promptBorder.getVisibility() == View.VISIBLE) {
                    binding.newsCustomer.promptBorder.setVisibility(View.INVISIBLE);
                } else {
                    binding.newsCustomer.promptBorder.setVisibility(View.VISIBLE);
                }
            }
        });
        // 点进营业额详情
        binding.lineChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chart opens FinanceAnalysisActivity.
                Intent intent = new Intent(getActivity(), FinanceAnalysisActivity.class);
                startActivity(intent);
            }
        });
        // 刷新时重新加载数据
        MyApp.getRefreshUtils().addWebRefresh(new WebRefresh() {
            @Override
            public void refreshData() {
                super.refreshData();
                // Errors thrown while starting the load are printed and do not stop the refresh.
                try {
                    loadMonthTurnover();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 下拉刷新时重新加载数据
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                binding.refresh.r(3000, false);
                try {
                    loadMonthTurnover();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The first load starts before the web view is set up, so the chart and the page load
        // independently.
        loadMonthTurnover();

        jsListener = new OnJsInterfaceListener(){
            @Override
            public void openClass(String className) {
                super.openClass(className);
                // A null name is ignored, and the page is opened only when WebOpenClassView
                // returns a class.
                if (className != null) {
                    Class c = WebOpenClassView.findFragmentClass(className);
                    if (c != null) {
                        openPage(c);
                    }
                }
            }
        };
        // The listener is created before this, and initJsInterface and setErrorView run after
        // loadUrl on the same WebMain; agentWeb becomes non-null here.
        WebMain webMain = new WebMain(getActivity(), binding.webView);
        agentWeb = webMain.loadUrl("https://report.example:8803/reports/APPData.html");
        webMain.initJsInterface(jsListener);
        webMain.setErrorView(binding.webErr.getRoot());
    }
}
