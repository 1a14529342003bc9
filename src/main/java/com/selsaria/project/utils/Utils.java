/*
 * Builds and shows the privacy-consent dialog chain, and opens web and protocol pages.
 * showPrivacyDialog fills its body from buildPrivacyText, whose links come from createLinkSpan and
 * open through openWebPage. Agreeing reaches the caller's callback through dispatchButtonClick.
 * Disagreeing leads through up to two follow-up dialogs. Each can reopen a fresh privacy dialog
 * or, at the last step, call XUtil.c().
 */
package com.selsaria.project.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.selsaria.project.R;
import com.selsaria.project.core.webview.AgentWebActivity;
import com.selsaria.project.fragment.other.ServiceProtocolFragment;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xpage.core.PageOption;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.widget.dialog.DialogLoader;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xutil.XUtil;

/**
 * 其他工具类
 */
public final class Utils {

    /**
     * 工具类的构造方法
     */
    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 构建隐私说明内容
     *
     * @param context 上下文
     */
    private static SpannableStringBuilder buildPrivacyText(Context context) {
        // Both link spans point to the same page, and the four leading spaces of each paragraph
        // act as indentation.
        return new SpannableStringBuilder()
                .append("    欢迎来到").append(ResUtils.k(R.string.app_name)).append("!\n")
                .append("    我们深知个人信息对你的重要性，也感谢你对我们的信任。\n")
                .append("    为了更好地保护你的权益，同时遵守相关监管的要求，我们将通过")
                .append(createLinkSpan(context, "https://report.example:8803/docs/privacy_protocol.html")).append("向你说明我们会如何收集、存储、保护、使用及对外提供你的信息，并说明你享有的权利。\n")
                .append("    更多详情，敬请查阅")
                .append(createLinkSpan(context, "https://report.example:8803/docs/privacy_protocol.html")).append("全文。");

    }

    private static SpannableString createLinkSpan(Context context, String url) {
        // The link text is lab_privacy_name with the app name filled into its placeholder, and the
        // clickable span covers the whole of it.
        String privacy_name = String.format(ResUtils.k(R.string.lab_privacy_name), ResUtils.k(R.string.app_name));
        SpannableString spanText = new SpannableString(privacy_name);
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The anonymous span captures context and url, so each tap starts AgentWebActivity
                // with that page.
                openWebPage(context, url);
            }
        }, 0, privacy_name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    /**
     * 打开网页
     *
     * @param url 链接
     */
    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, AgentWebActivity.class);
        // The URL travels to the activity only in this string extra.
        intent.putExtra("com.xuexiang.xuidemo.base.webview.key_url", url);
        context.startActivity(intent);
    }

    /**
     * 打开协议页面
     *
     * @param fragment          fragment
     * @param isPrivacyProtocol 是否是隐私协议
     * @param isImmersive       是否沉浸式
     */
    public static void openProtocolPage(XPageFragment fragment, boolean isPrivacyProtocol, boolean isImmersive) {
        // The title is the privacy or user protocol string, picked by isPrivacyProtocol. The
        // immersive flag is passed on under key_is_immersive, and the chain ends by calling i with
        // the given fragment.
        PageOption.u(ServiceProtocolFragment.class)
                .q("key_protocol_title", ResUtils.k(isPrivacyProtocol ? R.string.title_privacy_protocol : R.string.title_user_protocol))
                .j("key_is_immersive", isImmersive)
                .i(fragment);
    }

    private static void dispatchButtonClick(MaterialDialog.SingleButtonCallback callback, MaterialDialog dialog, DialogAction which) {
        // Without a callback the agree button still closes the dialog; with one, closing the
        // dialog is left to the callback.
        if (callback != null) {
            callback.a(dialog, which);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * 显示隐私弹窗
     *
     * @param context  上下文
     * @param callback 点击回调监听
     */
    public static Dialog showPrivacyDialog(Context context, MaterialDialog.SingleButtonCallback callback) {
        // The agree and disagree buttons get separate handlers, and the body text is set only
        // after the dialog is built.
        final MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .r(R.string.title_reminder)
                .a(false)
                .c(false)
                .o(R.string.lab_agree)
                .n((dialog, which) -> Utils.dispatchButtonClick(callback, dialog, which))
                .k(R.string.lab_disagree)
                .m(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void a(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Disagreeing closes this dialog first, then shows a reminder that offers
                        // to look again or to still disagree.
                        dialog.dismiss();
                        DialogLoader.d().c(context,
                                ResUtils.k(R.string.title_reminder),
                                String.format(ResUtils.k(R.string.content_privacy_explain_again), ResUtils.k(R.string.app_name)),
                                ResUtils.k(R.string.lab_look_again), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Looking again builds a whole new privacy dialog with the
                                        // same callback instead of reshowing the dismissed one, so
                                        // the chain can loop any number of times.
                                        Utils.showPrivacyDialog(context, callback);
                                    }
                                },
                                ResUtils.k(R.string.lab_still_disagree), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Still disagreeing opens a last prompt whose buttons
                                        // either reopen the privacy dialog or close it and call
                                        // XUtil.c().
                                        DialogLoader.d().b(context, ResUtils.k(R.string.content_think_about_it_again)
                                                , ResUtils.k(R.string.lab_look_again), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        Utils.showPrivacyDialog(context, callback);
                                                    }
                                                }, ResUtils.k(R.string.lab_exit_app), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        XUtil.c();
                                                    }
                                                });
                                    }
                                });
                    }
                })
                .b();
        materialDialog.t(Utils.buildPrivacyText(context));
        // LinkMovementMethod lets the ClickableSpans in the body receive taps; without it the
        // links are drawn but do nothing.
        materialDialog.i().setMovementMethod(LinkMovementMethod.getInstance());
        materialDialog.show();
        // The returned dialog is already showing.
        return materialDialog;
    }

}
