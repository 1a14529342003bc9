package com.selsaria.project.fragment.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.utils.Utils;
import com.selsaria.project.utils.upapp.CheckUpApp;
import com.xuexiang.templateproject.databinding.FragmentAboutBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;
import com.xuexiang.xutil.app.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Page(name = "关于")
public class AboutFragment extends BaseFragment<FragmentAboutBinding> {

    @Override
    @NonNull
    protected FragmentAboutBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentAboutBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initViews() {
        //noinspection ConstantConditions
        binding.versionText.setText(String.format("版本号：%s", AppUtils.c()));
        //初始化关于列表
        XUIGroupListView.newSection(getContext())
                .addItemView(binding.aboutList.createItemView("检查更新"), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCheckUpdateClick(v);
                    }
                })
                .addItemView(binding.aboutList.createItemView(getResources().getString(R.string.title_user_protocol)), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onUserProtocolClick(v);
                    }
                })
                .addItemView(binding.aboutList.createItemView(getResources().getString(R.string.title_privacy_protocol)), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPrivacyProtocolClick(v);
                    }
                }).addTo(binding.aboutList);
        //noinspection ConstantConditions
        String year = new SimpleDateFormat("yyyy", Locale.CHINA).format(new Date());
        // The year fills the single format argument of the about_copyright string resource.
        binding.copyrightText.setText(String.format(getResources().getString(R.string.about_copyright), year));
    }

    //============================事件处理===================================

    /**
     * 检查更新
     *
     * @param v
     */
    private void onCheckUpdateClick(View v) {
        checkUpdate();
    }

    private void checkUpdate() {
        // A new checker per click, given the host activity and the latest-version toast flag
        // before checkUpdate starts it.
        CheckUpApp checkUpApp = new CheckUpApp();
        checkUpApp.setContext(getActivity());
        checkUpApp.setShowLatestToast(true);
        checkUpApp.checkUpdate();
    }

    /**
     * 用户协议
     *
     * @param v
     */
    private void onUserProtocolClick(View v) {
        // The second argument picks the page: false here, true for the privacy policy below.
        Utils.openProtocolPage(this, false, false);
    }

    /**
     * 隐私政策
     *
     * @param v
     */
    private void onPrivacyProtocolClick(View v) {
        Utils.openProtocolPage(this, true, false);
    }
}
