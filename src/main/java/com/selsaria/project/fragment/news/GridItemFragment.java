/*
 * A page that shows only a title. injectArguments hands this fragment to XRouter, which fills
 * title from the "title_name" argument, and getTitle returns that value; initViews adds nothing to
 * the inflated layout.
 */
package com.selsaria.project.fragment.news;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.selsaria.project.core.BaseFragment;
import com.xuexiang.templateproject.databinding.FragmentGridItemBinding;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xrouter.annotation.AutoWired;
import com.xuexiang.xrouter.launcher.XRouter;

@Page
public class GridItemFragment extends BaseFragment<FragmentGridItemBinding> {
    /**
     * Package-private rather than private because the injector class in this package assigns it
     * directly. It is null until injection runs, or if the argument is absent.
     */
    @AutoWired
    String title;

    @NonNull
    @Override
    protected FragmentGridItemBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentGridItemBinding.inflate(inflater, container, false);
    }

    /**
     * @return 获取页面标题
     */
    @Override
    protected String getTitle() {
        return title;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void injectArguments() {
        XRouter.getInstance().inject(this);
    }
}
