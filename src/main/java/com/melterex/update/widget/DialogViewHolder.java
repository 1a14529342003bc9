/*
 * Wraps one inflated layout root; create inflates with a null parent, so the root element's
 * layout_ attributes from XML are not applied.
 */
package com.melterex.update.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class DialogViewHolder {
    private final View rootView;

    private DialogViewHolder(View rootView) {
        this.rootView = rootView;
    }

    public static DialogViewHolder create(Context context, int layoutRes) {
        return new DialogViewHolder(LayoutInflater.from(context).inflate(layoutRes, null));
    }

    public View getRootView() {
        return rootView;
    }
}
