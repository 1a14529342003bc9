/*
 * Holds the one supported dialog corner radius, 30, which getType returns.
 */
package com.melterex.update.common;

/**
 * 对话框圆角
 */
public enum RadiusEnum {
    UPDATE_RADIUS_30(30);

    private final int type;

    RadiusEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
