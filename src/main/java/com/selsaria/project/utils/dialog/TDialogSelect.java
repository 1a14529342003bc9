/*
 * Empty-hook callback; subclasses override onPrimary and onSecondary to react to dialog buttons.
 */
package com.selsaria.project.utils.dialog;

/**
 * described 询问弹窗
 */

public class TDialogSelect {
    public TDialogSelect() {
    }

    public void onPrimary() {
    }

    public void onSecondary() {
    }
}
