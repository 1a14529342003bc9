/*
 * Fills the profile page first from locally stored UserInfo values and fixed labels, then calls
 * loadUserInfo to fetch the remaining details from the server. Only a reply with code "888" fills
 * the region, masked real name, masked ID number and full address. Tapping the avatar opens
 * ImageDisplayFragment with the avatar URL under the key "img". maskId and maskName overwrite a
 * character range with asterisks, and any exception they throw inside the reply handler is caught
 * there.
 */
package com.selsaria.project.fragment.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.other.entity.ProfilePageDataEntity;
import com.selsaria.project.fragment.other.entity.ProfilePageEntity;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentProfilePageBinding;
import com.xuexiang.xpage.annotation.Page;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Response;

@Page(name = "个人主页")
public class ProfilePageFragment extends BaseFragment<FragmentProfilePageBinding> {
    @NonNull
    @Override
    protected FragmentProfilePageBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentProfilePageBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        try {
            Glide.with(MyApp.getAppContext())
                    .load(UserInfo.getHeadImageUrl())
                    .into(binding.headImage);
            binding.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPage(ImageDisplayFragment.class, "img", UserInfo.getHeadImageUrl());
                }
            });
            binding.shopName.setText(UserInfo.getUserArrShop());
            binding.userId.setText("ID:" + UserInfo.getTdmId());
            // Placeholder text that stays unless the server reply replaces it with the province
            // and city.
            binding.city.setText("地区:");
            binding.readName.leftText.setText("真实姓名");
            binding.readId.leftText.setText("身份证号");
            binding.phone.leftText.setText("手机号");
            // The phone number is shown through StringUtils.maskMiddle rather than in full.
            binding.phone.rightText.setText(StringUtils.maskMiddle(UserInfo.getUserId()));
            binding.address.leftText.setText("详细地址");
            // Sent last so that the reply overwrites the placeholders set above.
            loadUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void loadUserInfo() {
        String url;
        try {
            THttpUtils httpUtils = new THttpUtils();
            url = getString(R.string.web_getUserImporInfo);
            FormBody body = THttpTool.getFormBodyBuilder().add("phone", UserInfo.getUserId()).add("password", UserInfo.getUserPass()).build();
            httpUtils.setUrl(url);
            httpUtils.setFormBody(body);
            httpUtils.result(new THttpResult() {
                @Override
                public void fail(Call call, IOException exception) {
                    super.fail(call, exception);
                    ToastUtils.showFetchError();
                }

                @Override
                public void success(Call call, Response response, String s) {
                    super.success(call, response, s);
                    try {
                        ProfilePageEntity entity = new Gson().fromJson(s, ProfilePageEntity.class);
                        // Any code other than "888" leaves the placeholder region and the empty
                        // right-hand texts unchanged.
                        if (entity.getCode().equals("888")) {
                            ProfilePageDataEntity data = entity.getData();
                            //设置地区
                            binding.city.setText("地区:" + data.getAdd_p() + " " + data.getAdd_c());
                            //设置真实姓名
                            binding.readName.rightText.setText("(已实名认证)" + maskName(1, 2, data.getManagerName()));
                            //设置身份证号
                            binding.readId.rightText.setText(maskId(3, 15, data.getManagerId()));
                            //设置详细地址
                            binding.address.rightText.setText(data.getAdd_p() + data.getAdd_c() + data.getAdd_a() + data.getAddress());
                        }
                    } catch (NullPointerException e) {
                    } catch (Exception e) {
                        ToastUtils.showAnalysisError();
                    }
                }
            });
            httpUtils.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the characters from start up to end with twelve asterisks. For an 18-character ID
     * with start 3 and end 15, the first three and last three characters stay and the length
     * remains 18. A string shorter than start makes replace throw StringIndexOutOfBoundsException,
     * and a null string fails in the constructor.
     */
    public StringBuffer maskId(int start, int end, String str) {
        StringBuffer sb = new StringBuffer(str);
        sb.replace(start, end, "************");
        return sb;
    }
    /**
     * Replaces the range with one asterisk. With start 1 and end 2, "ABC" becomes "A*C". A
     * one-character "A" becomes "A*" because replace clamps end to the length.
     */
    public StringBuffer maskName(int start, int end, String str) {
        StringBuffer sb = new StringBuffer(str);
        sb.replace(start, end, "*");
        return sb;
    }
}
