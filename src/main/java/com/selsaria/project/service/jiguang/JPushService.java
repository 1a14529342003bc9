/*
 * Extends JCommonService unchanged so JPush has a service declared in this package.
 */
package com.selsaria.project.service.jiguang;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
