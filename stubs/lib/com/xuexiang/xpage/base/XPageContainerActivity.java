package com.xuexiang.xpage.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Stand-in for XPage's page container activity (not served here): shows as its root page the
 * page whose class name openNewPage put in the intent, with the intent's extras as arguments.
 */
public class XPageContainerActivity extends XPageActivity {

    static final String KEY_PAGE = "com.xuexiang.xpage.key_page";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showPage(getIntent().getStringExtra(KEY_PAGE), getIntent().getExtras());
        }
    }
}
