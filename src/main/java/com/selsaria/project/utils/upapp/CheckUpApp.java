/*
 * Asks the server whether a newer app build exists and shows UpAppDialog when one does.
 * checkUpdate sends the form fields versionCode and versionName, taken from AppUtils.a and
 * AppUtils.c, to the web_check_upAPP address, passing this object to TService.request. success
 * carries the same string resource in its @HttpSuccess annotation and parses the reply into
 * UpAppData. A higher integer version code is checked first, then a higher three-part version
 * name. Otherwise a toast says the app is current, but only when showLatestToast is set.
 * setContext must be called before checkUpdate, because both the request address and the dialog
 * read the context.
 */
package com.selsaria.project.utils.upapp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.selsaria.project.R;
import com.selsaria.project.dao.TService;
import com.selsaria.project.dialog.UpAppDialog;
import com.selsaria.project.fragment.other.entity.UpAppData;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.annotate.HttpSuccess;
import com.xuexiang.xutil.app.AppUtils;

import okhttp3.FormBody;
import okhttp3.Response;

/**
 * 查询最新APP
 */
public class CheckUpApp {

    /**
     * Supplies the request address string and the dialog's context; it is null until setContext is
     * called.
     */
    private Context context;
    /**
     * Defaults to false, so an up-to-date result gives no feedback unless setShowLatestToast(true)
     * was called.
     */
    private boolean showLatestToast;

    /**
     * Compares names of exactly three dot-separated numeric parts, from most to least significant.
     * For example, 1.3.0 against 1.2.9 is true through the middle part, and 1.2.0 against 1.10.0
     * is false because 2 is less than 10. Any other part count, or a part that Integer.parseInt
     * rejects, makes the result false.
     */
    private boolean isNewerVersion(String newVersionName, String currentVersionName) {
        try {
            if (StringUtils.isNotEmpty(newVersionName) && StringUtils.isNotEmpty(currentVersionName)) {
                String[] newVersionParts = newVersionName.split("\\.");
                String[] currentVersionParts = currentVersionName.split("\\.");

                if (newVersionParts.length == 3 && currentVersionParts.length == 3) {
                    if (parseVersionPart(newVersionParts[0]) > parseVersionPart(currentVersionParts[0])) {
                        // 大版本更新
                        return true;
                    } else if (parseVersionPart(newVersionParts[1]) > parseVersionPart(currentVersionParts[1]) &&
                            parseVersionPart(newVersionParts[0]) == parseVersionPart(currentVersionParts[0])) {
                        // 中版本更新
                        return true;
                    } else if (parseVersionPart(newVersionParts[2]) > parseVersionPart(currentVersionParts[2]) &&
                            parseVersionPart(newVersionParts[1]) == parseVersionPart(currentVersionParts[1]) &&
                            parseVersionPart(newVersionParts[0]) == parseVersionPart(currentVersionParts[0])) {
                        // 小版本更新
                        return true;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    private int parseVersionPart(String part) throws Exception {
        return Integer.parseInt(part);
    }

    private void showUpdateDialog(UpAppData appData) {
        UpAppDialog updateAppDialog = new UpAppDialog(context);
        updateAppDialog.setAppData(appData);
        updateAppDialog.show();
    }

    private void requestUpdateInfo() {
        FormBody body = THttpTool.getFormBodyBuilder()
                .add("versionCode", "" + AppUtils.a())
                .add("versionName", AppUtils.c())
                .build();

        // Passes this object as the handler; the reply reaches success, whose @HttpSuccess names
        // the same resource.
        TService.request(context.getString(R.string.web_check_upAPP), body, this);
    }


    public void checkUpdate() {
       requestUpdateInfo();
    }

    public void setShowLatestToast(boolean showLatestToast) {
        this.showLatestToast = showLatestToast;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * If the server's version code is missing or not numeric, Integer.parseInt throws. The catch
     * then shows the analysis-error toast, and the version-name check never runs.
     */
    @HttpSuccess(resUrl = R.string.web_check_upAPP)
    public void success(Response response, String body){
        try {
            UpAppData data = JSON.parseObject(body, UpAppData.class);
            // Example: a server code of 12 against a current 11 opens the dialog without looking
            // at names; 11 against 11 falls through to the name comparison.
            if (isVersionGreater(Integer.parseInt(data.getVersionCode()), AppUtils.a())) {
                //有新版本
                showUpdateDialog(data);
            } else if (isNewerVersion(data.getVersionName(), AppUtils.c())) {
                showUpdateDialog(data);
            } else if (showLatestToast) {
                ToastUtils.show("当前已是最新版本");
            }
        } catch (Exception e) {
            ToastUtils.showAnalysisError();
            e.printStackTrace();
        }

    }

    private boolean isVersionGreater(int newVersionCode, int currentVersionCode) {
        return newVersionCode > currentVersionCode;
    }


}
