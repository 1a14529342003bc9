/*
 * Base recycler adapter that shows skeleton placeholders until data is ready, then the real item
 * views. A single contentReady flag switches every row. While it is false, f lets the subclass
 * fill the row's Broccoli through applyBroccoli. Once setContentReady(true) triggers a full
 * rebind, f binds real data through bindContent instead.
 */
package com.selsaria.project.adapter.base.broccoli;

import android.view.View;

import androidx.annotation.NonNull;

import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

public abstract class BroccoliRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    private boolean contentReady;
    /**
     * One Broccoli per item view, created on its first bind and reused as the view is recycled;
     * entries are never removed.
     */
    private Map<View, Broccoli> broccoliByView = new HashMap<>();

    @Override
    protected void f(@NonNull RecyclerViewHolder holder, int position, T item) {
        Broccoli broccoli = broccoliByView.get(holder.itemView);
        if (broccoli == null) {
            //申明对象
            broccoli = new Broccoli();

            broccoliByView.put(holder.itemView, broccoli);
        }

        if(contentReady){
            //隐藏骨架框架图，显示真实内容
            broccoli.a();

            bindContent(holder, item, position);
        }else {
            // 添加占位层
            this.applyBroccoli(holder, broccoli);

            //开始展示骨架图
            broccoli.b();
        }
    }

    /**
     * 生成骨架框架图
     */
    protected abstract void applyBroccoli(RecyclerViewHolder holder, Broccoli broccoli);

    /**
     * 数据加载完成后设为true，显示真实内容
     */
    public void setContentReady(boolean contentReady) {
        this.contentReady = contentReady;
        notifyDataSetChanged();
    }

    /**
     * 绑定真实数据
     */
    protected abstract void bindContent(RecyclerViewHolder holder, T item, int position);
}
