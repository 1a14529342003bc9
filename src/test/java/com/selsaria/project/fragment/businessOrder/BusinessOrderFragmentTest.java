/*
 * Checks the orders tab and what a payment push does. Each test resets the fake server and signs
 * in. The first test waits for the tab's list to fill from the server, then edits the stored
 * orders and pulls to refresh to see the list rebuilt, down to empty. The second feeds a payment
 * notification to the push receiver as opened and expects the main activity on the orders page. It
 * then registers a page callback through the data tab's bridge, delivers the notification as
 * arrived, and expects that callback to run.
 */
package com.selsaria.project.fragment.businessOrder;

import static com.selsaria.project.AppTestSupport.freshServer;
import static com.selsaria.project.AppTestSupport.idle;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.tab;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selsaria.project.R;
import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.activity.webviewutils.JSInterface;
import com.selsaria.project.fragment.data.DataFragment;
import com.selsaria.project.service.jiguang.JPushReceiver;

import cn.jpush.android.api.NotificationMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C3, C7: the orders tab, and what a payment push does. */
@RunWith(RobolectricTestRunner.class)
public class BusinessOrderFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        signIn();
    }

    /**
     * Reads the text of one child view of an order row by its id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersTabListsTheShopsOrdersAndRefreshReloadsThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BusinessOrderFragment orders = tab(main, BusinessOrderFragment.class);
        LinearLayout list = orders.getBinding().lv;
        // The seeded shop has eleven orders; the newest, P0011, is drawn first.
        waitFor(() -> list.getChildCount() == 11);
        View newest = list.getChildAt(0);
        assertEquals("订单: P0011", text(newest, R.id.shop_order));
        assertEquals("用户: 阳光", text(newest, R.id.shop_name));
        assertEquals("实付金额 18.00", text(newest, R.id.shop_money));
        assertEquals("订单金额 18.00", text(newest, R.id.shop_all));
        // Amounts are written with two decimals, so 18 shows as 18.00.
        assertEquals("银行手续费 0.11", text(newest, R.id.order_commission));
        assertEquals("发放红包 0.90", text(newest, R.id.order_red));

        // a payer without a WeChat name shows by id; a red deduction without red given shows as such
        server().store.add("orders", JsonParser.parseString("{shopId:501,user_id:29999,money:30,payPrice:27,redPirce:3,"
                + "rateBankMoney:0.16,batchCode:'P0099',createTime:'2026-01-01 10:00:00'}").getAsJsonObject());
        // Pull to refresh reloads from the server, so the order added above appears at the top.
        orders.getBinding().refreshOrder.autoRefresh();
        waitFor(() -> list.getChildCount() == 12);
        assertEquals("用户: 29999", text(list.getChildAt(0), R.id.shop_name));
        // An order with a red amount of 3 but no red given shows the line as a deduction of 3.00
        // instead of red given.
        assertEquals("红包抵扣 3.00", text(list.getChildAt(0), R.id.order_red));

        // Every order of shop 501 is removed, so the next refresh gets an empty list.
        for (JsonObject order : server().store.rows("orders", "shopId", 501)) {
            server().store.remove("orders", order);
        }
        orders.getBinding().refreshOrder.autoRefresh();
        // An empty reply clears the list instead of keeping the old rows.
        waitFor(() -> list.getChildCount() == 0);
    }

    @Test
    public void paymentPushOpensTheOrdersTabAndTellsTheWebPages() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage push = new NotificationMessage();
        push.notificationTitle = app.getString(R.string.push_pay_success);
        push.notificationContent = "收款成功 25.00元";
        // Opening a payment notification starts the main activity with the pager on index 1, the
        // orders tab.
        new JPushReceiver().onNotifyMessageOpened(app, push);
        MainActivity main = openStarted(MainActivity.class);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        LinearLayout list = tab(main, BusinessOrderFragment.class).getBinding().lv;
        waitFor(() -> list.getChildCount() == 11);

        // the data tab's page asks to hear of new orders, as its script does
        WebView web = (WebView) tab(main, DataFragment.class).getBinding().webView.getChildAt(0);
        ((JSInterface) shadowOf(web).getJavascriptInterface("TDMPlatform")).newOrder("onNewOrder");
        // An arrived notification, not an opened one, calls the page's registered function as
        // name(); the idle runs that posted evaluation.
        new JPushReceiver().onNotifyMessageArrived(app, push);
        idle(0);
        assertEquals("onNewOrder()", shadowOf(web).getLastEvaluatedJavascript());
    }
}
