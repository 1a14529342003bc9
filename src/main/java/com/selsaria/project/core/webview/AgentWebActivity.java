/*
 * Puts a WebMain into a bare FrameLayout that fills the activity, and loads the URL taken from the
 * launch intent.
 */
package com.selsaria.project.core.webview;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.selsaria.project.activity.webviewutils.WebMain;

/**
 * 网页浏览: 显示 Utils.openWebPage 传入的链接
 */
public class AgentWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        setContentView(layout);
        // The extra key must match the one the launching code uses; a missing extra passes null to
        // loadUrl.
        new WebMain(this, layout).loadUrl(getIntent().getStringExtra("com.xuexiang.xuidemo.base.webview.key_url"));
    }
}
