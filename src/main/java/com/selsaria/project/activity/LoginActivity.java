/*
 * Hosts LoginFragment, opened in onCreate through openPage. The status bar is set up with
 * StatusBarUtils.h using white, and slide-back is turned off.
 */
package com.selsaria.project.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;

import com.selsaria.project.core.BaseActivity;
import com.selsaria.project.fragment.other.LoginFragment;
import com.xuexiang.xui.utils.StatusBarUtils;

public class LoginActivity extends BaseActivity {
    @Override
    protected void initStatusBarStyle() {
        StatusBarUtils.h(this, false, Color.WHITE);
    }

    @Override
    protected boolean isSupportSlideBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards the starting intent's extras as the fragment's arguments; when there are none,
        // getExtras gives null and that is passed on.
        super.openPage(LoginFragment.class,getIntent().getExtras());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode,event);
    }
}
