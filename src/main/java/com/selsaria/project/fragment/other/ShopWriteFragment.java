/*
 * Shows the records of one activity as a single list loaded once, with no paging. initViews turns
 * the activity id from TDMResource.getExtra() into text, and loadShopWriteList posts it as
 * ActivityId. The reply is parsed into PublicData, its data is read as ShopWriteEntity items, and
 * one row per record is appended to shopWriteList. Each row shows the user id, batch code, amount,
 * status, creation time, WeChat name and head image.
 */
package com.selsaria.project.fragment.other;

import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.TDMResource;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.other.entity.PublicData;
import com.selsaria.project.fragment.other.entity.ShopWriteEntity;
import com.selsaria.project.utils.DoubleUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.xuexiang.templateproject.databinding.FragmentShopwriteDetailsBinding;
import com.xuexiang.xpage.annotation.Page;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

@Page(name = "活动核销详情")
public class ShopWriteFragment extends BaseFragment<FragmentShopwriteDetailsBinding> {


    /**
     * A null list adds nothing; otherwise each record gets one row, placed after any rows already
     * in shopWriteList.
     */
    private void renderWriteRecords(List<ShopWriteEntity> writeEntityList) {
        if (writeEntityList == null) {
            return;
        }
        for (ShopWriteEntity writeEntity : writeEntityList) {
            View writeLayoutView = View.inflate(getContext(), R.layout.item_shopwrite, null);
            TextView userId = writeLayoutView.findViewById(R.id.shopWriteUserId);// shopWriteUserId
            TextView orderId = writeLayoutView.findViewById(R.id.shopWriteOrderId);//shopWriteOrderId
            TextView money = writeLayoutView.findViewById(R.id.shopWriteMoney);//金额
            TextView status = writeLayoutView.findViewById(R.id.shopWriteStatus);//状态
            TextView createDate = writeLayoutView.findViewById(R.id.createDate);
            TextView wxName = writeLayoutView.findViewById(R.id.wxName);
            ImageView imageView = writeLayoutView.findViewById(R.id.wxHeadImage);

            // Appending "" turns the id into a String, so setText takes it as text; an int passed
            // directly would be taken as a string resource id.
            userId.setText(writeEntity.getUser_ID()+"");
            orderId.setText(writeEntity.getBatchcode());
            money.setText(DoubleUtils.formatTwoDecimals(writeEntity.getNewMoney()));
            // Only activityStatus 1 shows 成功; 0, 2 or any other value shows 失败.
            if(writeEntity.getActivityStatus()==1){
                status.setText("成功");
            }else{
                status.setText("失败");
            }
            createDate.setText(writeEntity.getCreationTime());
            wxName.setText(writeEntity.getWeixin_name());
            Glide.with(MyApp.getAppContext()).load(writeEntity.getWeixin_headimgurl()).into(imageView);

            // Rows are appended and the container is never cleared here, so each call to this
            // method adds to what is shown.
            binding.shopWriteList.addView(writeLayoutView);
        }
    }

    private void loadShopWriteList(String activityId) {
        THttpUtils tHttpUtils = new THttpUtils();
        tHttpUtils.setUrl(getString(R.string.web_getShopWriteList));
        // Only the activity id is sent, under the key ActivityId with a capital A; there is no
        // page field, and nothing requests more records later.
        tHttpUtils.setFormBody(THttpTool.getFormBodyBuilder()
                .add("ActivityId", activityId)
                .build());
        tHttpUtils.setLoading(getActivity());
        tHttpUtils.isWebErr(true);
        tHttpUtils.result(new THttpResult() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void success(Call call, Response response, String result) {
                super.success(call, response, result);
                try {
                    Log.e("发放用户列表", result);
                    // Unlike the paged lists, no response code is checked; any non-null parse
                    // result goes on to rendering.
                    PublicData publicData = JSON.parseObject(result, PublicData.class);
                    if (publicData != null) {
                        // Asks PublicData for its data as ShopWriteEntity items. A failure in this
                        // conversion or in rendering lands in the catches below, which show the
                        // analysis-error toast.
                        List<ShopWriteEntity> writeEntities = publicData.getDataList(ShopWriteEntity.class);
                        renderWriteRecords(writeEntities);
                    }
                } catch (NullPointerException npe) {
                    //空指针异常提示解析错误
                    ToastUtils.showAnalysisError();
                } catch (Exception e) {
                    // Non-null-pointer failures, such as malformed JSON, also print their stack
                    // trace before the toast.
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });
        tHttpUtils.build();
    }


    @NonNull
    @Override
    protected FragmentShopwriteDetailsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentShopwriteDetailsBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        // The id is turned into text because the form field takes a String, so 42 is sent as "42";
        // there is no try block here, so a null or non-Integer extra throws out of initViews.
        int activityId = (int) TDMResource.getExtra();
        loadShopWriteList(activityId + "");
    }

}
