/*
 * Dials the customer service number when the call button is tapped, asking for the CALL_PHONE
 * permission first if it is missing. A granted request result dials straight away; a denied or
 * cancelled one shows a toast instead.
 */
package com.selsaria.project.fragment.other;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.utils.ToastUtils;
import com.xuexiang.templateproject.databinding.FragmentAboutUsBinding;
import com.xuexiang.xpage.annotation.Page;

@Page(name = "联系我们")
public class AboutUsFragment extends BaseFragment<FragmentAboutUsBinding> {
    @Override
    @NonNull
    protected FragmentAboutUsBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentAboutUsBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void initViews() {
        binding.callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check and request are wrapped too, so a SecurityException on this path is
                // printed instead of crashing the click.
                try {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1 must match the check in onRequestPermissionsResult, which
                        // resumes the call once the user answers.
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        callService();
                    }
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void callService() {
        try {
            // ACTION_CALL dials without user confirmation and needs CALL_PHONE, so a missing grant
            // raises SecurityException, caught here.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:0000-00000000");
            intent.setData(data);
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // An empty result array means the request was cancelled, so it is treated like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callService();
            } else {
                ToastUtils.showWithPrefix("请求拨号权限失败");
            }
        }
    }
}
