/*
 * Read-only holder of a string code and a list of ParentIdData entries from a parsed reply.
 */
package com.selsaria.project.fragment.news.entity;

import java.util.List;

public class ParentId {
    private String code;
    private List<ParentIdData> data;

    public String getCode() {
        return code;
    }

    public List<ParentIdData> getData() {
        return data;
    }
}
