/*
 * Shows payment contact details; tapping any of three rows copies the text of its matching
 * TextView to the clipboard and shows a short confirmation. initViews registers this fragment as
 * the click listener for all three rows, and onClick maps each row id to its text view and
 * message.
 */
package com.selsaria.project.fragment.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.utils.CopyUtils;
import com.xuexiang.templateproject.databinding.FragmentOfflineTransferBinding;
import com.xuexiang.xpage.annotation.Page;

@Page(name = "广告充值")
public class OfflineTransferFragment extends BaseFragment<FragmentOfflineTransferBinding> implements View.OnClickListener {

    @NonNull
    @Override
    protected FragmentOfflineTransferBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentOfflineTransferBinding.inflate(inflater, container, false);
    }

    @Override
    public void onClick(View v) {
        // Each row id is paired with a different text view; a click from any other view does
        // nothing.
        if (v.getId() == R.id.off_tra_tdmkfxt) {
            CopyUtils.copyText(getContext(), binding.tdmkfxtTextView.getText().toString(), "复制微信号成功");
        } else if (v.getId() == R.id.off_tra_bankName) {
            CopyUtils.copyText(getContext(), binding.bankNameText.getText().toString(), "复制手机号成功");
        } else if (v.getId() == R.id.off_tra_tdmkfxj) {
            CopyUtils.copyText(getContext(), binding.tdmkfxjTextView.getText().toString(), "复制微信号成功");
        }
    }

    @Override
    protected void initViews() {
        // Registers the row views, not the TextViews, as click targets; onClick reads the text
        // from the separate TextViews.
        binding.tdmkfxtView.setOnClickListener(this);
        binding.tdmkfxjView.setOnClickListener(this);
        binding.bankName.setOnClickListener(this);
    }
}
