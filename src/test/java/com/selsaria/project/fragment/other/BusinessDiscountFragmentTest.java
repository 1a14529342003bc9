/*
 * Exercises the promotion configuration, reached the way the app reaches it: from the drawer into
 * the shop web page, then through the page's TDMPlatform JavaScript bridge calling openClassView.
 * openConfig can seed an activity password stored as a lower-case MD5 hash, then opens the config
 * fragment and waits for its category spinner. confirm, passPad and the press helper borrowed from
 * GiveRedFragmentTest then step through the confirm dialog and the password pad. The tests check
 * rates, passwords, spend-and-gift tiers, the grant switch and the history page against the server
 * store, so each test starts from freshServer and signIn.
 */
package com.selsaria.project.fragment.other;

import static com.selsaria.project.AppTestSupport.clickDrawerItem;
import static com.selsaria.project.AppTestSupport.freshServer;
import static com.selsaria.project.AppTestSupport.idle;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.page;
import static com.selsaria.project.AppTestSupport.resetToasts;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.waitFor;
import static com.selsaria.project.fragment.other.GiveRedFragmentTest.dialogShows;
import static com.selsaria.project.fragment.other.GiveRedFragmentTest.press;
import static com.selsaria.project.fragment.other.GiveRedFragmentTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.selsaria.project.R;
import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.activity.TWebViewActivity;
import com.selsaria.project.activity.webviewutils.JSInterface;
import com.selsaria.project.dialog.PassKeyDialog;
import com.selsaria.project.utils.MD5Utils;
import com.xuexiang.templateproject.databinding.FragmentBusinessDiscountBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** F1 promotion config, F2 its password, F3 config history. */
@RunWith(RobolectricTestRunner.class)
public class BusinessDiscountFragmentTest {

    /**
     * Activity that hosts the web page and the pages it opens; page(web) takes the fragment it
     * currently shows, which is also how the history page is reached.
     */
    private TWebViewActivity web;
    /**
     * Binding of the config fragment, set only by openConfig.
     */
    private FragmentBusinessDiscountBinding b;

    @Before
    public void setUp() throws Exception {
        freshServer();
        signIn();
    }

    /** As the app does: drawer item -> shop activity web page -> the page's TDMPlatform.openClassView(name). */
    private Fragment openFromWebPage(String name) {
        // A new MainActivity is built on each call, so every open starts from a fresh drawer and
        // web activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawerItem(main, main.getString(R.string.menu_business_discount));
        web = openStarted(TWebViewActivity.class);
        ((JSInterface) shadowOf(webView(web.getWindow().getDecorView())).getJavascriptInterface("TDMPlatform")).openClassView(name);
        // The bridge call opens the named page inside the web activity itself, so the fragment is
        // taken from that activity rather than from a separate container.
        return page(web);
    }

    /**
     * Depth-first search of the view tree for the first WebView. The loop condition also stops at
     * non-group views, so a leaf that is not a WebView yields null.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /**
     * With a non-null pass, an activity password record for shop 501 with that MD5 hash is stored
     * before the screen opens. With null, no record exists and the screen asks the user to set
     * one.
     */
    private void openConfig(String pass) {
        if (pass != null) {
            JsonObject p = new JsonObject();
            p.addProperty("ShopActivityPassId", 9);
            p.addProperty("ShopId", 501);
            p.addProperty("Pass", MD5Utils.md5Lower(pass));
            server().store.add("activityPasses", p);
        }
        b = ((BusinessDiscountFragment) openFromWebPage("商家活动配置")).getBinding();
        // Waits for the spinner adapter, which the tests treat as the point where categories and
        // their rates have loaded; discountmax is read right after.
        waitFor(() -> b.discountSpinner.getAdapter() != null);
    }

    /**
     * Presses the positive button of the latest alert dialog, then runs queued work with idle(0)
     * so that the next dialog, usually the password pad, exists before the caller looks for it.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /**
     * Fails with the latest dialog as its message unless that dialog is a PassKeyDialog, then
     * returns its decor view so keys can be pressed on it.
     */
    private static View passPad() {
        assertTrue(String.valueOf(ShadowDialog.getLatestDialog()), ShadowDialog.getLatestDialog() instanceof PassKeyDialog);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Commission rate row with id 1, the one the config screen edits. It is looked up afresh on
     * every call, so waits see server updates.
     */
    private static JsonObject rate() {
        return server().store.find("commissionRates", "id", "1");
    }

    @Test
    public void configIsChangedBehindItsPasswordAndShowsInTheHistory() {
        openConfig("135790");
        assertEquals("5.0", b.discountmax.getText().toString());
        // The 10 radio button writes the rate field directly, changing it from 5.0 to 10.0.
        b.busDisRad10.performClick();
        assertEquals("10.0", b.discountmax.getText().toString());

        // The first round uses a wrong password, so the web activity shows the error text and
        // nothing is saved. The second round uses the seeded password, which updates the rate and
        // adds a second commission record.
        b.discountsubmit.performClick();
        confirm();
        press(passPad(), "000000", true);
        assertTrue(shows(web.getWindow().getDecorView(), "密码错误"));
        b.discountsubmit.performClick();
        confirm();
        press(passPad(), "135790", true);
        waitFor(() -> rate().get("commission").getAsDouble() == 10.0);
        assertEquals(2, server().store.table("commissionRecords").size());

        b.record.performClick();
        ConfigurationRecordFragment history = (ConfigurationRecordFragment) page(web);
        waitFor(() -> history.getBinding().recordLayout.getChildCount() == 2);
        // Records are listed newest first, so child 0 carries the 10.0 rate just submitted.
        View newest = history.getBinding().recordLayout.getChildAt(0);
        assertTrue(shows(newest, "消费场景: 线下商城-下单"));
        assertTrue(shows(newest, "促销比率%: 10.0"));
        assertTrue(shows(newest, "红包抵扣状态: 开启"));
    }

    @Test
    public void passwordIsSetWhenNoneExistsAndCanBeChanged() {
        // No password is seeded, so opening the screen prompts to set one. The pad takes the new
        // password twice; a mismatch keeps the pad open with an error, and a matching pair is then
        // stored as its MD5 hash.
        openConfig(null);
        waitFor(() -> dialogShows("为了确保您账号交易活动的安全，请您设置活动配置密码!"));
        confirm();
        View pad = passPad();
        press(pad, "111111", true);
        press(pad, "222222", true);
        assertTrue(shows(pad, "两次输入密码不一致"));
        press(pad, "246800", true);
        press(pad, "246800", true);
        waitFor(() -> shows(web.getWindow().getDecorView(), "设置密码成功"));
        assertEquals(MD5Utils.md5Lower("246800"), server().store.find("activityPasses", "ShopId", "501").get("Pass").getAsString());

        // Changing the password first asks for the current one on a pad, then a second pad takes
        // the new value twice.
        b.reSetPass.performClick();
        press(passPad(), "246800", true);
        pad = passPad();
        press(pad, "135700", true);
        press(pad, "135700", true);
        waitFor(() -> MD5Utils.md5Lower("135700").equals(server().store.find("activityPasses", "ShopId", "501").get("Pass").getAsString()));
    }

    @Test
    public void ratesOutsideTheRulesAreRefusedBeforeThePassword() {
        openConfig("135790");
        // Range checks run before any password pad: 100 is outside the promotion rate range and
        // 101 is outside the deduction range, and each shows its own dialog.
        b.discountmax.setText("100");
        b.discountsubmit.performClick();
        assertTrue(dialogShows("设置商家促销比率参数错误！业务规则范围值0.38~99.99"));
        b.discountmax.setText("6");
        b.returnValue.setText("101");
        b.discountsubmit.performClick();
        assertTrue(dialogShows("设置抵扣比率比率参数错误！业务规则范围值0~100"));
        // Shows that neither refusal reached the password step.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PassKeyDialog);
    }

    @Test
    public void spendAndGiftTiersAreAddedAndRemovedAndTheGrantSwitchIsStored() {
        openConfig("135790");
        assertEquals(1, b.myConsGiftLayout.getChildCount());
        b.fullConsume.setText("200");
        b.returnRadio.setText("85");
        assertEquals("客户得到200.00红包", b.returnRedPack.getText().toString());
        // The label is recomputed as each field changes: 200 at 50 percent shows 100.00, with two
        // decimals.
        b.returnRadio.setText("50");
        assertEquals("客户得到100.00红包", b.returnRedPack.getText().toString());
        // Adding a tier posts it to the server and adds a second row, so the store then holds two
        // redPackFulls records.
        b.addConsGiftButton.performClick();
        waitFor(() -> b.myConsGiftLayout.getChildCount() == 2);
        assertEquals(2, server().store.table("redPackFulls").size());

        // Deleting a tier is a soft delete: after confirmation the row disappears, while record 1
        // stays in the store with IsValid 0.
        b.myConsGiftLayout.getChildAt(0).findViewById(R.id.deleteRPF).performClick();
        confirm();
        waitFor(() -> b.myConsGiftLayout.getChildCount() == 1);
        assertEquals(0, server().store.find("redPackFulls", "RedPackFullSubtractId", "1").get("IsValid").getAsInt());

        // The grant switch starts on, and one click stores isGrant 0 on the signed-in user's
        // record.
        assertTrue(b.isGrant.isChecked());
        b.isGrant.performClick();
        waitFor(() -> "0".equals(server().store.find("users", "UserLink", "13800000000").get("isGrant").getAsString()));
    }

    @Test
    public void aLoneDecimalPointIsTypedAndTheLastTierIsRemoved() {
        openConfig("135790");
        // Typing a lone '.' in either field is accepted without an exception; in returnRadio it
        // shows the rule message.
        b.returnRadio.setText(".");
        assertEquals("返比率不符合5~100%规则", b.returnRedPack.getText().toString());
        b.fullConsume.setText(".");
        b.returnRadio.setText("50");
        // 1.005 at 100 percent is shown as 1.01, so the label rounds to two decimals here instead
        // of cutting off.
        b.fullConsume.setText("1.005");
        b.returnRadio.setText("100");
        assertEquals("客户得到1.01红包", b.returnRedPack.getText().toString());

        // With only the seeded tier present, deleting it leaves the list empty.
        b.myConsGiftLayout.getChildAt(0).findViewById(R.id.deleteRPF).performClick();
        confirm();
        waitFor(() -> b.myConsGiftLayout.getChildCount() == 0);
    }

    @Test
    public void aRefusedSubmitKeepsTheLoadedCategories() {
        openConfig("135790");
        // Changing the user's stored Pass makes the server refuse the submit's account check.
        // resetToasts clears earlier toasts so the wait matches only the resulting toast.
        server().store.find("users", "UserLink", "13800000000").addProperty("Pass", "changed999");
        resetToasts();
        b.discountsubmit.performClick();
        confirm();
        press(passPad(), "135790", true);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Selecting category 1 afterwards still fills in its rate 3.0, which shows that the
        // refused submit left the loaded categories in place.
        b.discountSpinner.getOnItemSelectedListener().onItemSelected(b.discountSpinner, null, 1, 1);
        assertEquals("3.0", b.discountmax.getText().toString());
    }

    @Test
    public void historyIsAlsoOpenedByNameAndLoadsMorePages() {
        // Eleven copies of the first history record are appended with rates 6 through 16, giving
        // twelve records in all. The first page shows ten, newest first, so the top row has 16.0,
        // and loading more brings in the other two.
        for (int i = 0; i < 11; i++) {
            JsonObject r = server().store.table("commissionRecords").get(0).getAsJsonObject().deepCopy();
            r.addProperty("commission", 6 + i);
            server().store.add("commissionRecords", r);
        }
        // Opening by the name the web page uses reaches the history directly, without passing
        // through the config screen.
        ConfigurationRecordFragment history = (ConfigurationRecordFragment) openFromWebPage("配置记录");
        waitFor(() -> history.getBinding().recordLayout.getChildCount() == 10);
        assertTrue(shows(history.getBinding().recordLayout.getChildAt(0), "促销比率%: 16.0"));
        history.getBinding().refresh.autoLoadMore();
        waitFor(() -> history.getBinding().recordLayout.getChildCount() == 12);
    }
}
