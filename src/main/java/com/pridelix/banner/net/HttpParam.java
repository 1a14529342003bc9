/*
 * Carries the settings for one HTTP request: URL, body parameter, file details, method code,
 * timeouts and headers, with a JSON Content-type header added by both constructors. The method is
 * stored as a numeric code and turned into a verb name by getRequestMethod, which toString also
 * uses.
 */
package com.pridelix.banner.net;

import java.io.File;
import java.util.HashMap;

/**
 * http请求的参数包装
 */

public class HttpParam {
    private  String url = null;
    private  String param  =  null;
    private String filePath = null;
    private String fileName = null;
    private File file = null;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {

        this.file = file;
    }

    //请求类型：1 GET，2 POST，3 PUT
    private int requestType = 1;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    //超时
    public int timeOut = 1000 * 60;
    /**
     * Both timeout fields are public and default to 1000 * 60 = 60000.
     */
    public int readTimeOut=1000*60;

    private HashMap<String, String> headers = new HashMap<>();

    public HttpParam(){
        headers.put("Content-type","application/json");
    }

    public HttpParam(String url ){
        this.url = url ;
        headers.put("Content-type","application/json");
    }



    public HashMap<String, String> getHeaders() {
        // Returns null rather than an empty map when no headers remain; otherwise it returns the
        // field itself, so changes a caller makes to it affect this request.
        if (headers == null || headers.size() <= 0){
            return null;
        }else {
            return headers;
        }
    }


    public String getParam() {
        return param;
    }

    /**
     * Maps code 1, 2, 3 to GET, POST, PUT; any other stored value falls back to GET.
     */
    public String getRequestMethod() {
        if (requestType == 1) {
            return "GET";
        } else if (requestType == 2) {
            return "POST";
        }else if (requestType == 3) {
            return "PUT";
        }
        return "GET";
    }

    public int getRequestType() {
        return requestType;
    }

    public String getUrl() {
        return url;
    }

    public void setRequestType(int requestType) {
        // Codes outside 1..3 are ignored, e.g. setRequestType(4) leaves the previous method in
        // place.
        if (requestType >= 1 && requestType <= 3){
            this.requestType = requestType;
        }
    }

    @Override
    public String toString() {
        return "HttpParam{" +
                "url='" + url + '\'' +
                ", param='" + param + '\'' +
                ", filePath='" + filePath + '\'' +
                ", requestType=" + getRequestMethod() +
                ", timeOut=" + timeOut +
                ", requestHeader=" + headers +
                '}';
    }
}
