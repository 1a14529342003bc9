/*
 * Shows the red packet helper's stored detail records as a list that grows by one page on each
 * load-more. The records are fetched once in initViews, reversed and kept in the records field,
 * and every page, including the first, comes from detailUtils.getPage on that same list. Opening
 * the page also marks the helper's notice as read when one is stored.
 */
package com.selsaria.project.fragment.notice.childFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.notice.NoticeUtils.NoticeDetailUtils;
import com.selsaria.project.fragment.notice.NoticeUtils.NoticeUtils;
import com.selsaria.project.fragment.notice.entity.NoticeData;
import com.selsaria.project.fragment.notice.entity.NoticeType;
import com.selsaria.project.fragment.other.entity.GiveRedDate;
import com.xuexiang.templateproject.databinding.FragmentRedPageRecordBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.Collections;
import java.util.List;

@Page(name = "红包助手")
public class RedPageRecordFragment extends BaseFragment<FragmentRedPageRecordBinding> {

    private final int pageSize = 10;
    private int pageNumber = 1;

    private NoticeDetailUtils detailUtils;
    private NoticeUtils noticeUtils;

    /**
     * Kept for the life of the fragment so each load-more pages through the same reversed records.
     */
    private List<Object> records = null;

    @Override
    @NonNull
    protected FragmentRedPageRecordBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentRedPageRecordBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initViews() {
        detailUtils = new NoticeDetailUtils();
        noticeUtils = new NoticeUtils();

        records = detailUtils.getDetails(String.valueOf(NoticeType.RedHelperId));
        // Reversed in place before the first page, so paging runs from the end of the stored
        // order.
        Collections.reverse(records);
        showRecords(records, pageSize);

        NoticeData data = noticeUtils.findNotice(NoticeType.RedHelperId);
        // Skipped when no notice is stored under this id.
        if (data != null) noticeUtils.markNoticeRead(data);

        binding.loading.d(false);
        binding.loading.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                showRecords(records, pageSize);
            }
        });
    }

    private void showRecords(List<Object> records, int pageSize){
        List<Object> data = detailUtils.getPage(records, pageSize);

        binding.loading.p(true);

        if (data != null){
            // The page items are serialized and parsed again with fastjson to turn the generic
            // objects into GiveRedDate values.
            for (GiveRedDate date: JSON.parseArray(JSON.toJSONString(data), GiveRedDate.class)) {
                View row = View.inflate(getContext(), R.layout.item_red_page_record, null);
                TextView createDate = row.findViewById(R.id.createDate);
                TextView sendName = row.findViewById(R.id.sendName);
                TextView money = row.findViewById(R.id.money);
                RadiusImageView headImage = row.findViewById(R.id.headImage);

                sendName.setText(date.getWeixin_name());
                money.setText(date.getMoney() + "");
                createDate.setText(date.getCreateDate());
                // Glide is given the application context, so the image request is not bound to
                // this fragment's lifecycle.
                Glide.with(MyApp.getAppContext()).load(date.getWeixin_headimgurl()).into(headImage);

                // Rows are appended, so earlier pages stay on screen below which the new ones are
                // added.
                binding.redPackRecordLayout.addView(row);
            }
        }
    }

}
