/*
 * Lists the broadcast devices bound to the current user as read-only rows that show each device's
 * barcode. requestProductDetail asks the server for them; getDataSuccess unwraps the list and
 * renderProducts rebuilds the rows. Adding goes through AddBroadcastDialog, whose listener passes
 * the entered product to saveProductDetail. A successful save or delete response sends a fresh
 * list request so the rows follow the server. The edit and delete buttons on each row only show a
 * notice.
 */
package com.selsaria.project.fragment.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.dao.TService;
import com.selsaria.project.dialog.AddBroadcastDialog;
import com.selsaria.project.fragment.other.entity.ProductDetailEntity;
import com.selsaria.project.fragment.other.entity.PublicData;
import com.selsaria.project.listen.AddBroadcastListen;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.annotate.HttpSuccess;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.utils.view.ViewActivity;
import com.xuexiang.templateproject.databinding.FragmentBroadcastBinding;
import com.xuexiang.xpage.annotation.Page;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.Response;

@Page(name = "播报设备")
public class BroadcastFragment extends BaseFragment<FragmentBroadcastBinding> {

    /**
     * Clears the container first so each response replaces the list; an empty list leaves no rows,
     * and a null list throws into the caller's catch.
     */
    private void renderProducts(List<ProductDetailEntity> products) {
        binding.broLayout.removeAllViews();
        for (ProductDetailEntity product : products) {
            View item = View.inflate(getContext(),R.layout.item_broadcast,null);
            EditText item_bro_key = item.findViewById(R.id.item_bro_key);
            // Both focus flags are turned off so the barcode is shown but cannot be edited in
            // place.
            item_bro_key.setFocusable(false);
            item_bro_key.setFocusableInTouchMode(false);
            TextView item_bro_write = item.findViewById(R.id.item_bro_write);
            TextView item_bro_delete = item.findViewById(R.id.item_bro_delete);
            item_bro_key.setText(product.getBarcode());
            // Edit and delete open the same notice dialog; neither one sends a request.
            ViewActivity.applyTouchFeedback(item_bro_write).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TDialogUtils(getActivity(),"设备不支持商家操作,对设备解绑和疑问请联系服务商或客服进行处理");
                }
            });
            ViewActivity.applyTouchFeedback(item_bro_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TDialogUtils(getActivity(),"设备不支持商家操作,对设备解绑和疑问请联系服务商或客服进行处理");
                }
            });
            binding.broLayout.addView(item);
        }
    }

    // 数据请求
    private void requestProductDetail() {
        FormBody formBody = THttpTool.getFormBodyBuilder()
                .add("phone", UserInfo.getUserId())
                .build();
        // Keyed only by the user's phone; the reply is parsed by getDataSuccess.
        TService.isRealmNameRequest(getContext().getString(R.string.web_getProductDetail), formBody, this);
    }
    // 保存产品信息
    private void saveProductDetail(ProductDetailEntity product) {
        // A null product from the dialog is ignored and nothing is sent.
        if (product == null) return;
        // The whole entity is serialised with fastjson into a single jsonData form field.
        FormBody formBody = THttpTool.getFormBodyBuilder()
                .add("jsonData", JSON.toJSONString(product))
                .build();

        TService.isLoginRequest(getString(R.string.web_setProductDetail),formBody,this,getActivity());
    }

    @HttpSuccess(resUrl = R.string.web_setProductDetail)
    public void setDataSuccess(Response response, String s) {
        try {
            PublicData data = JSON.parseObject(s,PublicData.class);
            // The server message is toasted whatever the code, but only code 1 reloads the list.
            ToastUtils.show(data.getMsg());
            if (data.getCode() == 1) {
                requestProductDetail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showAnalysisError();
        }
    }

    @HttpSuccess(resUrl = R.string.web_getProductDetail)
    public void getDataSuccess(Response response, String s) {
        try {
            PublicData data = JSON.parseObject(s,PublicData.class);
            if (data.getCode() == 1) {
                // The device list arrives as a JSON string inside jsonData, so it is parsed a
                // second time as an array.
                List<ProductDetailEntity> products = JSON.parseArray(data.getJsonData(),ProductDetailEntity.class);

                renderProducts(products);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showAnalysisError();
        }
    }

    /**
     * Like save, it reloads on code 1, but it shows no toast.
     */
    @HttpSuccess(resUrl = R.string.web_deleteProductDetail)
    public void deleteDataSuccess(Response response, String s) {
        try {
            PublicData data = JSON.parseObject(s,PublicData.class);
            if (data.getCode() == 1) {
                requestProductDetail();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showAnalysisError();
        }
    }

    @NonNull
    @Override
    protected FragmentBroadcastBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBroadcastBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {

        requestProductDetail();

        ViewActivity.applyTouchFeedback(binding.fbcAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and listener are created on every tap.
                AddBroadcastDialog addBroadcastDialog = new AddBroadcastDialog(getContext());
                addBroadcastDialog.setListener(new AddBroadcastListen(){
                    @Override
                    public void handleProductDetail(ProductDetailEntity product) {
                        super.handleProductDetail(product);

                        saveProductDetail(product);
                    }
                });
                addBroadcastDialog.show();
            }
        });
    }

}
