/*
 * Routes HTTP results to annotated methods by reflection. request(request, receiver) first
 * collects the receiver's HttpSuccess and HttpFail methods into maps keyed by url. Then, for every
 * HttpService field on the request object, it injects a new THttpUtils and registers a result
 * handler on it. When a call finishes, the handler invokes the method keyed by that request's url,
 * then the catch-all method with the url appended. The maps belong to the instance and are rebuilt
 * on every request() call, so its handlers always read the maps of the latest call.
 */
package com.selsaria.project.utils.okhttp.annotate;

import android.util.Log;

import com.selsaria.project.MyApp;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络请求注解
 */
public class TDMHttpAnnotate {
    /**
     * Map keys for methods that set neither strUrl nor resUrl. Such catch-all methods receive the
     * url as an extra last argument.
     */
    private final String FAIL_URL = "fail_url";
    private final String SUCCESS_URL = "success_url";
    /**
     * Keyed by url or by the default key; handle() replaces both maps before each scan.
     */
    private HashMap<String, Method> failMethod;
    private HashMap<String, Method> successMethod;
    private THttpUtils httpUtils;
    private final String TAG = "THttp";
    private void injectServices(Object request,final Object receiver) throws IllegalAccessException {
        // getDeclaredFields sees only fields declared on the request's own class, not inherited
        // ones.
        for (Field field:request.getClass().getDeclaredFields()){
            if (field.isAnnotationPresent(HttpService.class)){
                httpUtils = new THttpUtils();
                // Each field's callbacks read the url of their own request, not of the latest one.
                final THttpUtils service = httpUtils;
                field.setAccessible(true);
                field.set(request,httpUtils);
                httpUtils.result(new THttpResult() {
                    @Override
                    public void fail(Call call, IOException e) {
                        super.fail(call, e);
                        try {
                            String url = service.getUrl();
                            httpUtils = null;
                            // A url-specific fail method must take (IOException) and the catch-all
                            // (IOException, String). A mismatched signature makes invoke throw,
                            // and that is only printed below.
                            if (failMethod.get(url)!=null){
                                failMethod.get(url).invoke(receiver,e);
                            }
                            if (failMethod.get(FAIL_URL)!=null){
                                failMethod.get(FAIL_URL).invoke(receiver,e,url);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void success(Call call, Response response, String jsonStr) {
                        super.success(call, response, jsonStr);
                        try {
                            String url = service.getUrl();
                            httpUtils = null;
                            // Both methods can run for one response: the url-specific one takes
                            // (Response, String), then the catch-all takes (Response, String,
                            // String url).
                            if (successMethod.get(url)!=null){
                                successMethod.get(url).invoke(receiver,response,jsonStr);
                            }
                            if (successMethod.get(SUCCESS_URL)!=null){
                                successMethod.get(SUCCESS_URL).invoke(receiver,response,jsonStr,url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
    /**
     * Any exception here, such as IllegalAccessException from a field, is only printed, so
     * request() still returns the object, possibly with some fields left unset.
     */
    private void handle(Object request,final Object receiver){
        try {
            failMethod = new HashMap<>();
            successMethod = new HashMap<>();
            // Injection needs at least one HttpSuccess method. A receiver with only HttpFail
            // methods gets no services, only the error log.
            if (collectCallbacks(receiver))injectServices(request,receiver);
            else Log.e(TAG, "请求类"+receiver.getClass()+"未找到回调请求结果注解的方法");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private boolean collectCallbacks(final Object receiver){
        boolean hasSuccess = false;
        for (Method method:receiver.getClass().getDeclaredMethods()){
            // as on Android: a public method of a non-public class (HandlerDialog) can be called
            method.setAccessible(true);
            if (method.isAnnotationPresent(HttpFail.class)){
                String url = method.getAnnotation(HttpFail.class).strUrl();
                // An empty strUrl falls back to the catch-all key, and a nonzero resUrl then
                // overrides either. For example, strUrl "a" with resUrl 0 gives key "a", while any
                // nonzero resUrl gives that resource's string. A later method with the same key
                // replaces the earlier one in the map.
                if (url.equals(""))url = FAIL_URL;
                int id = method.getAnnotation(HttpFail.class).resUrl();
                if (id != 0)url = MyApp.getAppContext().getString(id);
                failMethod.put(url,method);
            }
            if (method.isAnnotationPresent(HttpSuccess.class)){
                String url = method.getAnnotation(HttpSuccess.class).strUrl();
                if (url.equals(""))url = SUCCESS_URL;
                int id = method.getAnnotation(HttpSuccess.class).resUrl();
                if (id != 0)url = MyApp.getAppContext().getString(id);
                successMethod.put(url,method);
                hasSuccess = true;
            }
        }
        return hasSuccess;
    }

    /**
     * @param request 所有标有 HttpService 注解的属性都将会监听
     * @param receiver 请求类
     */
    public <T> T request(T request, final Object receiver){
        // Returns the same object it was given, so the injected fields can be used straight away
        // in a chained call.
        handle(request,receiver);
        return request;
    }
}
