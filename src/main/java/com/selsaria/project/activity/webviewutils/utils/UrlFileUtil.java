/*
 * Holds a fixed set of lowercase extensions of web page and server-script URLs, such as html, php
 * and jsp.
 */
package com.selsaria.project.activity.webviewutils.utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class UrlFileUtil {
    private static final Set<String> pageExtensions = new HashSet<>(Arrays.asList(
            "html", "htm", "xhtml", "shtml", "php", "asp", "aspx", "jsp", "do", "action"));
}
