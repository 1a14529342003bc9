/*
 * Callback reporting whether a pass-key check was accepted, with text and password.
 */
package com.selsaria.project.dialog.listen;

public interface OnPassKeyVerityListener {
    void onVerified(boolean accept, String text, String password);
}
