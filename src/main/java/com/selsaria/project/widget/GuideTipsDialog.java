/*
 * Shows a dialog that pages through tips fetched from the server, unless the user has chosen to
 * ignore them. showTips checks the ignore flag, requests the tip list and opens the dialog only
 * for a non-empty list. The dialog's checkbox writes that flag to MMKV, so ticking it stops later
 * fetches. Inside the dialog, currentIndex tracks the tip on screen, the previous and next buttons
 * move it one step, and showTipAt keeps the buttons enabled to match the position.
 */
package com.selsaria.project.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selsaria.project.R;
import com.selsaria.project.core.http.callback.NoTipCallBack;
import com.selsaria.project.core.http.entity.TipInfo;
import com.selsaria.project.utils.MMKVUtils;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xui.widget.dialog.BaseDialog;
import com.xuexiang.xutil.app.AppUtils;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * 新手引导窗口
 *
 */
public class GuideTipsDialog extends BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * 是否忽略提示的key
     */
    private static final String KEY_IS_IGNORE_TIPS = "com.selsaria.widget.key_is_ignore_tips_";

    private TextView titleView;

    private TextView contentView;

    private TextView previousButton;

    private TextView nextButton;

    /**
     * Stays -1 until setTips shows the first tip; after that it is always a valid index into tips.
     */
    private int currentIndex = -1;

    private List<TipInfo> tips;

    /**
     * 显示提示：未设置忽略时从服务器获取提示并显示
     *
     * @param context 上下文
     */
    public static void showTips(Context context) {
        if (!isIgnoreTips()) {
            // The URL is the first entry of the web_urls array followed by the tips path.
            XHttp.get(context.getResources().getStringArray(R.array.web_urls)[0] + context.getString(R.string.web_getTips))
                    .execute(new NoTipCallBack<List<TipInfo>>() {
                        @Override
                        public void e(List<TipInfo> tipList) throws Throwable {
                            if (tipList != null && tipList.size() > 0) {
                                new GuideTipsDialog(context, tipList).show();
                            }
                        }
                    });
        }
    }

    /**
     * 是否忽略提示信息
     *
     * @return 是否忽略提示信息
     */
    public static boolean isIgnoreTips() {
        // The stored key is the fixed prefix joined with the result of AppUtils.a(); a missing key
        // reads as false, so tips show by default.
        return MMKVUtils.getBoolean(KEY_IS_IGNORE_TIPS + AppUtils.a(), false);
    }

    /**
     * 设置是否忽略提示信息
     *
     * @param ignore 是否忽略
     * @return 是否设置忽略提示信息
     */
    public static boolean setIgnoreTips(boolean ignore) {
        return MMKVUtils.putValue(KEY_IS_IGNORE_TIPS + AppUtils.a(), ignore);
    }

    public GuideTipsDialog(Context context, @NonNull List<TipInfo> tips) {
        super(context, R.layout.dialog_guide_tips);
        // initViews must run first, because setTips only shows a tip once contentView has been
        // found.
        initViews();
        setTips(tips);
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        CheckBox cbIgnoreTips = findViewById(R.id.cb_ignore);
        ImageView ivClose = findViewById(R.id.iv_close);
        previousButton = findViewById(R.id.tv_previous);
        nextButton = findViewById(R.id.tv_next);
        titleView.setText("测试");
        if (cbIgnoreTips != null) {
            cbIgnoreTips.setChecked(isIgnoreTips());
            cbIgnoreTips.setOnCheckedChangeListener(this);
        }
        if (ivClose != null) {
            ivClose.setOnClickListener(this);
        }
        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Matches the starting position 0, where no tip comes before the first.
        previousButton.setEnabled(false);
        nextButton.setEnabled(true);
        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }

    private void showTip(TipInfo tip) {
        titleView.setText(tip.getTitle());
        RichText.j(tip.getContent()).b(GuideTipsDialog.this).c(contentView);
    }

    private void showTipAt(int position) {
        if (tips == null || tips.size() <= 0 || contentView == null) {
            return;
        }
        // Out-of-range positions leave the dialog unchanged.
        if (position < 0 || position > tips.size() - 1) {
            return;
        }
        showTip(tips.get(position));
        // With three tips, position 0 enables only next, position 1 enables both, and position 2
        // enables only previous.
        if (position == 0) {
            previousButton.setEnabled(false);
            nextButton.setEnabled(true);
        } else if (position == tips.size() - 1) {
            previousButton.setEnabled(true);
            nextButton.setEnabled(false);
        } else {
            previousButton.setEnabled(true);
            nextButton.setEnabled(true);
        }
    }

    private void setTips(List<TipInfo> tips) {
        this.tips = tips;
        if (tips != null && tips.size() > 0 && contentView != null) {
            currentIndex = 0;
            showTip(tips.get(0));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Saved at once, so the choice applies to the next showTips call even if the dialog is
        // then closed.
        setIgnoreTips(isChecked);
    }

    @SingleClick(300L)
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_previous) {
            if (currentIndex > 0) {
                showTipAt(--currentIndex);
            }
        } else if (id == R.id.tv_next) {
            // Bounds are checked before the index moves, so currentIndex stays between 0 and size
            // minus 1.
            if (currentIndex < tips.size() - 1) {
                showTipAt(++currentIndex);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        //释放图片加载内存
        RichText.h(this);
        super.onDetachedFromWindow();
    }
}
