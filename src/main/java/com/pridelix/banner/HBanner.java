/*
 * Frame layout holding a ViewPager of image and video pages, with an optional title along the
 * bottom. It is set up through chained setters and built by start. start releases the old pages,
 * creates one view per bean, loads each through its loader and begins background downloads for
 * uncached http addresses. Every page selection goes through show, which pauses all videos,
 * updates the title, and then plays the page's video or schedules the next image. playNext wraps
 * back to the first page.
 */
package com.pridelix.banner;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pridelix.banner.listener.OnBannerListener;
import com.pridelix.banner.loader.ImageLoader;
import com.pridelix.banner.loader.VideoLoader;
import com.pridelix.banner.loader.ViewItem;
import com.pridelix.banner.loader.ViewItemBean;
import com.pridelix.banner.net.HttpCallback;
import com.pridelix.banner.net.HttpClient;
import com.pridelix.banner.net.HttpParam;
import com.pridelix.banner.transformer.ABaseTransformer;
import com.pridelix.banner.uitls.Constants;
import com.pridelix.banner.uitls.MD5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片/视频轮播: 类型 0 为视频, 其他为图片; 网络地址先下载到缓存目录再显示
 */
public class HBanner extends FrameLayout {

    private final ViewPager pager;
    private final TextView titleView;
    private final ImageLoader imageLoader = new ImageLoader();
    private final VideoLoader videoLoader = new VideoLoader();
    /**
     * Pages from the last start call, in adapter position order; only start changes this list.
     */
    private final List<ViewItem> items = new ArrayList<>();
    /**
     * setViewItems keeps a reference to the caller's list, so changes made to it afterwards take
     * effect at the next start.
     */
    private List<ViewItemBean> beans = new ArrayList<>();
    /**
     * Read by both the loaders and download, so a finished download is found under the same name
     * that load looks for.
     */
    private String cacheDir = Constants.CACHE_PATH;
    private int scaleType = ImageView.ScaleType.FIT_XY.ordinal();
    private int startPosition;
    private boolean showTitle;
    /**
     * Affects only image timing and playNext; a video page still starts when shown, but with
     * autoPlay off it does not advance when it ends.
     */
    private boolean autoPlay = true;
    private OnBannerListener listener;
    /**
     * A single Runnable instance, so removeCallbacks(next) can cancel a pending image timer before
     * a new one is posted.
     */
    private final Runnable next = this::playNext;

    public HBanner(Context context) {
        this(context, null);
    }

    public HBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setVisibility(GONE);
        // Added after the pager so it draws on top of the pages, anchored to the bottom edge.
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Both swipes and playNext's setCurrentItem end up here, so timing restarts for every
        // newly selected page.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(position);
            }
        });
    }

    /**
     * 轮播内容
     */
    public HBanner setViewItems(List<ViewItemBean> list) {
        beans = list;
        return this;
    }

    /**
     * 切换效果
     */
    public HBanner setTransformer(ABaseTransformer transformer) {
        pager.setPageTransformer(true, transformer);
        return this;
    }

    /**
     * 预加载页数
     */
    public HBanner setOffscreenPageLimit(int limit) {
        pager.setOffscreenPageLimit(limit);
        return this;
    }

    /**
     * 缓存目录
     */
    public HBanner setCachePath(String dir) {
        cacheDir = dir;
        return this;
    }

    /**
     * 页间距(px)
     */
    public HBanner setPageMargin(int margin) {
        pager.setPageMargin(margin);
        return this;
    }

    /**
     * 图片缩放方式(ImageView.ScaleType 序号)
     */
    public HBanner setScaleType(int scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /**
     * 是否显示标题
     */
    public HBanner setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    /**
     * 是否自动轮播
     */
    public HBanner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * 起始位置
     */
    public HBanner setStartPosition(int position) {
        startPosition = position;
        return this;
    }

    public HBanner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 按设置生成各页并开始轮播
     */
    public void start() {
        // Cancels the old image timer before the pages are rebuilt, so it cannot advance a pager
        // that is being replaced.
        removeCallbacks(next);
        for (ViewItem item : items) {
            release(item);
        }
        items.clear();
        for (int i = 0; i < beans.size(); i++) {
            // Copied into a final local so each click listener reports its own index, not the
            // final loop value.
            final int position = i;
            ViewItemBean bean = beans.get(i);
            View view;
            if (bean.getType() == 0) {
                VideoView video = videoLoader.createView(getContext(), scaleType);
                videoLoader.setupVideo(getContext(), video);
                // Both completion and error move on to the next page; returning true marks the
                // error as handled, so VideoView shows no error dialog of its own.
                video.setOnCompletionListener(mp -> playNext());
                video.setOnErrorListener((mp, what, extra) -> {
                    playNext();
                    return true;
                });
                view = video;
            } else {
                view = imageLoader.createView(getContext(), scaleType);
            }
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClick(position);
                }
            });
            ViewItem item = new ViewItem(view, bean);
            items.add(item);
            // load shows whatever is available now; download may later cause a second load once
            // the cache file exists.
            load(item);
            download(item);
        }
        // The views already exist, so instantiateItem only attaches the stored view and
        // destroyItem only detaches it, without recreating anything.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the view itself as the page key, so an identity check is
                // enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = items.get(position).getView();
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (!items.isEmpty()) {
            // Clamps the start index to the last page: with 3 pages and startPosition 7, page 2 is
            // shown.
            int position = Math.min(startPosition, items.size() - 1);
            // show is also called directly because setCurrentItem does not report a selection when
            // the pager is already at that position.
            pager.setCurrentItem(position, false);
            show(position);
        }
    }

    private void load(ViewItem item) {
        // The view class chosen in start decides which loader handles the page.
        if (item.getView() instanceof VideoView) {
            videoLoader.load(getContext(), item.getUrl(), (VideoView) item.getView(), cacheDir);
        } else {
            imageLoader.load(getContext(), item.getUrl(), (ImageView) item.getView(), cacheDir);
        }
    }

    private void release(ViewItem item) {
        if (item.getView() instanceof VideoView) {
            videoLoader.release((VideoView) item.getView());
        } else {
            imageLoader.release((ImageView) item.getView());
        }
    }

    /**
     * 网络地址且未缓存时下载到缓存目录(文件名同加载器: md5(地址)+后缀), 完成后重新加载该页
     */
    private void download(final ViewItem item) {
        // Only a Uri whose scheme starts with http, so http or https, is fetched; String.valueOf
        // turns a missing scheme into the text null, which fails the check.
        if (!(item.getUrl() instanceof Uri) || !String.valueOf(((Uri) item.getUrl()).getScheme()).startsWith("http")) {
            return;
        }
        String url = item.getUrl().toString();
        String name = MD5Util.md5(url) + url.substring(url.lastIndexOf("."));
        if (new File(cacheDir, name).exists()) {
            return;
        }
        HttpParam param = new HttpParam(url);
        param.setFilePath(cacheDir);
        param.setFileName(name);
        HttpClient.getInstance().execute(param, new HttpCallback.RequestHttpCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // The callback is not assumed to run on the main thread, so post moves the reload
                // onto the view's UI thread.
                post(() -> {
                    // start may have replaced the pages while the file was downloading; a stale
                    // item is then ignored.
                    if (items.contains(item)) {
                        load(item);
                    }
                });
            }

            @Override
            public void onError(String error) {
                // A failed download is only logged; the page keeps what the earlier load gave it,
                // and nothing retries.
                Log.e("HBanner", "download " + url + ": " + error);
            }
        });
    }

    private void show(int position) {
        removeCallbacks(next);
        // Pauses every video, not just the previous page's, so only the selected page can be
        // playing.
        for (ViewItem item : items) {
            if (item.getView() instanceof VideoView) {
                videoLoader.stopVideo((VideoView) item.getView());
            }
        }
        ViewItem item = items.get(position);
        titleView.setText(item.getText());
        // The title is shown only when showTitle is on and the text is non-empty; getText must not
        // return null.
        titleView.setVisibility(showTitle && !item.getText().isEmpty() ? VISIBLE : GONE);
        if (item.getView() instanceof VideoView) {
            // 视频播完(或出错)后切到下一页
            videoLoader.startVideo((VideoView) item.getView());
        } else if (autoPlay) {
            // getTime is used as a delay in milliseconds, after which next calls playNext.
            postDelayed(next, item.getTime());
        }
    }

    private void playNext() {
        // With only one page nothing moves, so a single video stops at its end and a single image
        // stays.
        if (autoPlay && items.size() > 1) {
            // Wraps around: with 4 pages, page 3 goes to (3 + 1) % 4 = 0.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size());
        }
    }
}
