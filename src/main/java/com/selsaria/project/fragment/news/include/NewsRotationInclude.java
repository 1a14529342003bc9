/*
 * Fetches rotation entries from the server and shows them in an HBanner carousel that auto-plays
 * images and videos. reload sends the request and passes this object as the handler. success,
 * tagged with the same web_rotation resource, parses the reply into a map from media URL to link
 * target. showBanner turns each key into a banner item, opens the mapped link in a web view on
 * click, then sets loaded and makes the banner visible.
 */
package com.selsaria.project.fragment.news.include;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.pridelix.banner.HBanner;
import com.pridelix.banner.Transformer;
import com.pridelix.banner.listener.OnBannerListener;
import com.pridelix.banner.loader.ViewItemBean;
import com.selsaria.project.R;
import com.selsaria.project.dao.TService;
import com.selsaria.project.fragment.other.entity.PublicData;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.WebViewUtils;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.annotate.HttpSuccess;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Response;

/**
 * 新闻轮播
 */
public class NewsRotationInclude {
    //是否已载入
    public boolean loaded;
    //Banner
    HBanner banner;
    //上下文
    Activity activity;

    public NewsRotationInclude(Activity activity, HBanner banner) {
        this.activity = activity;
        this.banner = banner;
    }

    /**
     * 显示banner
     */
    private void showBanner(final List<String> urls, final HashMap<String, String> data) throws Exception {
        // Empty URLs are skipped; each other URL becomes a video item (type 0) when isVideo
        // matches and an image item (type 1) otherwise.
        List<ViewItemBean> images = new ArrayList<>();
        for (String url : urls) {
            if (StringUtils.isNotEmpty(url)) {
                if (isVideo(url)) {
                    // 视频条目
                    images.add(new ViewItemBean(0, "", Uri.parse(url), 5000));
                } else {
                    // 图片条目
                    images.add(new ViewItemBean(1, "", Uri.parse(url), 5000));
                }
            }
        }
        banner.setViewItems(images)
                .setTransformer(Transformer.DEFAULT)
                .setOffscreenPageLimit(4)
                .setCachePath(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath() + File.separator + "hbanner")
                .setPageMargin(0)
                .setScaleType(1)
                .setShowTitle(false)
                .setAutoPlay(true)
                .setStartPosition(0)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void onBannerClick(int index) {
                        // The clicked index is looked up in the key list to get a media URL, and
                        // that URL is the key for the link opened in the web view.
                        WebViewUtils.openWebView(activity, data.get(urls.get(index)));
                    }
                })
                .start();
        // Set only after start, so a reply that fails to parse leaves loaded false and the
        // banner's visibility unchanged.
        this.loaded = true;
        setBannerVisibility(View.VISIBLE);
    }

    private boolean isVideo(String url) {
        String type = "";
        if (StringUtils.isNotEmpty(url)) {
            // Compares the text after the last dot, ignoring case, with mp4, avi and mov;
            // "clip.MP4" gives "MP4" and returns true. With no dot, lastIndexOf gives -1, so the
            // whole URL is compared.
            type = url.substring(url.lastIndexOf(".") + 1);
            if (type.equalsIgnoreCase("mp4")) {
                return true;
            } else if (type.equalsIgnoreCase("avi")) {
                return true;
            } else if (type.equalsIgnoreCase("mov")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 请求banner
     */
    private void requestBanner() {
        FormBody body = THttpTool.getFormBodyBuilder()
                .build();
        TService.isRealmNameRequest(activity.getString(R.string.web_rotation), body, this);
    }

    private void setBannerVisibility(int visibility) {
        if (banner != null) {
            banner.setVisibility(visibility);
        }
    }

    public void reload() {
        // Both the activity and the banner from the constructor are needed; without them nothing
        // is requested and only a log line is written.
        if (activity != null && banner != null) {
            requestBanner();
        } else {
            Log.e("Banner", "reLoad fail");
        }
    }

    /**
     * 轮播数据请求返回
     *
     * @param response
     * @param result
     */
    @HttpSuccess(resUrl = R.string.web_rotation)
    public void success(Response response, String result) {
        try {
            PublicData pd = JSON.parseObject(result, PublicData.class);
            final HashMap<String, String> data = pd.getData(HashMap.class);
            // The list is built from the HashMap's key set, so banner order follows HashMap
            // iteration order, not reply order. An empty map shows nothing; a null map throws here
            // and the catch shows the parse error.
            if (data.size() > 0) {
                ArrayList<String> list = new ArrayList<>(data.keySet());
                showBanner(list, data);
            }
        } catch (Exception e) {
            ToastUtils.showAnalysisError();
            e.printStackTrace();
        }
    }
}
