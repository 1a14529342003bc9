/*
 * Shows the shops linked to one activity as a paged list that grows by one page per request.
 * initViews reads the activity id from TDMResource.getExtra(), registers a load-more listener and
 * fires the first request. Each request posts the activity id and currentPage. A reply with code
 * "888" advances currentPage and appends one inflated row per shop to sasLayout. If the activity
 * id cannot be read, AdvertisingDiversionFragment is opened instead of loading the list.
 */
package com.selsaria.project.fragment.other;

import android.os.Build;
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
import com.selsaria.project.fragment.other.entity.PutShopEntity;
import com.selsaria.project.fragment.other.entity.ShopActStoreData;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.xuexiang.templateproject.databinding.FragmentShopActStoreBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发放商家列表
 */
@Page(name = "发放商家列表")
public class ShopActStoreFragment extends BaseFragment<FragmentShopActStoreBinding> {
    /**
     * Next page to request, starting at 1 and shared by every load call. It is incremented only
     * after a reply with code "888", so the next load after a failed or rejected reply asks for
     * the same page again.
     */
    private int currentPage = 1;

    /** 加载发放商户列表 */
    private void loadPutShopList(int activityId){
        // Each call builds its own request object, so currentPage is the only state carried
        // between loads; with currentPage at 3 the body holds the activity id and page=3.
        THttpUtils tHttp = new THttpUtils();
        tHttp.setUrl(MyApp.getAppContext().getString(R.string.web_getPutShopList));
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
                    binding.sasRefresh.p(true);
                    // Malformed JSON throws an exception other than NullPointerException, which
                    // the second catch reports with the same toast after printing the stack trace.
                    ShopActStoreData actStoreData = JSON.parseObject(result, ShopActStoreData.class);
                    // A null code throws a NullPointerException, which the catch below shows as
                    // the analysis-error toast. Any code other than "888" leaves the page number
                    // and the list unchanged.
                    if (actStoreData.getCode().equals("888")){
                        // Advanced before rendering, so if a row then fails to render, the next
                        // load still moves on to the following page; page 1 succeeding sets
                        // currentPage to 2.
                        currentPage++;
                        List<PutShopEntity> putShops = actStoreData.getData();
                        renderPutShops(putShops);
                    }
                } catch (NullPointerException npe){
                    //空指针异常提示解析错误
                    ToastUtils.showAnalysisError();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });
        tHttp.build();
    }

    /** 渲染发放商家列表 */
    private void renderPutShops(List<PutShopEntity> putShops) throws Exception {
        // A "888" reply with no data list adds nothing, although currentPage has already moved on.
        if (putShops == null){
            return;
        }
        for (PutShopEntity putShop : putShops){
            // Each shop gets a freshly inflated row with no parent, and it is attached only by the
            // addView call below, after its views are filled.
            View shopView = View.inflate(getActivity(), R.layout.item_shop_act_store, null);
            RadiusImageView headImage = shopView.findViewById(R.id.item_sas_image);
            TextView userName = shopView.findViewById(R.id.item_sas_name);
            TextView userArea = shopView.findViewById(R.id.item_sas_area);
            TextView consumptionNumber = shopView.findViewById(R.id.item_sas_number);
            Glide.with(MyApp.getAppContext()).load(putShop.getWeixin_headimgurl()).into(headImage);
            userName.setText(putShop.getShop_name());
            // The three address parts are joined with no separator, so the parts "A", "B" and "C"
            // show as "ABC".
            userArea.setText(putShop.getAdd_p()+""+putShop.getAdd_c()+""+putShop.getAdd_a());
            // Appending "" turns the value into a String so the CharSequence overload of setText
            // is used; an int passed directly would be taken as a string resource id.
            consumptionNumber.setText(putShop.getNumber()+"");
            // Rows go after the existing ones and nothing clears sasLayout, so each loaded page
            // extends the list.
            binding.sasLayout.addView(shopView);
        }
    }

    @NonNull
    @Override
    protected FragmentShopActStoreBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentShopActStoreBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        try {
            //获取活动ID
            int activityId = (int) TDMResource.getExtra();
            binding.sasRefresh.d(false);
            //装载加载更多监听
            binding.sasRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The listener captures the activityId read once in initViews, so every later
                    // page is requested for the same activity.
                    loadPutShopList(activityId);
                }
            });
            //加载发放商家列表
            loadPutShopList(activityId);
        } catch (Exception e){
            e.printStackTrace();
            // Reached when the extra cannot become an int: unboxing null throws
            // NullPointerException, and a non-Integer value throws ClassCastException.
            openNewPage(AdvertisingDiversionFragment.class);
        }
    }
}
