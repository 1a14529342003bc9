package com.xuexiang.xui.widget.grouplist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUI's XUIGroupListView (not served here): a vertical list of rows.
 * createItemView(text) makes a row; newSection(context).addItemView(row, listener)...addTo(list)
 * adds the rows with their click listeners.
 */
public class XUIGroupListView extends LinearLayout {

    public XUIGroupListView(Context context) {
        this(context, null);
    }

    public XUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Gives a plain padded TextView in this stub, where XUI gives its own list item view
     * (XUICommonListItemView) with a title and an accessory area.
     */
    public TextView createItemView(String text) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setPadding(padding, padding, padding, padding);
        return item;
    }

    public static Section newSection(Context context) {
        return new Section();
    }

    public static class Section {

        private final List<View> items = new ArrayList<>();

        public Section addItemView(View item, OnClickListener listener) {
            item.setOnClickListener(listener);
            items.add(item);
            return this;
        }

        public void addTo(XUIGroupListView groupListView) {
            for (View item : items) {
                groupListView.addView(item);
            }
        }
    }
}
