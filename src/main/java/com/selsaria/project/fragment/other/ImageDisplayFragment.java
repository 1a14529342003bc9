/*
 * Shows one image full-screen in a zoomable view, taking its location from the "img" fragment
 * argument. Strings starting with "http:" or "https:" load through Glide, and anything else is
 * read as a local file path. A single tap on the image finishes the host activity.
 */
package com.selsaria.project.fragment.other;

import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.selsaria.project.R;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.WindowStatusBarUtils;
import com.xuexiang.templateproject.databinding.FragmentImageDisplayBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import java.io.File;

@Page(anim = CoreAnim.none)
public class ImageDisplayFragment extends BaseFragment<FragmentImageDisplayBinding> {

    final String TAG = "ImageDisplay";

    private boolean isHttpUrl(String text) {
        if (text.length() > 6) {
            String httpStr = text.substring(0, "http:".length());
            String httpsStr = text.substring(0, "https:".length());
            if (httpStr.equals("http:")) {
                return true;
            }
            if (httpsStr.equals("https:")) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    protected FragmentImageDisplayBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentImageDisplayBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        try {
            WindowStatusBarUtils.setStatusBarColor(getActivity(), R.color.a3);
            // A missing arguments bundle throws here and ends in the catch below, which only
            // prints the stack trace.
            String imgPath = getArguments().getString("img");
            if (StringUtils.isNotEmpty(imgPath)) {
                Log.i(TAG, imgPath);
                // Scales the whole image to fit the screen before any zoom.
                binding.imageDisplay.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                if (isHttpUrl(imgPath)) {
                    Glide.with(getContext()).load(imgPath).into(binding.imageDisplay);
                } else {
                    // A non-web path is wrapped as a file URI, e.g. a path on local storage is
                    // loaded from disk.
                    binding.imageDisplay.setImageURI(Uri.fromFile(new File(imgPath)));
                }
                binding.imageDisplay.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {
                    @Override
                    public void onSingleTapConfirmed() {
                        getActivity().finish();
                    }
                });
            } else {
                ToastUtils.show("图片地址错误");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected TitleBar initTitle() {
        return null;
    }
}
