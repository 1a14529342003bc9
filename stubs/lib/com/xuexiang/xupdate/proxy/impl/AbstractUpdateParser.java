package com.xuexiang.xupdate.proxy.impl;

import com.xuexiang.xupdate.entity.UpdateEntity;

/** Stand-in for XUpdate's AbstractUpdateParser (not served here): e(json) = parseJson, the update the server reply names. */
public abstract class AbstractUpdateParser {

    public abstract UpdateEntity e(String json) throws Exception;
}
