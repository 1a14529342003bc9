/*
 * XPageFragment base that owns a typed view binding and builds the page root. injectArguments runs
 * in onCreate, before any view exists. onCreateView fills binding and, when initTitle returns a
 * bar, stacks that bar above the content in a vertical LinearLayout. onViewCreated then runs
 * initViews and initListeners, so binding is already set when they run.
 */
package com.selsaria.project.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * 基础页面：createBinding 提供布局，initTitle 提供标题栏(返回null则不显示)，
 * 视图创建后依次调用 initViews 和 initListeners
 */
public abstract class BaseFragment<T extends ViewBinding> extends XPageFragment {

    protected T binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        TitleBar titleBar = initTitle();
        if (titleBar == null) {
            return binding.getRoot();
        }
        // The content gets MATCH_PARENT both ways, so it fills the space below the title bar.
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(titleBar);
        layout.addView(binding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
    }

    public T getBinding() {
        return binding;
    }

    protected abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    protected TitleBar initTitle() {
        // The default bar gets getTitle passed to l and a left-click listener that calls
        // popToBack; override this to return null and show no bar.
        return new TitleBar(getContext()).l(getTitle()).setLeftClickListener(v -> popToBack());
    }

    protected String getTitle() {
        return getPageTitle();
    }

    protected void injectArguments() {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }
}
