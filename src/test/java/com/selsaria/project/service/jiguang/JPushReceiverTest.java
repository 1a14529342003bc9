/*
 * Tests how pushes delivered through PushDelivery are handled by JPushReceiver. A payment push is
 * spoken through TextToSpeech when PayVoice is on, and in every case it makes the web page run the
 * callback the page registered. Other titles leave the page alone. Taps open the matching screen,
 * and an alias result with another number shows a toast. setUp signs in, opens the main screen and
 * registers reloadOrders through the bridge's newOrder. deliver and tap each follow the push with
 * idle(0) so that queued work runs before any check. bridgeView is public and static so that
 * TDMForegroundServiceTest can use it too.
 */
package com.selsaria.project.service.jiguang;

import static com.selsaria.project.AppTestSupport.idle;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.selsaria.project.R;
import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.activity.webviewutils.JSInterface;
import com.selsaria.project.utils.MMKVUtils;

import cn.jpush.android.service.PushDelivery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** K1, K2: pushes delivered to JPushReceiver. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private WebView page;

    @Before
    public void setUp() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = bridgeView(main.getWindow().getDecorView());
        // A web page asks to hear of new orders, as the order pages do.
        ((JSInterface) shadowOf(page).getJavascriptInterface("TDMPlatform")).newOrder("reloadOrders");
    }

    /** The first web view under view that carries the app's JavaScript bridge. */
    public static WebView bridgeView(View view) {
        // Depth first: the view itself is returned if it is a WebView carrying TDMPlatform,
        // otherwise each child is searched in order. The result is null when nothing matches,
        // including for a leaf that is not a bridge view.
        if (view instanceof WebView && shadowOf((WebView) view).getJavascriptInterface("TDMPlatform") != null) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = bridgeView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Delivers a push and returns what the speech engine, once ready, was asked to say. */
    private String deliver(String title) {
        PushDelivery.deliver(app, title, "收款12.00元");
        idle(0);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // When no TextToSpeech instance was made, nothing was to be spoken and deliver returns
        // null.
        if (tts == null) return null;
        // The init listener is fired by hand with SUCCESS, and the text read afterwards is what
        // the receiver asked the ready engine to speak.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    private void tap(String title) {
        PushDelivery.tap(app, title, "");
        idle(0);
    }

    @Test
    public void paymentPushIsSpokenAndReloadsTheOrderPages() {
        MMKVUtils.putString("Notice", "PayVoice", "true");
        // The spoken text is a leading space, the shop name, a space and the push message. The
        // page receives reloadOrders() because setUp registered that name.
        assertEquals(" 示例商店 收款12.00元", deliver(app.getString(R.string.push_pay_success)));
        assertEquals("reloadOrders()", shadowOf(page).getLastEvaluatedJavascript());
        // the next announcement releases the speech engine of this one
        TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals(" 示例商店 收款12.00元", deliver(app.getString(R.string.push_pay_success)));
        assertTrue(shadowOf(first).isShutdown());
    }

    @Test
    public void voiceOffOnlyReloadsAndOtherTitlesDoNothing() {
        // With PayVoice unset nothing is spoken, yet the page is still told to reload.
        assertNull(deliver(app.getString(R.string.push_pay_success)));
        assertEquals("reloadOrders()", shadowOf(page).getLastEvaluatedJavascript());
        // mark() is evaluated as a marker. If the red-pack push ran any script on the page, the
        // last evaluated script would no longer be mark().
        page.evaluateJavascript("mark()", null);
        MMKVUtils.putString("Notice", "PayVoice", "true");
        assertNull(deliver(app.getString(R.string.push_receive_red_pack)));
        assertEquals("mark()", shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void tappedPushOpensItsPageAndAForeignAliasIsReported() {
        // Checking that there is no toast up front makes sure the toast read at the end comes from
        // the alias result.
        assertNull(ShadowToast.getTextOfLatestToast());
        tap(app.getString(R.string.push_pay_success));
        MainActivity orders = openStarted(MainActivity.class);
        // Tapping a payment push opens MainActivity on pager item 1.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.view_pager)).getCurrentItem());

        tap(app.getString(R.string.push_receive_red_pack));
        Intent redPack = shadowOf(app).getNextStartedActivity();
        // A red-pack tap starts an activity whose style extra is the red-pack type string, while
        // the title 其他 starts nothing.
        assertEquals(app.getString(R.string.push_receive_red_pack_type), redPack.getStringExtra("style"));
        tap("其他");
        assertNull(shadowOf(app).getNextStartedActivity());

        // An alias result with code 1 and 13900000000 as the alias shows the 用户信息核验不一致 toast once
        // queued work has run.
        PushDelivery.aliasResult(app, 1, "13900000000");
        idle(0);
        assertEquals("用户信息核验不一致", ShadowToast.getTextOfLatestToast());
    }
}
