/*
 * Splits a list into fixed-size pages across repeated calls, keeping its position in offset and
 * page, so one instance should serve one list.
 */
package com.selsaria.project.fragment.notice.NoticeUtils;

import java.util.ArrayList;
import java.util.List;

public class PagingTools {

    int offset = 0;
    int page = 1;

    /**
     * 分页获取列表数据
     * @param allList 需要分页的列表
     * @param size 每页按多少条拆分
     */
    public List<Object> getPage(List<Object> allList, int size) {
        List<Object> onPageList = null;
        try {
            if (allList != null && allList.size() > 0) {
                onPageList = new ArrayList<>();
                // With 25 items and size 10, calls return items 0–9, 10–19, then 20–24, then an
                // empty list; null or empty input returns null.
                for (int i = offset; i < size*page; i++) {
                    if (i >= allList.size()) return onPageList;
                    onPageList.add(allList.get(i));
                    offset = i + 1;
                }
                page++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return onPageList;
    }

}
