/*
 * Base for update dialogs on BsDialog. It stores the view holder it is given and runs
 * bindingCallback only once, just before the next show. On upgrade it binds to DownLoadService and
 * installs a listener that turns byte counts into percentages for downlaodCallback. On completion
 * the listener opens the installer for the downloaded file. Subclasses supply the layout and call
 * cancelUpdate or startUpdate.
 */
package com.melterex.update.widget;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.TextView;

import com.melterex.update.base.BsDialog;
import com.melterex.update.common.BaseConfig;
import com.melterex.update.net.DownLoadService;
import com.melterex.update.net.DownLoadTask;
import com.melterex.update.utils.FileUtils;

import java.io.File;

/**
 * 更新对话框：显示时由 bindingCallback 绑定布局，点击升级后用 DownLoadService 下载 BaseConfig.updateUrl，
 * 进度交给 downlaodCallback，下载完成后打开安装界面
 */
public abstract class AbstractUpdateDialog extends BsDialog {

    public interface BindingCallback {
        void onBind(DialogViewHolder holder);
    }

    // 标题、内容、取消、升级
    protected TextView titleView;
    protected TextView messageView;
    protected TextView negativeView;
    protected TextView positiveView;
    protected DownlaodCallback downlaodCallback;
    protected BindingCallback bindingCallback;
    private final Context context;
    private DialogViewHolder holder;

    public AbstractUpdateDialog(Context context, int layoutRes) {
        super(context, layoutRes);
        this.context = context;
    }

    @Override
    public void bindViewHolder(DialogViewHolder v) {
        holder = v;
    }

    @Override
    public BsDialog show() {
        // onBind gets whatever bindViewHolder stored last, which is null if it was never called;
        // clearing the field keeps later shows from binding again.
        if (bindingCallback != null) {
            bindingCallback.onBind(holder);
            bindingCallback = null;
        }
        return super.show();
    }

    /**
     * 取消
     */
    protected void cancelUpdate() {
        dismiss();
    }

    /**
     * 升级
     */
    protected void startUpdate() {
        // The dialog closes first, so once the download is running its progress can only be seen
        // through downlaodCallback.
        dismiss();
        // Captured once so that onComplete rebuilds the path from the same URL that was given to
        // startDownload.
        String url = BaseConfig.updateUrl;
        context.bindService(new Intent(context, DownLoadService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                DownLoadService downLoadService = ((DownLoadService.DownLoadBinder) service).getService();
                downLoadService.setProgressListener(new DownLoadTask.ProgressListener() {
                    @Override
                    public void onFailure() {
                        // onFailure and onProgress call downlaodCallback without a null check, so
                        // it must be set before startUpdate runs.
                        downlaodCallback.onProgress(-1, "下载失败");
                    }

                    @Override
                    public void onProgress(long completed, long total) {
                        // Multiplies before dividing in long arithmetic: 3145728 of 12582912 bytes
                        // gives 314572800 / 12582912 = 25.
                        downlaodCallback.onProgress((int) (completed * 100 / total), null);
                    }

                    @Override
                    public void onComplete() {
                        // getInstallIntent adds FLAG_ACTIVITY_NEW_TASK, so the constructor's
                        // context need not be an Activity.
                        context.startActivity(FileUtils.getInstallIntent(context, new File(FileUtils.getApkPath(context, url))));
                    }
                });
                downLoadService.startDownload(url);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
