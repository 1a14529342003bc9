/*
 * Makes pages slide vertically: pages within one position of the current page are shown and others
 * hidden.
 */
package com.pridelix.banner.transformer;

import android.view.View;

/**
 * ViewPager垂直滑动效果
 */
public class VerticalPageTransformer extends ABaseTransformer{

    @Override
    protected void onTransform(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // Cancels the pager's horizontal offset, leaving only the vertical shift; position 0.5
            // moves a page half its height down.
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(position * page.getHeight());
        } else {
            page.setAlpha(0);
        }
    }
}
