/*
 * Callback interface reporting a tap on a banner item by its position.
 */
package com.pridelix.banner.listener;

public interface OnBannerListener {
    void onBannerClick(int position);
}
