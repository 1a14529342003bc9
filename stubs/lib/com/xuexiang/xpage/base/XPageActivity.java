package com.xuexiang.xpage.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XPage's XPageActivity (not served here): shows pages (fragments) in a FrameLayout
 * with the id CONTAINER_ID, which openPage adds with addContentView the first time, on top of
 * whatever content the subclass has set. In an activity without content of its own the first
 * page is the root page (back or popToBack finishes the activity); every other page goes on the
 * back stack. openNewPage shows the page in a new XPageContainerActivity. Key presses go to the
 * shown page's onKeyDown first. I() gives the last created XPageActivity still alive.
 */
public class XPageActivity extends AppCompatActivity {

    public static final int CONTAINER_ID = View.generateViewId();

    private static final List<XPageActivity> ACTIVITIES = new ArrayList<>();

    private boolean overContent;

    public static Activity I() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ACTIVITIES.add(this);
    }

    @Override
    protected void onStart() {
        // Pages restored after a re-creation need their container before they get their views.
        if (getSupportFragmentManager().findFragmentById(CONTAINER_ID) != null) {
            addContainer();
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        ACTIVITIES.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment page = getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        if (page instanceof XPageFragment && ((XPageFragment) page).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void openPage(Class<?> clazz) {
        openPage(clazz, null);
    }

    public void openPage(Class<?> clazz, Bundle args) {
        showPage(clazz.getName(), args);
    }

    public void openNewPage(Class<?> clazz) {
        startActivity(new Intent(this, XPageContainerActivity.class)
                .putExtra(XPageContainerActivity.KEY_PAGE, clazz.getName()));
    }

    void showPage(String className, Bundle args) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment page = manager.getFragmentFactory().instantiate(getClassLoader(), className);
        page.setArguments(args);
        boolean root = !addContainer() && manager.findFragmentById(CONTAINER_ID) == null;
        // The page below is hidden, not destroyed: it keeps its view and state for the way back.
        Fragment shown = manager.findFragmentById(CONTAINER_ID);
        FragmentTransaction transaction = manager.beginTransaction();
        if (shown != null) {
            transaction.hide(shown);
        }
        transaction.add(CONTAINER_ID, page);
        if (!root) {
            transaction.addToBackStack(className);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Adds the page container if it is not there yet; tells whether it lies over other content.
     */
    private boolean addContainer() {
        if (findViewById(CONTAINER_ID) == null) {
            ViewGroup content = findViewById(android.R.id.content);
            overContent = content.getChildCount() > 0;
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER_ID);
            addContentView(container, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return overContent;
    }
}
