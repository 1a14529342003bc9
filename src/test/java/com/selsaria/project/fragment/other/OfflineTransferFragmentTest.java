/*
 * Opens the offline transfer page the way a web page does, by calling the bridge's openClassView
 * in the browser reached from MainActivity, then checks its copy rows. Each row pairs a clickable
 * view with the TextView whose text it copies. messages holds the expected toast for each row by
 * index.
 */
package com.selsaria.project.fragment.other;

import static com.selsaria.project.AppTestSupport.page;
import static com.selsaria.project.AppTestSupport.resetToasts;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.activity.TWebViewActivityTest.bridge;
import static com.selsaria.project.activity.TWebViewActivityTest.browser;
import static com.selsaria.project.activity.TWebViewActivityTest.webView;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.activity.TWebViewActivity;
import com.xuexiang.templateproject.databinding.FragmentOfflineTransferBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 广告充值: opened by a web page through the bridge; each row copies its WeChat ID or phone number. */
@RunWith(RobolectricTestRunner.class)
public class OfflineTransferFragmentTest {

    @Test
    public void webPageOpensItAndEachRowCopiesItsText() throws Exception {
        signIn();
        // browser and bridge come from TWebViewActivityTest, so this test follows the same path to
        // the web activity.
        TWebViewActivity web = browser(Robolectric.buildActivity(MainActivity.class).setup().get()).get();
        bridge(webView(web)).openClassView("广告充值");
        FragmentOfflineTransferBinding b = ((OfflineTransferFragment) page(web)).getBinding();
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        // Index i links a row's clickable view, its text view and messages[i]; the third row
        // copies a phone number, hence its different message.
        TextView[][] rows = {{b.tdmkfxtView, b.tdmkfxtTextView}, {b.tdmkfxjView, b.tdmkfxjTextView}, {b.bankName, b.bankNameText}};
        String[] messages = {"复制微信号成功", "复制微信号成功", "复制手机号成功"};
        for (int i = 0; i < rows.length; i++) {
            // Toasts are reset for each row so the latest toast is the one this click made.
            resetToasts();
            rows[i][0].performClick();
            // The clipboard's first item must equal the row's displayed text exactly.
            assertEquals(rows[i][1].getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
