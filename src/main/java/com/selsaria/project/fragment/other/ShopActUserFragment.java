/*
 * Shows, for one activity, a paged list of users with their head image, name, shop name and a
 * consumption state. initViews reads the activity id, registers a load-more listener and loads the
 * first page. Each reply with code "888" advances currentPage and appends one row per user to
 * sauLayout. The raw reply is logged before parsing. A NullPointerException while handling it is
 * dropped without any message, while other failures show the analysis-error toast.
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

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.TDMResource;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.other.entity.ActUserEntity;
import com.selsaria.project.fragment.other.entity.ShopActUserData;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.xuexiang.templateproject.databinding.FragmentShopActUserBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发放用户列表
 */
@Page(name = "发放用户列表")
public class ShopActUserFragment extends BaseFragment<FragmentShopActUserBinding> {
    /**
     * Next page to request, starting at 1 and raised only after a "888" reply, so a rejected or
     * failed reply leaves the following load on the same page.
     */
    private int currentPage = 1;

    /** 加载发放用户列表 */
    private void loadActivityUserList(int activityId){
        // A fresh request per call, so currentPage is the only state shared between loads; after
        // two successful loads the third sends page=3.
        THttpUtils tHttp = new THttpUtils();
        tHttp.setUrl(MyApp.getAppContext().getString(R.string.web_getActivityUserList));
        tHttp.setFormBody(THttpTool.getFormBodyBuilder()
                .add("activityId", activityId+"")
                .add("page", currentPage+"")
                .build());
        tHttp.setLoading(getActivity());
        tHttp.isWebErr(true);

        tHttp.result(new THttpResult() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void success(Call call, Response response, String result) {
                super.success(call, response, result);
                try {
                    // The whole response body is logged at error level under a fixed tag before
                    // any parsing, so it appears even when parsing then fails.
                    Log.e("发放用户列表", result);
                    binding.sauRefresh.p(true);
                    ShopActUserData actUserData = JSON.parseObject(result, ShopActUserData.class);
                    // A null code throws NullPointerException, which the catch below ignores
                    // without a toast; any code other than "888" leaves the page and the list
                    // unchanged.
                    if (actUserData.getCode().equals("888")){
                        // Advanced before rendering, so a row that fails to render does not make
                        // the next load repeat this page.
                        currentPage++;
                        List<ActUserEntity> actUsers = actUserData.getData();
                        renderActUsers(actUsers);
                    }
                } catch (NullPointerException npe){
                    //空指针异常直接忽略
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });
        tHttp.build();
    }

    /** 渲染发放用户列表 */
    private void renderActUsers(List<ActUserEntity> actUsers) throws Exception {
        // A "888" reply with no data list adds no rows, although currentPage has already advanced.
        if (actUsers == null){
            return;
        }
        for (ActUserEntity actUser : actUsers){
            // Each user gets its own newly inflated row, attached only after its views are filled.
            View shopView = View.inflate(getActivity(), R.layout.item_shop_act_user, null);
            RadiusImageView headImage = shopView.findViewById(R.id.item_sau_image);
            TextView userName = shopView.findViewById(R.id.item_sau_name);
            TextView shopName = shopView.findViewById(R.id.item_sau_shname);
            TextView userState = shopView.findViewById(R.id.item_sau_state);
            Glide.with(MyApp.getAppContext()).load(actUser.getWeixin_headimgurl()).into(headImage);
            userName.setText(actUser.getName());
            shopName.setText(actUser.getShop_name());
            // 0 shows 已过期, 1 shows 待消费 and 2 shows 已消费, each with its own colour; any other value
            // leaves the state view's text and colour as the layout defines them.
            switch (actUser.getConsumption()){
                case 0:
                    userState.setText("已过期");
                    userState.setTextColor(getResources().getColor(R.color.a1));
                    break;
                case 1:
                    userState.setText("待消费");
                    userState.setTextColor(getResources().getColor(R.color.toast_success_color));
                    break;
                case 2:
                    userState.setText("已消费");
                    userState.setTextColor(getResources().getColor(R.color.toast_error_color));
                    break;
            }
            // Rows are only appended and sauLayout is never cleared, so earlier pages stay above
            // later ones.
            binding.sauLayout.addView(shopView);
        }
    }

    @NonNull
    @Override
    protected FragmentShopActUserBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentShopActUserBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        try {
            //获取活动ID
            int activityId = (int) TDMResource.getExtra();
            binding.sauRefresh.d(false);
            //装载加载更多监听
            binding.sauRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Uses the activityId captured in initViews, so every further page belongs to
                    // the same activity.
                    loadActivityUserList(activityId);
                }
            });
            //加载发放用户列表
            loadActivityUserList(activityId);
        } catch (Exception e){
            e.printStackTrace();
            // Reached when the extra is null or not an Integer, through the unboxing or the cast;
            // the user list is then not loaded at all.
            openNewPage(AdvertisingDiversionFragment.class);
        }
    }
}
