/*
 * Callback for a delete action; its method does nothing unless overridden.
 */
package com.selsaria.project.dialog.listen;

public class OnDeleteListener {
    public void onDelete() {
    }
}
