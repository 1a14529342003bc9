/*
 * Callback whose refresh does nothing; a subclass overrides refresh to receive ThreadUIUtils
 * refresh requests.
 */
package com.selsaria.project.utils.threadui;

public class RefreshUI {

    public void refresh() {
    }

}
