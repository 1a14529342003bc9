/*
 * One test drives the slider captcha of ImageVerifyActivity directly: a slide far from the target
 * must leave the screen open, and a slide onto the target must finish it.
 */
package com.selsaria.project.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.luozm.captcha.Captcha;
import com.selsaria.project.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** M5: the slider captcha screen closes once a slide hits the target, and stays on a miss. */
@RunWith(RobolectricTestRunner.class)
public class ImageVerifyActivityTest {

    @Test
    public void closesOnlyAfterRightSlide() {
        ImageVerifyActivity activity = Robolectric.buildActivity(ImageVerifyActivity.class).setup().get();
        Captcha captcha = activity.findViewById(R.id.captCha);
        // The miss lands at the end opposite the target, 0.05 when the target is past the middle
        // and 0.95 otherwise, so a target of 0.7 gets 0.05 and the slide cannot fall near it.
        captcha.slideTo(captcha.getTarget() > 0.5f ? 0.05f : 0.95f);
        assertFalse(activity.isFinishing());
        captcha.slideTo(captcha.getTarget());
        assertTrue(activity.isFinishing());
    }
}
