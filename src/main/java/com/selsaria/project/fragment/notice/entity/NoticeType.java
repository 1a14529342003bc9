/*
 * Fixed long notice ids; RedHelperId keys both a notice and its detail records.
 */
package com.selsaria.project.fragment.notice.entity;

public class NoticeType {

    public static final long ShopAudioID = 100002l;

    /**
     * 红包助手
     */
    public static final long RedHelperId = 100001l;
}
