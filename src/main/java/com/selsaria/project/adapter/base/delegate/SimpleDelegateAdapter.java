package com.selsaria.project.adapter.base.delegate;

import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;

/**
 * 列表适配器，每行由 f(holder, position, item) 绑定
 */
public abstract class SimpleDelegateAdapter<T> extends BaseRecyclerAdapter<T> {
}
