/*
 * Shows a paged list of commission records. initViews wires pull-to-refresh, which resets page to
 * 1, and load-more to loadCommissions, then loads the first page. loadCommissions posts the stored
 * user's credentials and the current page as a form and parses the reply with Gson. On code "888"
 * it clears the list for page 1 or appends otherwise, adds rows through addCommissionViews, and
 * advances page. page is the shared state: only a successful reply increments it, so a failed
 * load-more retries the same page.
 */
package com.selsaria.project.fragment.news.commission;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.news.entity.CommissionEntity;
import com.selsaria.project.utils.LoadingUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentCommissonBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

@Page(name = "佣金")
public class CommissionFragment extends BaseFragment<FragmentCommissonBinding> {
    /**
     * The next page to request. It starts at 1, refresh resets it to 1, and a successful reply
     * increments it, so after two successful loads it is 3.
     */
    int page = 1;

    @NonNull
    @Override
    protected FragmentCommissonBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCommissonBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the call so that the reply takes the page == 1 branch and clears
                // the old rows.
                page = 1;
                loadCommissions();
            }
        });
        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No reset here: this requests whichever page the last successful reply left in
                // page.
                loadCommissions();
            }
        });
        loadCommissions();
    }

    private void loadCommissions() {
        // A new loading dialog is created for each request and dismissed in both the fail and the
        // success callback.
        LoadingUtils loading = new LoadingUtils();
        loading.showLoading(getActivity(), "加载中...");
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(MyApp.getAppContext().getString(R.string.web_getCommiOrder));
        // All values are sent as strings: phone comes from getUserId, userId from getTdmId, and
        // page is the current counter.
        httpUtils.setFormBody(THttpTool.getFormBodyBuilder()
                .add("phone", UserInfo.getUserId())
                .add("userId", UserInfo.getTdmId() + "")
                .add("password", UserInfo.getUserPass())
                .add("page", page + "")
                .build());
        httpUtils.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                loading.dismissLoading();
                // Both finish calls run because this handler cannot tell whether a refresh or a
                // load-more started the request.
                binding.refresh.finishRefresh(0, false);
                binding.refresh.finishLoadMore(false);
                ToastUtils.showFetchError();
            }

            @Override
            public void success(Call call, Response response, String result) {
                super.success(call, response, result);
                try {
                    loading.dismissLoading();
                    Log.e("佣金", result);
                    CommissionEntity commissionEntity = new Gson().fromJson(result, CommissionEntity.class);
                    // "888" is the only code treated as success. Any other code shows the reply's
                    // msg and leaves page unchanged, so the next load-more asks for the same page
                    // again.
                    if (commissionEntity.getCode().equals("888")) {
                        // 第一页时清空旧数据，否则追加
                        if (page == 1) {
                            binding.refresh.finishRefresh(0, true);
                            // The old rows are cleared only on page 1; later pages are appended
                            // below the existing rows.
                            binding.commiLayout.removeAllViews();
                        } else {
                            binding.refresh.finishLoadMore(true);
                        }
                        addCommissionViews(commissionEntity);
                        // Incremented after the rows are added, so a page-1 reply moves page to 2.
                        page++;
                    } else {
                        binding.refresh.finishRefresh(0, false);
                        binding.refresh.finishLoadMore(false);
                        ToastUtils.show(commissionEntity.getMsg());
                    }
                } catch (NullPointerException e) {
                } catch (Exception e) {
                    // Any other failure, such as malformed JSON from Gson, prints the stack trace
                    // and shows the analysis-error toast.
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });
        httpUtils.build();
    }

    /**
     * Inflates one item_commisson row per entry in getData and appends it to commiLayout. An empty
     * list adds nothing.
     */
    private void addCommissionViews(CommissionEntity commissionEntity) {
        for (int i = 0; i < commissionEntity.getData().size(); i++) {
            View layout = View.inflate(MyApp.getAppContext(), R.layout.item_commisson, null);
            RadiusImageView userImage = layout.findViewById(R.id.image);
            TextView name = layout.findViewById(R.id.name);
            TextView order = layout.findViewById(R.id.order);
            TextView money = layout.findViewById(R.id.money);
            TextView date = layout.findViewById(R.id.date);
            TextView mark = layout.findViewById(R.id.remakes);
            // Uses the application context, so the image load is not tied to this fragment's
            // lifecycle.
            Glide.with(MyApp.getAppContext()).load(commissionEntity.getData().get(i).getWeixin_headimgurl()).into(userImage);
            name.setText("用户名称:" + commissionEntity.getData().get(i).getWeixin_name());
            order.setText("订单编号:" + commissionEntity.getData().get(i).getBatchcode());
            // Type 0 gets a plus sign and any other type a minus. String.format uses the default
            // locale with four decimals, so 12.5 shows as "+12.5000".
            if (commissionEntity.getData().get(i).getType() == 0) {
                money.setText("+" + String.format("%.4f", commissionEntity.getData().get(i).getMoney()));
            } else {
                money.setText("-" + String.format("%.4f", commissionEntity.getData().get(i).getMoney()));
            }
            date.setText(commissionEntity.getData().get(i).getCreatetime());
            mark.setText(commissionEntity.getData().get(i).getRemark());
            binding.commiLayout.addView(layout);
        }

    }
}
