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
    private final String FAIL_URL = "fail_url";
    private final String SUCCESS_URL = "success_url";
    private HashMap<String, Method> failMethod;
    private HashMap<String, Method> successMethod;
    private THttpUtils httpUtils;
    private final String TAG = "THttp";
    private void field(Object request,final Object file) throws IllegalAccessException {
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
                            if (failMethod.get(url)!=null){
                                failMethod.get(url).invoke(file,e);
                            }
                            if (failMethod.get(FAIL_URL)!=null){
                                failMethod.get(FAIL_URL).invoke(file,e,url);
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
                            if (successMethod.get(url)!=null){
                                successMethod.get(url).invoke(file,response,jsonStr);
                            }
                            if (successMethod.get(SUCCESS_URL)!=null){
                                successMethod.get(SUCCESS_URL).invoke(file,response,jsonStr,url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
    private void handle(Object request,final Object file){
        try {
            failMethod = new HashMap<>();
            successMethod = new HashMap<>();
            if (method(file))field(request,file);
            else Log.e(TAG, "请求类"+file.getClass()+"未找到回调请求结果注解的方法");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private boolean method(final Object file){
        boolean boo = false;
        for (Method method:file.getClass().getDeclaredMethods()){
            // as on Android: a public method of a non-public class (HandlerDialog) can be called
            method.setAccessible(true);
            if (method.isAnnotationPresent(HttpFail.class)){
                String str = method.getAnnotation(HttpFail.class).strUrl();
                if (str.equals(""))str = FAIL_URL;
                int id = method.getAnnotation(HttpFail.class).intUrl();
                if (id != 0)str = MyApp.getAppContext().getString(id);
                failMethod.put(str,method);
            }
            if (method.isAnnotationPresent(HttpSuccess.class)){
                String str = method.getAnnotation(HttpSuccess.class).strUrl();
                if (str.equals(""))str = SUCCESS_URL;
                int id = method.getAnnotation(HttpSuccess.class).resUrl();
                if (id != 0)str = MyApp.getAppContext().getString(id);
                successMethod.put(str,method);
                boo = true;
            }
        }
        return boo;
    }

    /**
     * @param request 所有标有 HttpService 注解的属性都将会监听
     * @param file 请求类
     */
    public <T> T request(T request, final Object file){
        handle(request,file);
        return request;
    }
}
