/*
 * Manages the page's promotional media: up to eight banner images and one video. initViews
 * collects the eight image slots from the fragment binding and wires the add-image and add-video
 * buttons. Picked images are uploaded, their returned paths go into imagePaths, and each local
 * file is shown in the first hidden slot with tap-to-open and long-press delete. A picked video is
 * uploaded under a size cap and played on a muted, looping player, which is released when it is
 * replaced or deleted. joinImagePaths and getVideoPath hand the collected results back to the
 * fragment.
 */
package com.selsaria.project.fragment.other.include;

import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.selsaria.project.dialog.LongPressDeleteDialog;
import com.selsaria.project.dialog.listen.OnDeleteListener;
import com.selsaria.project.fragment.other.ImageDisplayFragment;
import com.selsaria.project.fragment.other.StartDiversionFragment;
import com.selsaria.project.utils.LoadingUtils;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.image.ImageUtils;
import com.selsaria.project.utils.image.UpFileUtils;
import com.selsaria.project.utils.image.listener.OnImageSelectListener;
import com.selsaria.project.utils.image.listener.OnUpFileListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StartDiversionAdtMapsInclude {

    private StartDiversionFragment fragment;

    /** 横幅图片路径URL列表 */
    private List<String> imagePaths;
    /** 横幅图片视图列表 */
    private List<ImageView> imageViews;

    /** 宣传视频路径URL */
    private String videoPath;
    /** 宣传视频播放器，换视频或删除视频时释放 */
    private SimpleExoPlayer player;
    /** 横幅图片的点击状态，主要用于长按删除的时候保证点击事件不被触发 */
    private boolean clickEnabled = true;

    /**
     * The fragment's binding must already exist, because initViews reads the slots from it
     * immediately.
     */
    public StartDiversionAdtMapsInclude(StartDiversionFragment fragment){
        this.fragment = fragment;
        initViews();
    }

    /**
     * 创建媒体信息
     */
    private MediaSource createMediaSource2(Uri uri) {
        // Builds a source for a single URI, and the string passed in is used as the user agent for
        // network reads.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(fragment.getActivity(), "com.selsaria.project");
        ExtractorMediaSource.Factory factoryExt = new ExtractorMediaSource.Factory(dataSourceFactory);
        return factoryExt.createMediaSource(uri);
    }

    /**
     * 绑定连接图片的事件
     * @param addImg 引导用户添加横幅图的img
     */
    private void bindAddImageClick(ImageView addImg){
        addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The limit counts uploaded paths, not visible slots: with eight slots, a new pick
                // is refused only once eight uploads have returned paths.
                if (imagePaths.size()<imageViews.size()){

                    OnImageSelectListener onImageSelectListener = new OnImageSelectListener(){
                        @Override
                        public void onImageSelected(final File file) {
                            super.onImageSelected(file);
                            /** 上传图片并记录返回的路径 */
                            final String[] uploadedPath = new String[1];
                            // The slot below is filled from the local file whatever the upload's
                            // result; imagePaths gains an entry only when onSuccess receives a
                            // non-empty path.
                            new UpFileUtils(file.getPath(), new OnUpFileListener() {
                                @Override
                                public void onFailure(String msg) {
                                    super.onFailure(msg);
                                    ToastUtils.show("上传图片失败");
                                }

                                @Override
                                public void onSuccess(String path) {
                                    super.onSuccess(path);
                                    if (StringUtils.isNotEmpty(path)){
                                        uploadedPath[0] = path;
                                        imagePaths.add(path);
                                    }
                                }

                            });
                            /** 根据可用图片视图状态取得添加图片到视图中 */
                            for (int i = 0;i<imageViews.size();i++){
                                ImageView imageView = imageViews.get(i);
                                // The first slot that is currently GONE is taken, so a slot freed
                                // by a delete is refilled before any later ones.
                                if (imageView.getVisibility() == View.GONE){
                                    imageView.setImageURI(Uri.fromFile(file));
                                    imageView.setVisibility(View.VISIBLE);
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (clickEnabled){
                                                // Opens the local file path, not the uploaded one.
                                                fragment.openPage(ImageDisplayFragment.class,"img",file.getPath());
                                            }else {
                                                // A long press also lets this click through, so the
                                                // flag set there swallows exactly that one click and
                                                // is then restored.
                                                clickEnabled = true;
                                            }
                                        }
                                    });
                                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View v) {
                                            LongPressDeleteDialog.showDeleteDialog(imageView, new OnDeleteListener(){
                                                @Override
                                                public void onDelete() {
                                                    super.onDelete();
                                                    imageView.setVisibility(View.GONE);
                                                    // Removes only the path recorded for this image, and
                                                    // the other entries keep their order.
                                                    imagePaths.remove(uploadedPath[0]);
                                                }
                                            });

                                            clickEnabled = false;
                                            // Returning false leaves the event unconsumed, which
                                            // is why the click listener still fires afterwards and
                                            // needs clickEnabled.
                                            return false;
                                        }
                                    });
                                    break;
                                }
                            }

                        }
                    };
                    new ImageUtils(fragment.getActivity(),onImageSelectListener);

                }else {
                    new TDialogUtils(fragment.getActivity(),"宣传图最多选择八张图片!");
                }

            }
        });
    }

    private void bindVideoClick(ImageView videoImg){
        videoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnImageSelectListener onImageSelectListener = new OnImageSelectListener(){
                    @Override
                    public void onImageSelected(File file) {
                        super.onImageSelected(file);
                        // The loading overlay is dismissed in both callbacks, so it closes whether
                        // the upload succeeds or fails.
                        LoadingUtils loading = new LoadingUtils();
                        loading.showLoading(fragment.getActivity(),"上传中");

                        UpFileUtils upFileUtils = new UpFileUtils();
                        upFileUtils.setListener(new OnUpFileListener(){
                            @Override
                            public void onFailure(String msg) {
                                super.onFailure(msg);
                                loading.dismissLoading();
                                // For the size-limit message, the cap is shown in megabytes:
                                // 15*1024*1024 bytes divided by 1024*1024 gives 15.0, so the toast
                                // shows 15.0 before Mb.
                                if (msg.equals("文件大小超出限制!")){
                                    double size = StartDiversionAdtMapsInclude.FILE_SIZE;
                                    size = size/(1024*1024);
                                    ToastUtils.show("视频不能超过"+size+"Mb");
                                }else {
                                    ToastUtils.show(msg);
                                }
                            }

                            @Override
                            public void onSuccess(String path) {
                                super.onSuccess(path);
                                loading.dismissLoading();
                                if (StringUtils.isNotEmpty(path)){
                                    // Only a non-empty path replaces videoPath and starts
                                    // playback; otherwise the current video stays.
                                    videoPath = path;
                                    playVideo(path);
                                }
                            }

                        });
                        upFileUtils.setFilePath(file.getPath());
                        // The same FILE_SIZE value sets the upload cap and produces the megabyte
                        // figure in the failure toast.
                        upFileUtils.setMaxSize(FILE_SIZE);
                        upFileUtils.restart();
                    }
                };
                new ImageUtils(fragment.getActivity(),onImageSelectListener,2);


            }
        });
    }

    /**
     * 播放视频
     */
    private void playVideo(String path){
        PlayerView videoView = fragment.getBinding().diversionMap.adtVideo;

        //Create the player, releasing the previous video's one
        if (player != null) player.release();
        player = new SimpleExoPlayer.Builder(fragment.getActivity()).build();
        // Playback starts once the source is ready and repeats without end.
        player.setPlayWhenReady(true);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);

        videoView.setVisibility(View.VISIBLE);
        MediaSource mediaSource = createMediaSource2(Uri.parse(path));

        // With no controls and zero volume, the view plays as a silent loop.
        videoView.setUseController(false);
        player.setVolume(0);
        // Playback starts from the beginning of the new source, and no earlier player state is
        // kept.
        player.prepare(mediaSource, true, false);
        videoView.setPlayer(player);

        // Returning true consumes every touch, and each finger lift opens the delete dialog, so
        // the video cannot be paused or seeked from this view.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                 int action = event.getAction();
                switch (action){
                    case MotionEvent.ACTION_UP:
                        LongPressDeleteDialog.showDeleteDialog(videoView, new OnDeleteListener(){
                            @Override
                            public void onDelete() {
                                super.onDelete();
                                deleteVideo();
                            }
                        });
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 移除海报视频
     */
    private void deleteVideo(){
        // Acts only when a video path is set; the player is released and cleared so that playVideo
        // builds a fresh one next time.
        if(StringUtils.isNotEmpty(videoPath)){
            fragment.getBinding().diversionMap.adtVideo.setVisibility(View.GONE);
            videoPath = null;
            player.release();
            player = null;
        }
    }

    /**
     * 拼接图片路径字符串
     */
    public String joinImagePaths(){

        // Each non-empty path is followed by a comma, so paths a and b give "a,b," with a trailing
        // comma, and an empty list gives an empty string.
        String json = "";
        for (String imgPath : imagePaths){
            if (StringUtils.isNotEmpty(imgPath)){
                json+=imgPath+",";
            }
        }
        return json;
    }

    /** 视频大小限制（byte） */
    private static final long FILE_SIZE = 15*1024*1024;

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * Slots are added in a fixed order, which decides which hidden slot a new image fills first;
     * any exception, such as a missing binding, is printed and leaves the lists as far as they had
     * been built.
     */
    public void initViews(){
        try {
            imageViews = new ArrayList<>();
            imagePaths = new ArrayList<>();

            imageViews.add(fragment.getBinding().diversionMap.adtMap1);
            imageViews.add(fragment.getBinding().diversionMap.adtMap2);
            imageViews.add(fragment.getBinding().diversionMap.adtMap3);
            imageViews.add(fragment.getBinding().diversionMap.adtMap4);
            imageViews.add(fragment.getBinding().diversionMap.adtMap5);
            imageViews.add(fragment.getBinding().diversionMap.adtMap6);
            imageViews.add(fragment.getBinding().diversionMap.adtMap7);
            imageViews.add(fragment.getBinding().diversionMap.adtMap8);
            bindAddImageClick(fragment.getBinding().diversionMap.openAdtMapImg);
            bindVideoClick(fragment.getBinding().diversionMap.openAdtMapVideo);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
