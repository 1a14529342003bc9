/*
 * Manages the shop's activity configuration password. The constructor fetches the stored password
 * for the current shop id, and postRequest parses each reply into activityPass, which every later
 * step reads. When nothing is stored, the user is asked to set a password, and the two-entry setup
 * dialog posts either an add or an update request depending on whether activityPass already
 * exists. verifyPass and changePass check typed input against the stored value before handing
 * control back through a listener.
 */
package com.selsaria.project.fragment.other.include;

import android.app.Activity;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialogx.dialogs.TipDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.dialog.PassKeyDialog;
import com.selsaria.project.dialog.listen.OnPassKeyListener;
import com.selsaria.project.dialog.listen.OnPassKeyVerityListener;
import com.selsaria.project.fragment.other.entity.ShopActivityPass;
import com.selsaria.project.utils.MD5Utils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.VibratorUtils;
import com.selsaria.project.utils.dialog.TDialogUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.xui.widget.dialog.DialogLoader;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BusinessDiscountPassInclude {

    /**
     * Null until a fetch returns data, and it stays null when the server reports none; both the
     * add-versus-update choice and whether verification can run are decided from it.
     */
    ShopActivityPass activityPass;

    Activity activity;

    /**
     * Hold the first and second entries of the setup dialog; while firstPass is null, the next
     * completed input counts as the first entry.
     */
    String firstPass;
    String secondPass;

    public BusinessDiscountPassInclude(Activity activity){
        this.activity = activity;

        // The fetch starts at once, so activityPass is null until the reply arrives, and a
        // verifyPass call made before then shows the setup prompt.
        FormBody body = THttpTool.getFormBodyBuilder().add("shopId",""+ UserInfo.getShopId()).build();
        postRequest(body, MyApp.getAppContext().getString(R.string.web_getShopActivityPass));

    }



    /**
     * 显示设置密码弹窗
     */
    private void showSetPassPrompt(){
        // Confirm dismisses this dialog and opens the setup dialog; cancel only dismisses it.
        DialogLoader.getInstance().showConfirmDialog(activity,
                "为了确保您账号交易活动的安全，请您设置活动配置密码!","前往设置",
                (di,i)->openPassSetup(di,i),
                "取消",(di,i)->dismissDialog(di,i));
    }

    /**
     * 显示活动配置密码设置弹窗
     */
    private void showPassSetupDialog(){
        // Both entries are reset so that a dialog opened again always starts at the first entry.
        firstPass = null;
        secondPass = null;

        PassKeyDialog dialog = new PassKeyDialog(activity);
        dialog.setTitleText("重置活动配置密码");
        dialog.setMsgTextWithColor("首次输入活动配置密码",activity.getResources().getColor(R.color.toast_success_color));
        dialog.setListener(new OnPassKeyListener() {
            @Override
            public void onInputChanged(String input) {
                super.onInputChanged(input);
                // While the mismatch message is showing, the next keystroke restores the
                // first-entry prompt, matching the reset done in onComplete.
                if (dialog.getMsgText()!=null && dialog.getMsgText().equals("两次输入密码不一致"))
                    dialog.setMsgTextWithColor("首次输入活动配置密码",activity.getResources().getColor(R.color.toast_success_color));
            }

            @Override
            public void onComplete(String input) {
                super.onComplete(input);
                if (firstPass == null) {
                    firstPass = input;

                    // The same dialog takes the second entry, so the digits typed for the first
                    // entry have to be cleared first.
                    dialog.clearPassword();
                    dialog.setMsgTextWithColor("再次输入活动配置密码",activity.getResources().getColor(R.color.toast_success_color));
                } else {
                    secondPass = input;

                    /** 取得两次输入的密码对比是否相同 */
                    if (!firstPass.equals(secondPass)) {
                        dialog.setMsgTextWithColor("两次输入密码不一致",activity.getResources().getColor(R.color.toast_error_color));
                        VibratorUtils.vibrate(activity,150L);
                        // On a mismatch both entries are dropped, so the user starts again from
                        // the first entry rather than retyping only the second.
                        firstPass = null;
                        secondPass = null;
                        dialog.clearPassword();
                    } else {
                        /** 两次密码相同符合规定的话 */
                        String webStr;
                        // With no stored password, a new object carrying the shop id goes to the
                        // add endpoint; otherwise the fetched object is edited in place and goes
                        // to the update endpoint.
                        if (activityPass == null) {
                            activityPass = new ShopActivityPass();
                            activityPass.setPass(input);
                            activityPass.setShopId(UserInfo.getShopId());
                            webStr = MyApp.getAppContext().getString(R.string.web_addShopActivityPass);
                        } else {
                            activityPass.setPass(input);
                            webStr = MyApp.getAppContext().getString(R.string.web_updateShopActivityPass);
                        }
                        // The whole object is sent as JSON text under the jsonObj form field.
                        FormBody body = THttpTool.getFormBodyBuilder()
                                .add("jsonObj",JSON.toJSONString(activityPass))
                                .build();
                        // The dialog closes right after sending; success or failure is reported
                        // later by postRequest.
                        postRequest(body,webStr);
                        dialog.dismiss();
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * 打开密码设置弹窗
     */
    private void openPassSetup(DialogInterface di,int i){
        di.dismiss();
        showPassSetupDialog();
    }


    /**
     * 弹窗消失
     */
    private static void dismissDialog(DialogInterface di,int i){
        di.dismiss();
    }

    /**
     * 请求活动配置密码接口
     */
    private void postRequest(RequestBody body,String url){
        // Used for the initial fetch and for add and update alike; whenever code is 1, the reply's
        // data replaces activityPass.
        THttpUtils requestUtils = new THttpUtils();
        requestUtils.setUrl(url);
        requestUtils.setFormBody(body);
        requestUtils.result(new THttpResult() {
            @Override
            public void fail(Call call, IOException e) {
                super.fail(call, e);
                ToastUtils.showFetchError();
            }

            @Override
            public void success(Call call, Response response, String result) {
                super.success(call, response, result);

                try {
                    JSONObject object = JSON.parseObject(result);
                    // If code is missing, the unboxing throws, and the catch below shows the
                    // parse-error toast.
                    if (object.getInteger("code") == 1) {
                        activityPass = JSON.parseObject(object.getString("data"), ShopActivityPass.class);
                        if (activityPass == null) {
                            showSetPassPrompt();
                        } else {
                            // The success tip appears only for add or update replies; the initial
                            // fetch stays silent.
                            if (!url.equals(activity.getString(R.string.web_getShopActivityPass))){
                                TipDialog.show("设置密码成功",WaitDialog.TYPE.SUCCESS);
                            }
                        }
                    } else
                        new TDialogUtils(activity,"密码配置失败",object.getString("msg"),"确定",true);
                } catch (Exception e) {
                    ToastUtils.showAnalysisError();
                    e.printStackTrace();
                }
            }
        });
        requestUtils.build();
    }


    /**
     * 修改验证密码
     */
    public void changePass(){
        // The current password must pass verification before the setup dialog opens; a wrong entry
        // leads to nothing further from this method.
        verifyPass(new OnPassKeyVerityListener() {
            @Override
            public void onVerified(boolean verified, String input, String passMD5) {
                if(verified){
                    showPassSetupDialog();
                }
            }
        });
    }

    /**
     * 验证密码取得回调信息
     */
    public void verifyPass(OnPassKeyVerityListener listener){
        // A null listener makes this do nothing, and with no stored password the setup prompt is
        // shown and the listener is never called.
        if(listener!=null){
            if (activityPass == null){
                showSetPassPrompt();
            }else {
                PassKeyDialog dialog = new PassKeyDialog(activity);
                dialog.setTitleText("验证活动配置密码");
                dialog.setMsgText("请输入活动配置密码");

                dialog.setListener(new OnPassKeyListener() {
                    @Override
                    public void onComplete(String input) {
                        super.onComplete(input);
                        // The dialog closes on the first complete entry, so each call allows one
                        // attempt.
                        dialog.dismiss();
                        // The stored pass is expected to be the lowercase MD5 hex of the input;
                        // either way, the listener receives the raw input and that hash.
                        if (MD5Utils.md5Lower(input).equals(activityPass.getPass())) {
                            listener.onVerified(true,input,MD5Utils.md5Lower(input));
                        }else{
                            listener.onVerified(false,input,MD5Utils.md5Lower(input));
                            VibratorUtils.vibrate(activity,150L);
                            TipDialog.show("密码错误",WaitDialog.TYPE.ERROR);
                        }
                    }
                });

                dialog.show();
            }
        }
    }



}
