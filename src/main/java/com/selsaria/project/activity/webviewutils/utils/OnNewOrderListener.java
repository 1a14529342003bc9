/*
 * Registers each new instance in a static list, and notifyNewOrder calls onNewOrder on all of
 * them. Subclasses override that hook.
 */
package com.selsaria.project.activity.webviewutils.utils;

import java.util.ArrayList;
import java.util.List;

public class OnNewOrderListener {

    static List<OnNewOrderListener> listeners = new ArrayList<>();


    public OnNewOrderListener() {
        // Registration is automatic, so an instance stays referenced until unregister removes it.
        listeners.add(this);
    }

    public static boolean unregister(OnNewOrderListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
        return false;
    }

    public static void notifyNewOrder() {
        if (listeners != null) {
            for (OnNewOrderListener listener : listeners) {
                listener.onNewOrder();
            }
        }
    }


    public void onNewOrder() {

    }

}
