/*
 * Pass-key dialog callbacks with empty defaults, so callers override only needed events.
 */
package com.selsaria.project.dialog.listen;

public class OnPassKeyListener {
   public void onClose(){}
    public void onDigitInput(String val){}
    public void onComplete(String val){}
    public void onInputChanged(String val){}
}
