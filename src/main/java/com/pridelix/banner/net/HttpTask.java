package com.pridelix.banner.net;

/**
 * Http请求任务
 */
public class HttpTask {
}
