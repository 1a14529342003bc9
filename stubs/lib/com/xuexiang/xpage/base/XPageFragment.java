package com.xuexiang.xpage.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.xuexiang.xpage.annotation.Page;

import java.io.Serializable;

/**
 * Stand-in for XPage's XPageFragment (not served here): a page. The subclass makes its view;
 * openPage and openNewPage go through the hosting XPageActivity, popToBack leaves the page,
 * getPageTitle is the @Page name (the class's simple name when none is given).
 */
public class XPageFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page may lie over the activity's own content: it hides that content and its touches.
        if (getId() == XPageActivity.CONTAINER_ID) {
            if (view.getBackground() == null) {
                view.setBackgroundColor(Color.WHITE);
            }
            view.setClickable(true);
        }
    }

    public String getPageTitle() {
        Page page = getClass().getAnnotation(Page.class);
        return page == null || page.name().isEmpty() ? getClass().getSimpleName() : page.name();
    }

    /**
     * Called by the hosting XPageActivity for key presses while this page is shown; true consumes
     * the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void openPage(Class<?> clazz) {
        openPage(clazz, (Bundle) null);
    }

    public void openPage(Class<?> clazz, String key, Object value) {
        Bundle args = new Bundle();
        args.putSerializable(key, (Serializable) value);
        openPage(clazz, args);
    }

    public void openPage(Class<?> clazz, Bundle args) {
        ((XPageActivity) requireActivity()).openPage(clazz, args);
    }

    public void openNewPage(Class<?> clazz) {
        ((XPageActivity) requireActivity()).openNewPage(clazz);
    }

    public void popToBack() {
        FragmentManager manager = getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            requireActivity().finish();
        }
    }
}
