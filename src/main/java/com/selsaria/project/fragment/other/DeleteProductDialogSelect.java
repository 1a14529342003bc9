/*
 * Confirmation dialog whose primary action posts the held product as JSON to the delete endpoint,
 * with the fragment as the response target.
 */
package com.selsaria.project.fragment.other;

import com.alibaba.fastjson.JSON;
import com.selsaria.project.R;
import com.selsaria.project.dao.TService;
import com.selsaria.project.fragment.other.entity.ProductDetailEntity;
import com.selsaria.project.utils.dialog.TDialogSelect;
import com.selsaria.project.utils.okhttp.THttpTool;

import okhttp3.FormBody;

// 确认后提交删除设备的请求
class DeleteProductDialogSelect
        extends TDialogSelect
{
    /**
     * Must be set before the primary button is pressed; onPrimary reads it for the URL, the target
     * and the activity.
     */
    BroadcastFragment fragment;
    ProductDetailEntity product;

    @Override
    public void onPrimary()
    {
        super.onPrimary();
        FormBody formBody = THttpTool.getFormBodyBuilder().add("jsonData", JSON.toJSONString(product)).build();
        TService.isLoginRequest(fragment.getString(R.string.web_deleteProductDetail), formBody, fragment, fragment.getActivity());
    }
}
