/*
 * Loads the user's parent-id records page by page and appends one row per record to the fragment's
 * list container. loadParentIds shows a loading dialog and posts the stored user values with the
 * current page number. A reply with code "888" is handed to showParentIds and advances page.
 * initViews loads the first page at once and then registers a load-more listener that calls
 * loadParentIds again, so page is the only state carried between requests.
 */
package com.selsaria.project.fragment.news.parentid;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.news.entity.ParentId;
import com.selsaria.project.utils.LoadingUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentParentidBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

@Page(name = "粉丝")
public class ParentIdFragment extends BaseFragment<FragmentParentidBinding> {

    /**
     * Next page to request, starting at 1; it grows only after a reply with code "888", so a
     * failed or rejected request asks for the same page next time.
     */
    private int page = 1;

    /**
     * Rows are added to parentidListview without clearing it, so each new page lands below the
     * earlier ones.
     */
    private void showParentIds(ParentId parentId) {

        try {
            for (int i = 0; i < parentId.getData().size(); i++) {
                View view = View.inflate(MyApp.getAppContext(), R.layout.item_parenid, null);
                RadiusImageView headImage = view.findViewById(R.id.parentid_headImage);
                TextView textView = view.findViewById(R.id.parentid_name);
                TextView textContent = view.findViewById(R.id.parentid_content);
                String weixin_name = parentId.getData().get(i).getWeixin_name();
                if (weixin_name != null && !weixin_name.equals("")) {
                    textView.setText(weixin_name);
                } else {
                    textView.setText("" + parentId.getData().get(i).getId());
                }
                // Glide is given the application context, so the avatar load is tied to the
                // application rather than to this fragment.
                Glide.with(MyApp.getAppContext()).load(parentId.getData().get(i).getWeixin_headimgurl()).into(headImage);
                textContent.setText("这个用户很懒 还没设置介绍~");
                binding.parentidListview.addView(view);
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception exception) {
            ToastUtils.showAnalysisError();
        }
    }

    /**
     * Each call opens its own loading dialog; both the fail and success callbacks dismiss it.
     */
    private void loadParentIds(){
        LoadingUtils loading = new LoadingUtils();
        loading.showLoading(getActivity(), "加载中...");
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(MyApp.getAppContext().getString(R.string.web_getParentIdPage));
        // The form sends UserInfo.getUserId as strName, getUserPass as strPass, getTdmId as userId
        // and the page number, all as strings.
        httpUtils.setFormBody(THttpTool.getFormBodyBuilder()
                .add("strName", UserInfo.getUserId())
                .add("strPass", UserInfo.getUserPass())
                .add("userId", "" + UserInfo.getTdmId())
                .add("page", ""+page)
                .build());
        httpUtils.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                binding.refreshOrder.p(false);
                ToastUtils.showFetchError();
                loading.dismissLoading();
            }

            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void success(Call call, Response response, String result) {
                super.success(call, response, result);
                try {
                    // Dismissed before parsing, so the dialog closes even when the reply cannot be
                    // read. A null code or null data ends in the NullPointerException branch, which
                    // finishes the load-more and shows the parse error.
                    loading.dismissLoading();
                    ParentId parentId = new Gson().fromJson(result, ParentId.class);
                    // A code other than "888" adds no rows and keeps page, but still reaches the
                    // p(true) call below.
                    if (parentId.getCode().equals("888")) {
                        showParentIds(parentId);
                        page++;
                    }
                    binding.refreshOrder.p(true);
                } catch (NullPointerException e) {
                    binding.refreshOrder.p(false);
                    ToastUtils.showAnalysisError();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                    binding.refreshOrder.p(false);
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
    protected FragmentParentidBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentParentidBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // The first page is requested before the listener is set; each load-more event then
        // requests whatever page the field holds.
        loadParentIds();
        binding.refreshOrder.d(false);
        binding.refreshOrder.J(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadParentIds();
            }
        });
    }
}
