/*
 * Adds every instance to a static list as soon as it is constructed, and fans activity start and
 * stop events out to them. Subclasses override onActivityStart or onActivityStop and must call
 * unregister to leave the list.
 */
package com.selsaria.project.activity.webviewutils.utils;

import java.util.ArrayList;
import java.util.List;

public class OnActivityChangedListener {


    ///////////监听///////////////////


    static List<OnActivityChangedListener> listeners = new ArrayList<>();

    public static List<OnActivityChangedListener> getListeners() {
        return listeners;
    }

    public OnActivityChangedListener() {
        listeners.add(this);
    }

    //移除监听
    public static boolean unregister(OnActivityChangedListener listener) {
        if (listener != null) {
            return listeners.remove(listener);
        }
        return false;
    }

    public static void notifyActivityStart() {
        // Iterates the live ArrayList, so unregistering or constructing a listener inside a
        // callback can make the loop throw ConcurrentModificationException.
        for (OnActivityChangedListener listener : getListeners()) {
            if (listener != null) {
                listener.onActivityStart();
            }
        }
    }

    public static void notifyActivityStop() {
        for (OnActivityChangedListener listener : getListeners()) {
            if (listener != null) {
                listener.onActivityStop();
            }
        }
    }

    public void onActivityStart() {

    }

    public void onActivityStop() {

    }


}
