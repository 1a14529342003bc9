package com.selsaria.project.fragment.notice.NoticeUtils;

import java.util.List;

/**
 * Joins per-key detail storage with PagingTools paging.
 */
public class NoticeDetailUtils {

    NoticeDetailLibrary library;
    PagingTools paging;

    public NoticeDetailUtils(){
        library = new NoticeDetailLibrary();
        paging = new PagingTools();
    }

    //添加一条消息详情
    public void addDetail(Object data,String key){
        library.addDetail(data,key);
    }
    //获取所有消息详细
    public List<Object> getDetails(String key){
        return library.getDetails(key);
    }

    //获取分页数据
    public List<Object> getPage(List<Object> list,int page){
        return paging.getPage(list,page);
    }


}
