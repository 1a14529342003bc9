/*
 * Subclass of xupdate's AbstractUpdateParser whose e method returns null for every source string.
 */
package com.selsaria.project.utils.update;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.impl.AbstractUpdateParser;

public class CustomUpdateParser extends AbstractUpdateParser {

    @Override
    public UpdateEntity e(String source) throws Exception {
        return null;
    }

}
