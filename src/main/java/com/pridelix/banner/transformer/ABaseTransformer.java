/*
 * Lets subclasses implement only onTransform, which receives each page and its offset from the
 * centre, 0 being the current page.
 */
package com.pridelix.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 页面切换效果基类
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }

    protected abstract void onTransform(View page, float position);
}
