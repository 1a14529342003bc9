/*
 * Groups the five views that render one notice, a logo image plus name, content, number and date
 * text, so they can be passed and filled as one object. It only keeps the references given to its
 * setters, and each getter returns null until its setter has run.
 */
package com.selsaria.project.fragment.notice.entity;

import android.widget.TextView;

import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class NoticeUiView {

    private RadiusImageView logoImageView;

    private TextView nameView;

    private TextView contentView;

    private TextView numberView;

    private TextView dateView;

    public TextView getContentView() {
        return contentView;
    }

    public TextView getDateView() {
        return dateView;
    }

    public RadiusImageView getLogoImageView() {
        return logoImageView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getNumberView() {
        return numberView;
    }

    public void setContentView(TextView contentView) {
        this.contentView = contentView;
    }

    public void setDateView(TextView dateView) {
        this.dateView = dateView;
    }

    public void setLogoImageView(RadiusImageView logoImageView) {
        this.logoImageView = logoImageView;
    }

    public void setNameView(TextView nameView) {
        this.nameView = nameView;
    }

    public void setNumberView(TextView numberView) {
        this.numberView = numberView;
    }

    /**
     * Labels the output NoticeUiViewEntity, so log lines show that name rather than the class
     * name.
     */
    @Override
    public String toString() {
        return "NoticeUiViewEntity{" +
                "logoImageView=" + logoImageView +
                ", nameView=" + nameView +
                ", contentView=" + contentView +
                ", numberView=" + numberView +
                ", dateView=" + dateView +
                '}';
    }
}
