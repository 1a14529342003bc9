/*
 * Shows score records for a date range in two lists, sent and received, under two tabs of which
 * only one is visible at a time. initViews binds both tabs and reads the date range and starting
 * tab from TDMResource.getScore. It then shows the matching tab and calls loadRecords. loadRecords
 * posts the user id with the start and end dates. A reply with code "888" adds sent rows to
 * putScoreLayout with a minus sign and received rows to getScoreLayout with a plus sign. Rows are
 * inflated from item_score_records and added straight to the layouts, with no adapter.
 */
package com.selsaria.project.fragment.news.scorerecords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.TDMResource;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.news.entity.ScoreEntity;
import com.selsaria.project.fragment.news.entity.ScoreRecordsDataEntity2;
import com.selsaria.project.fragment.news.entity.ScoreRecordsEntity;
import com.selsaria.project.utils.DoubleUtils;
import com.selsaria.project.utils.LoadingUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentScoreRecordsBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

@Page(name = "红包记录")
public class ScoreRecordsFragment extends BaseFragment<FragmentScoreRecordsBinding> {

    /**
     * Positions within the arrays built as {tab, textTab, layoutTab} by the bind methods:
     * textIndex picks the second entry and layoutIndex the third.
     */
    private int firstIndex = 0, textIndex = 1, layoutIndex = 2;

    /**
     * sendTabViews holds the send-side views and receiveTabViews the receive-side views. Each
     * click handler hides the other group, so both groups must be bound before a tab can be
     * clicked; init binds both first.
     */
    private View[] sendTabViews, receiveTabViews;
    /**
     * Holds the date range and starting tab; loadRecords reads its dates, so initViews assigns it
     * before calling loadRecords.
     */
    ScoreEntity dateRange;

    /**
     * Stores the receive views; a click on the receive tab shows textTab and layoutTab and hides
     * the send group's entries at textIndex and layoutIndex.
     */
    private void bindReceiveTab(final TextView tab, final TextView textTab, final LinearLayout layoutTab) {
        receiveTabViews = new View[]{tab, textTab, layoutTab};
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(textTab, layoutTab, (TextView) sendTabViews[textIndex], (LinearLayout) sendTabViews[layoutIndex]);
            }
        });
    }

    /**
     * Hidden views are made INVISIBLE rather than GONE, so they still take up their space in the
     * layout.
     */
    private void switchTab(TextView tab, LinearLayout layout, TextView otherTab, LinearLayout otherLayout) {
        tab.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        otherTab.setVisibility(View.INVISIBLE);
        otherLayout.setVisibility(View.INVISIBLE);
    }

    private void bindSendTab(final TextView tab, final TextView textTab, final LinearLayout layoutTab) {
        sendTabViews = new View[]{tab, textTab, layoutTab};
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(textTab, layoutTab, (TextView) receiveTabViews[textIndex], (LinearLayout) receiveTabViews[layoutIndex]);
            }
        });
    }

    /**
     * 添加收取的红包
     *
     * @param data
     */
    private void addAcceptRecords(List<ScoreRecordsDataEntity2> data) {
        // Walks the list from last to first: for data [A, B, C] the rows are added as C, B, A, so
        // the last entry ends up at the top.
        for (int i = data.size() - 1; i >= 0; i--) {
            View view = View.inflate(MyApp.getAppContext(), R.layout.item_score_records, null);
            TextView name = view.findViewById(R.id.name);
            TextView order = view.findViewById(R.id.order);
            TextView money = view.findViewById(R.id.money);
            TextView date = view.findViewById(R.id.date);
            RadiusImageView image = view.findViewById(R.id.image);

            // Only null is checked, so an empty weixin_name is shown as is; a null one shows
            // user_id instead.
            if (data.get(i).getWeixin_name() != null) {
                name.setText("用户名称:" + data.get(i).getWeixin_name());
            } else {
                name.setText("用户名称:" + data.get(i).getUser_id());
            }
            order.setText("订单编号:" + data.get(i).getBatchcode());
            Glide.with(MyApp.getAppContext()).load(data.get(i).getWeixin_headimgurl()).into(image);
            // Received amounts get "+" and sent amounts in addSendRecords get "-", each after
            // DoubleUtils.formatTwoDecimals.
            money.setText("+" + DoubleUtils.formatTwoDecimals(data.get(i).getReturn_score()));
            date.setText(data.get(i).getCreatetime());
            binding.getScoreLayout.addView(view);
        }
    }

    /**
     * 添加发送的红包
     *
     * @param data
     */
    private void addSendRecords(List<ScoreRecordsDataEntity2> data) {
        // Builds rows the same way as addAcceptRecords, in the same reversed order, but puts them
        // into putScoreLayout.
        for (int i = data.size() - 1; i >= 0; i--) {
            View view = View.inflate(MyApp.getAppContext(), R.layout.item_score_records, null);
            TextView name = view.findViewById(R.id.name);
            TextView order = view.findViewById(R.id.order);
            TextView money = view.findViewById(R.id.money);
            TextView date = view.findViewById(R.id.date);
            RadiusImageView image = view.findViewById(R.id.image);

            if (data.get(i).getWeixin_name() != null) {
                name.setText("用户名称:" + data.get(i).getWeixin_name());
            } else {
                name.setText("用户名称:" + data.get(i).getUser_id());
            }
            order.setText("订单编号:" + data.get(i).getBatchcode());
            Glide.with(MyApp.getAppContext()).load(data.get(i).getWeixin_headimgurl()).into(image);
            money.setText("-" + DoubleUtils.formatTwoDecimals(data.get(i).getReturn_score()));
            date.setText(data.get(i).getCreatetime());
            binding.putScoreLayout.addView(view);
        }
    }

    /**
     * 加载红包记录
     */
    private void loadRecords() {
        LoadingUtils loading = new LoadingUtils();
        loading.showLoading(getActivity(), "加载中...");
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(getString(R.string.web_getScoreRecords));
        httpUtils.setFormBody(THttpTool.getFormBodyBuilder()
                .add("phone", UserInfo.getUserId())
                .add("startDate", dateRange.getStartDate())
                .add("endDate", dateRange.getEndDate())
                .build());
        httpUtils.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                loading.dismissLoading();
                ToastUtils.showFetchError();
            }

            @Override
            public void success(Call call, Response response, String result) {
                super.success(call, response, result);
                try {
                    // Dismissed before parsing so the dialog closes on any reply. Sent rows are
                    // added before received rows, so a null received list leaves the sent rows in
                    // place and its NullPointerException is dropped with no toast. Other
                    // exceptions show the parse error.
                    loading.dismissLoading();
                    ScoreRecordsEntity scoreRecords = new Gson().fromJson(result, ScoreRecordsEntity.class);
                    if (scoreRecords.getCode().equals("888")) {
                        addSendRecords(scoreRecords.getSendRedScore());
                        addAcceptRecords(scoreRecords.getAcceptScore());
                    }
                } catch (NullPointerException e) {

                } catch (Exception e) {
                    ToastUtils.showAnalysisError();
                }
            }
        });
        httpUtils.build();
    }

    /**
     * 绑定界面使用的Binding
     *
     * @param inflater  inflater
     * @param container container
     * @return 界面对应的Binding
     */
    @NonNull
    @Override
    protected FragmentScoreRecordsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentScoreRecordsBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        bindSendTab(binding.putScore, binding.putScoreBottom, binding.putScoreLayout);
        bindReceiveTab(binding.getScore, binding.getScoreBottom, binding.getScoreLayout);
        dateRange = TDMResource.getScore();
        // Type 1 opens on the send tab; any other value opens on the receive tab.
        if (dateRange.getType() == 1) {
            switchTab(binding.putScoreBottom, binding.putScoreLayout, binding.getScoreBottom, binding.getScoreLayout);
        } else {
            switchTab(binding.getScoreBottom, binding.getScoreLayout, binding.putScoreBottom, binding.putScoreLayout);
        }
        // Records are requested once per initViews; this screen has no refresh or paging.
        loadRecords();
    }
}
