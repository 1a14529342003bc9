/*
 * Process-wide HttpManager that marks every request as GET and hands it to the request method
 * inherited from HttpEvent.
 */
package com.pridelix.banner.net;

/**
 * http请求实现
 */
public class HttpClient extends HttpEvent implements HttpManager {
   private volatile static HttpClient instance;
   private final static Object lock = new Object();
   private HttpClient(){

   }

   /**
    * Double-checked locking; the volatile field keeps other threads from seeing a partly built
    * instance.
    */
   public static HttpManager getInstance(){
      if (instance == null) {
         synchronized (lock) {
            if (instance == null) {
               instance = new HttpClient();
            }
         }
      }
      return instance;
   }

   @Override
   public <T> void  execute(HttpParam httpParam,HttpCallback.RequestHttpCallback<T> callback) {
      //GET请求
      httpParam.setRequestType(1);
      request(httpParam , callback);
   }


}
