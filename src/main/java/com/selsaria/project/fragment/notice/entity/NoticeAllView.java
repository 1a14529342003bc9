/*
 * Pairs an Activity with a LinearLayout so NoticeUtils can hand both to the UI tools as one
 * argument when showing a notice or the notice list.
 */
package com.selsaria.project.fragment.notice.entity;

import android.app.Activity;
import android.widget.LinearLayout;

public class NoticeAllView {
    Activity activity;
    LinearLayout layout;

    public Activity getActivity() {
        return activity;
    }

    public LinearLayout getLayout() {
        return layout;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setLayout(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public String toString() {
        return "NoticeAllView{" +
                "activity=" + activity +
                ", layout=" + layout +
                '}';
    }
}
