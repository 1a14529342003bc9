package com.pridelix.banner.transformer;

import android.view.View;

/**
 * Hides pages more than one page-width away from the current page and shows the rest where the
 * pager itself places them.
 */
public class DefaultTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // The pager already offsets each page by its position, so no shift is added here.
            page.setTranslationX(0);
        } else {
            page.setAlpha(0);
        }
    }
}
