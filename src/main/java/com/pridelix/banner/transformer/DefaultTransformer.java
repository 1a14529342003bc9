package com.pridelix.banner.transformer;

import android.view.View;

/**
 * Hides pages more than one page-width away from the current page and shows the rest, shifted by
 * their own width times position.
 */
public class DefaultTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        if (position < -1) {
            page.setAlpha(0);
        } else if (position <= 1) {
            page.setAlpha(1);
            // The shift scales with position in the range -1 to 1. For example, at 0.5 on a 1080
            // px page it is 540 px.
            page.setTranslationX(page.getWidth() * position);
        } else {
            page.setAlpha(0);
        }
    }
}
