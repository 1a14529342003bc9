/*
 * Shows the home page: a rotating banner plus turnover, red-packet, balance and parentId figures
 * for a chosen date range. initViews builds the banner, wires the click listeners and the
 * pull-to-refresh, then selects today's range. Every range button and every pull goes through
 * loadFinanceData, which posts the login credentials with startDate and endDate and, on success
 * code 1, hands the parsed FinanceData to showFinanceData. startDate and endDate are shared state:
 * showRange sets them before loading, and the red-packet clicks copy them into TDMResource so the
 * records page gets the same span.
 */
package com.selsaria.project.fragment.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selsaria.project.R;
import com.selsaria.project.TDMResource;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.news.commission.CommissionFragment;
import com.selsaria.project.fragment.news.entity.FinanceData;
import com.selsaria.project.fragment.news.entity.ScoreEntity;
import com.selsaria.project.fragment.news.include.NewsRotationInclude;
import com.selsaria.project.fragment.news.parentid.ParentIdFragment;
import com.selsaria.project.fragment.news.scorerecords.ScoreRecordsFragment;
import com.selsaria.project.fragment.other.GiveRedFragment;
import com.selsaria.project.fragment.other.entity.PublicData;
import com.selsaria.project.utils.DateUtils;
import com.selsaria.project.utils.DoubleUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.WebViewUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentNewsBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页: 轮播、按今日/本周/本月统计的营业额和红包、余额、粉丝
 */
@Page(name = "首页")
public class NewsFragment extends BaseFragment<FragmentNewsBinding> implements View.OnClickListener {

    //轮播
    NewsRotationInclude rotationInclude;
    //统计的开始和结束时间
    String startDate, endDate;

    @NonNull
    @Override
    protected FragmentNewsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentNewsBinding.inflate(inflater, container, false);
    }

    @Override
    protected TitleBar initTitle() {
        // null is returned instead of a TitleBar, so this page supplies no title bar of its own.
        return null;
    }

    @Override
    protected void initViews() {
        // The banner is loaded once here; the refresh listener below reloads it again only while
        // its loaded flag is still false.
        rotationInclude = new NewsRotationInclude(getActivity(), binding.banner);
        rotationInclude.reload();
        // The branch-shop marker is shown only when UserInfo reports a parent for the current
        // user.
        binding.isBranchShop.setVisibility(UserInfo.hasParent() ? View.VISIBLE : View.GONE);
        // All click targets, range buttons included, go to onClick, which dispatches on the view
        // id.
        binding.date.toDay.setOnClickListener(this);
        binding.date.theWeek.setOnClickListener(this);
        binding.date.theMonth.setOnClickListener(this);
        binding.newsTurnover.getRedLayout.setOnClickListener(this);
        binding.newsTurnover.putRedLayout.setOnClickListener(this);
        binding.newsTurnover.promptText.setOnClickListener(this);
        binding.newsOrders.balanceLayout.setOnClickListener(this);
        binding.newsOrders.redPackLayout.setOnClickListener(this);
        binding.newsOrders.parentIdSizeLayout.setOnClickListener(this);
        binding.advBusiness.setOnClickListener(this);
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull retries the banner only if it has not loaded, but always reloads the
                // figures. endDate is not moved forward here, so a pull re-queries the span that
                // showRange last set.
                if (!rotationInclude.loaded) {
                    rotationInclude.reload();
                }
                loadFinanceData();
            }
        });
        // Today is the initial range; this call also does the first data load and sets startDate
        // and endDate before any click can read them.
        showRange(DateUtils.getToday(), DateUtils.getTodaySlash());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.toDay) {
            showRange(DateUtils.getToday(), DateUtils.getTodaySlash());
        } else if (id == R.id.theWeek) {
            // Week and month query from their range start but show a label built as start + " - "
            // + today, both in slash form; today alone shows a single date.
            showRange(DateUtils.getWeekStart(), DateUtils.getWeekStartSlash() + " - " + DateUtils.getTodaySlash());
        } else if (id == R.id.theMonth) {
            showRange(DateUtils.getMonthStart(), DateUtils.getMonthStartSlash() + " - " + DateUtils.getTodaySlash());
        } else if (id == R.id.getRed) {
            // 收到的红包
            TDMResource.setScore(new ScoreEntity(startDate, endDate, 0));
            // The TDMResource value set just above is all that travels to ScoreRecordsFragment
            // here; it carries the current range, so the records cover the same span as the
            // figures on screen.
            openPage(ScoreRecordsFragment.class);
        } else if (id == R.id.putRed) {
            // 发放的红包
            TDMResource.setScore(new ScoreEntity(startDate, endDate, 1));
            openPage(ScoreRecordsFragment.class);
        } else if (id == R.id.prompt) {
            // Toggles the prompt text: VISIBLE becomes GONE, and any other state (GONE or
            // INVISIBLE) becomes VISIBLE.
            boolean visible = binding.newsTurnover.promptBorderText.getVisibility() == View.VISIBLE;
            binding.newsTurnover.promptBorderText.setVisibility(visible ? View.GONE : View.VISIBLE);
        } else if (id == R.id.balanceLayout) {
            openPage(CommissionFragment.class);
        } else if (id == R.id.redPackLayout) {
            openPage(GiveRedFragment.class);
        } else if (id == R.id.parentIdSizeLayout) {
            openPage(ParentIdFragment.class);
        } else if (id == R.id.advBusiness) {
            // The advertiser page address comes from a string resource and opens in a WebView
            // through WebViewUtils.
            WebViewUtils.openWebView(getActivity(), getString(R.string.html_advUserAdv));
        }
    }

    /**
     * 统计从 start 到现在, label 为显示的日期范围
     */
    private void showRange(String start, String label) {
        startDate = start;
        // endDate is the current date-time at the moment of the call, so every range runs from its
        // start until now.
        endDate = DateUtils.getNowDateTime();
        binding.date.date.setText(label);
        // The load must follow the two assignments because loadFinanceData reads startDate and
        // endDate when it builds the form.
        loadFinanceData();
    }

    /**
     * 请求营业额统计
     */
    private void loadFinanceData() {
        // A new THttpUtils is made per request; URL, form body and callback are set first and
        // build() is called last.
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(getString(R.string.web_getFinanceData));
        // The phone and password from UserInfo go with every request as form fields, next to the
        // stored range.
        httpUtils.setFormBody(THttpTool.getFormBodyBuilder()
                .add("phone", UserInfo.getUserId())
                .add("password", UserInfo.getUserPass())
                .add("startDate", startDate)
                .add("endDate", endDate)
                .build());
        httpUtils.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                // finishRefresh(0, false) ends the pull animation at once, marked as failed; it is
                // also called after button loads, when no pull is in progress.
                binding.refresh.finishRefresh(0, false);
                ToastUtils.showFetchError();
            }

            @Override
            public void success(Call call, Response response, String result) {
                super.success(call, response, result);
                // The pull is marked successful as soon as any response arrives, before the body
                // is checked, so an error code or a parse failure still ends it as success.
                binding.refresh.finishRefresh(0, true);
                try {
                    // Parsing runs in two steps: PublicData reads code, msg and an untyped data,
                    // then getData turns data into FinanceData.
                    PublicData pd = JSON.parseObject(result, PublicData.class);
                    // Only code 1 counts as success; any other code shows the server's msg as a
                    // toast.
                    if (pd.getCode() == 1) {
                        showFinanceData(pd.getData(FinanceData.class));
                    } else {
                        ToastUtils.show(pd.getMsg());
                    }
                } catch (Exception e) {
                    // Malformed JSON, a null result or an exception inside showFinanceData all
                    // land here and show the parse-error toast.
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });
        httpUtils.build();
    }

    /**
     * priceAll, balance and parentId are shown as delivered, while redPack, score, redEnvelope and
     * both fees go through DoubleUtils.formatTwoDecimals; the fee lines get a fixed text label in
     * front.
     */
    private void showFinanceData(FinanceData data) {
        binding.newsTurnover.priceAllText.setText(data.getPriceAll());
        binding.newsTurnover.rateShopMoneyText.setText("平台服务费 " + DoubleUtils.formatTwoDecimals(data.getRateShopMoney()));
        binding.newsTurnover.rateBankMoneyText.setText("银行手续费 " + DoubleUtils.formatTwoDecimals(data.getRateBankMoney()));
        binding.newsTurnover.redPackText.setText(DoubleUtils.formatTwoDecimals(data.getRedPack()));
        binding.newsTurnover.scoreText.setText(DoubleUtils.formatTwoDecimals(data.getScore()));
        binding.newsOrders.balanceText.setText(data.getBalance());
        binding.newsOrders.redPackText.setText(DoubleUtils.formatTwoDecimals(data.getRedEnvelope()));
        binding.newsOrders.parentIdSizeText.setText(data.getParentId());
    }
}
