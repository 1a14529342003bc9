/*
 * Pairs a created banner view with a copy of the item data (type, text, url, time) that it
 * displays.
 */
package com.pridelix.banner.loader;

import android.view.View;

public class ViewItem extends ViewItemBean{
    View view;

    public ViewItem(View v, ViewItemBean viewItemBean) {
        view=v;
        update(viewItemBean);
    }

    public View getView(){
        return view;
    }


    /**
     * Copies every field from the given bean, so the item's data can be replaced while keeping the
     * same view.
     */
    public void update(ViewItemBean viewItemBean){
        this.type = viewItemBean.getType();
        this.text = viewItemBean.getText();
        this.url = viewItemBean.getUrl();
        this.time = viewItemBean.getTime();
    }

    @Override
    public String toString() {
        return "ViewItem{" +
                "view=" + view +
                ", type=" + type +
                ", url=" + url +
                ", Time=" + time +
                '}';
    }
}
