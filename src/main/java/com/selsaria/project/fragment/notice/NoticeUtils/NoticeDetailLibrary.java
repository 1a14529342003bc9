package com.selsaria.project.fragment.notice.NoticeUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.selsaria.project.utils.MMKVUtils;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/* 消息详情
 */
public class NoticeDetailLibrary {

    private final String name;

    public NoticeDetailLibrary(){
        name = "NoticeDetailLibrary";
    }
    /**
     * Reads the list stored under the current user id. Nothing stored gives an empty list; a parse
     * failure gives null.
     */
    private List<Object> readList(String key){
        List<Object> list = null;
        try {
            String data = MMKVUtils.getStringFrom(UserInfo.getUserId(),key);
            if (StringUtils.isNotEmpty(data)) {
                list = JSON.parseArray(data,Object.class);
            }
            else {
                list = new ArrayList<Object>();
            }

        } catch (NullPointerException ex) {

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Written with Gson and read back with fastjson as plain Object elements.
     */
    private void writeList(List<Object> list,String key){
        Gson gson = new Gson();
        String data = gson.toJson(list);
        if(StringUtils.isNotEmpty(data)){
            MMKVUtils.putString(UserInfo.getUserId(),key,data);
        }
    }



    /**
     * Appends without checking for duplicates. An empty key or null data is ignored.
     */
    public void addDetail(Object data,String key){
        if(StringUtils.isNotEmpty(key)){
            if(data!=null){
                List<Object> objects = getDetails(key);
                objects.add(data);
                writeList(objects,key);
            }
        }
    }

    public List<Object> getDetails(String key){
        return readList(key);
    }

}
