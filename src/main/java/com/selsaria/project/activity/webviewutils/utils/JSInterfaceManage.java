/*
 * Keeps a process-wide list of JSInterface objects that callers add to and remove from, ignoring
 * null arguments.
 */
package com.selsaria.project.activity.webviewutils.utils;

import com.selsaria.project.activity.webviewutils.JSInterface;

import java.util.ArrayList;
import java.util.List;

public class JSInterfaceManage {

    private static List<JSInterface> jsInterfaces = new ArrayList<>();

    public static void register(JSInterface jsi){
        if (jsInterfaces != null && jsi !=null) {
            // Duplicates are allowed, and remove takes out one occurrence per call.
            jsInterfaces.add(jsi);
        }
    }

    public static void unregister(JSInterface jsi){
        if (jsInterfaces != null && jsi !=null) {
            jsInterfaces.remove(jsi);
        }
    }

}
