/*
 * Maps a corner radius to a dialog background drawable: 30 gives update_bg_radius_30, and any
 * other value, say 20, gives 0.
 */
package com.melterex.update.utils;

import com.melterex.update.R;
import com.melterex.update.common.RadiusEnum;

public class ScreenUtils {

    /**
     * 圆角对应的背景，没有该圆角时为0（无背景）
     */
    public static int getRadiusBackground(int radius) {
        return radius == RadiusEnum.UPDATE_RADIUS_30.getType() ? R.drawable.update_bg_radius_30 : 0;
    }
}
