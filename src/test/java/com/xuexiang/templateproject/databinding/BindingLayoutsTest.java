/*
 * For every binding class in this package that has a static bind(View), inflates the layout its
 * name maps to and calls bind on it. Failures are collected so that one run reports every broken
 * binding. Classes without bind are only checked to return the root given to their constructor.
 */
package com.xuexiang.templateproject.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each binding class that binds views finds them in its layout (the ids and types it looks up). */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.selsaria.project.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Binding classes are listed from the directory holding ActivityMainBinding's class file,
        // so this works only when test classes are loaded from a plain directory.
        File dir = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI()).getParentFile();
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            Method bind;
            try {
                bind = type.getMethod("bind", View.class);
            } catch (NoSuchMethodException e) {
                // root-only stubs
                continue;
            }
            count++;
            // ActivityMainBinding.class becomes activity_main: Binding.class is dropped, an
            // underscore goes before each capital that follows a lower-case letter or digit, and
            // the whole is lower-cased.
            String layout = name.replace("Binding.class", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
            // getIdentifier gives 0 when no such layout exists; inflate then throws outside the
            // try, so the whole test errors instead of recording a failure.
            int id = activity.getResources().getIdentifier(layout, "layout", activity.getPackageName());
            try {
                bind.invoke(null, inflater.inflate(id, new FrameLayout(activity), false));
            } catch (InvocationTargetException e) {
                // The cause is the exception thrown inside bind itself, unwrapped from the
                // reflection wrapper.
                failed.add(layout + ": " + e.getCause());
            }
        }
        // Fails when bindings with bind are added or removed until the expected 59 is updated.
        assertEquals(59, count);
        assertEquals(String.join("\n", failed), 0, failed.size());
    }

    @Test
    public void rootOnlyBindingsGiveTheRootTheyWereMadeWith() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout linear = new LinearLayout(activity);
        FrameLayout frame = new FrameLayout(activity);
        assertSame(linear, new TestBinding(linear).getRoot());
        assertSame(frame, new ActivityAgentWebBinding(frame).getRoot());
    }
}
