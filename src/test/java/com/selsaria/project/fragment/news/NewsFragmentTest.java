/*
 * Robolectric tests that drive the home tab of MainActivity against the local test server. Each
 * test seeds or edits rows through server().store, builds the activity, and then waits with
 * waitFor until the asynchronous loads have filled the views. After that it taps views and checks
 * the texts, the activities or pages opened, and the values stored. The helpers openHome, add and
 * text are shared by the tests. Rows meant for the first load must be added before openHome; rows
 * added later only show after a refresh, as the pull-to-refresh test shows.
 */
package com.selsaria.project.fragment.news;

import static com.selsaria.project.AppTestSupport.freshServer;
import static com.selsaria.project.AppTestSupport.idle;
import static com.selsaria.project.AppTestSupport.page;
import static com.selsaria.project.AppTestSupport.resetToasts;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.tab;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.pridelix.banner.Transformer;
import com.pridelix.banner.uitls.MD5Util;
import com.selsaria.project.R;
import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.activity.TWebViewActivity;
import com.selsaria.project.fragment.news.commission.CommissionFragment;
import com.selsaria.project.fragment.news.parentid.ParentIdFragment;
import com.selsaria.project.fragment.news.scorerecords.ScoreRecordsFragment;
import com.selsaria.project.utils.DateUtils;
import com.selsaria.project.utils.MMKVUtils;
import com.xuexiang.templateproject.databinding.FragmentNewsBinding;
import com.xuexiang.templateproject.databinding.FragmentScoreRecordsBinding;

import java.io.File;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** C1, C2 (M6), C4, C5, C6: the home tab, its banner and the pages its figures open. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    /**
     * A timestamp for noon today, in the "yyyy-MM-dd HH:mm:ss" shape that LocalDate.toString plus
     * the suffix gives. Seeded rows therefore fall inside today's range on whatever day the tests
     * run.
     */
    static final String TODAY = LocalDate.now() + " 12:00:00";

    /**
     * Both fields are set by openHome. The home field is the binding of the NewsFragment tab and
     * is how every test reaches that tab's views.
     */
    MainActivity main;
    FragmentNewsBinding home;

    /**
     * Every test starts from fresh server data and a signed-in session, so rows a test adds or
     * sessions it clears do not reach the next test.
     */
    @Before
    public void setUp() throws Exception {
        freshServer();
        signIn();
    }

    private void openHome() {
        // setup() takes the activity through create, start and resume, so the tab fragments exist
        // when tab() looks one up.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = tab(main, NewsFragment.class).getBinding();
        // Waiting until the total turnover text is non-empty means the first load has answered
        // before any test reads a figure or taps a view.
        waitFor(() -> home.newsTurnover.priceAllText.length() > 0);
    }

    /**
     * JsonParser.parseString is lenient, which is why callers can pass unquoted keys and
     * single-quoted strings.
     */
    private static void add(String table, String json) {
        server().store.add(table, JsonParser.parseString(json).getAsJsonObject());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Both range starts must end at 00:00:00 so the week and month queries cover the whole first
     * day. The actual string is passed as the assertion message, so a failure shows it.
     */
    @Test
    public void weekAndMonthRangesStartAtMidnight() {
        assertTrue(DateUtils.getWeekStart(), DateUtils.getWeekStart().endsWith(" 00:00:00"));
        assertTrue(DateUtils.getMonthStart(), DateUtils.getMonthStart().endsWith(" 00:00:00"));
    }

    @Test
    public void homeShowsTodaysFiguresAndTheMonthOnRequest() {
        openHome();
        // today's seed orders of shop 501: 25 + 42 + 18
        assertEquals("85.00", home.newsTurnover.priceAllText.getText().toString());
        assertEquals("银行手续费 0.50", home.newsTurnover.rateBankMoneyText.getText().toString());
        // The three figures below come from the fresh server's seed rows, the same way the
        // turnover total does.
        assertEquals("1.61", home.newsOrders.balanceText.getText().toString());
        assertEquals("4", home.newsOrders.parentIdSizeText.getText().toString());
        assertEquals("500.00", home.newsOrders.redPackText.getText().toString());

        // Only the yyyy-MM-dd prefix is kept. Because createTime strings start with the same
        // zero-padded form, a plain string comparison orders them by date, and any time on the
        // first day compares as not smaller.
        String monthStart = DateUtils.getMonthStart().substring(0, 10);
        double month = 0;
        for (JsonObject order : server().store.rows("orders", "shopId", 501)) {
            if (order.get("createTime").getAsString().compareTo(monthStart) >= 0) month += order.get("money").getAsDouble();
        }
        // "%.2f" matches the two-decimal form the total is shown in, e.g. a sum of 85 gives
        // "85.00".
        String expected = String.format("%.2f", month);
        home.date.theMonth.performClick();
        // The date label changes as soon as the button is clicked, so it is asserted directly. The
        // total only changes when the month query answers, so the next step waits for it.
        assertEquals(DateUtils.getMonthStartSlash() + " - " + DateUtils.getTodaySlash(), home.date.date.getText().toString());
        waitFor(() -> expected.contentEquals(home.newsTurnover.priceAllText.getText()));
    }

    @Test
    public void pullToRefreshReloadsAndARefusalShowsTheServerMessage() {
        openHome();
        // An order of 15 dated today raises today's total from 85.00 to 100.00 once a refresh
        // reloads it.
        add("orders", "{shopId:501,user_id:20001,money:15,payPrice:15,rateBankMoney:0.09,rateShopMoney:0.75,createTime:'" + TODAY + "'}");
        home.refresh.autoRefresh();
        waitFor(() -> "100.00".contentEquals(home.newsTurnover.priceAllText.getText()));

        // With no sessions left, the next request is refused. The test then expects the server's
        // message as a toast and the previous total of 100.00 still shown rather than cleared.
        server().store.sessions.clear();
        home.refresh.autoRefresh();
        waitFor(() -> "登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100.00", home.newsTurnover.priceAllText.getText().toString());
    }

    @Test
    public void bannerShowsTheServersImagesAndVideoAndOpensTheirLinks() {
        // Serves a few bytes under promo.mp4 so the video download has a file to fetch.
        server().store.files.put("promo.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The expected paths below show that the "~/" prefix is resolved against the server's base
        // URL.
        add("banners", "{media:'~/files/promo.mp4',link:'~/html/shopHome.html'}");
        openHome();
        ViewPager pager = (ViewPager) home.banner.getChildAt(0);
        // A count of 3 means the two banner images the fresh server holds plus the video added
        // above.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        String cache = main.getExternalFilesDir(Environment.DIRECTORY_MOVIES) + File.separator + "hbanner";
        String base = server().url();
        for (String media : new String[]{"img/banner-1.png", "img/banner-2.png", "files/promo.mp4"}) {
            // Each cached file is named by the MD5 of its full URL plus the original extension.
            // For example, base + "files/promo.mp4" becomes md5(base + "files/promo.mp4") + ".mp4"
            // in the hbanner folder under the movies directory.
            File file = new File(cache, MD5Util.md5(base + media) + media.substring(media.lastIndexOf('.')));
            waitFor(file::exists);
        }
        idle(0);

        Set<String> opened = new HashSet<>();
        VideoView video = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page instanceof VideoView) {
                video = (VideoView) page;
            } else {
                // the picture now comes from the downloaded file
                Uri shown = ReflectionHelpers.getField(page, "mUri");
                assertTrue(shown.getPath().startsWith(cache) && new File(shown.getPath()).exists());
            }
            // Each click must start TWebViewActivity. The link it will load is read back from the
            // "WebView" store under "url".
            page.performClick();
            assertEquals(TWebViewActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            // The links are collected in a set, so the check does not depend on the order the
            // pager keeps its pages in.
            opened.add(MMKVUtils.getStringFrom("WebView", "url"));
        }
        assertEquals(Set.of(base + "html/bannerNew.html", base + "html/bannerSale.html", base + "html/shopHome.html"), opened);
        // A file: URI means the video plays from the local cache, not from the server.
        assertTrue(shadowOf(video).getVideoURIString().startsWith("file:"));
    }

    @Test
    public void redPacketFiguresOpenTheRecordsOnTheirTab() {
        // The figures below show that 10001 is the signed-in account: what it sent (6.6) fills
        // scoreText and what it received (1.5) fills redPackText.
        add("redRecords", "{fromId:10001,toId:20003,money:6.6,batchcode:'B9001',createtime:'" + TODAY + "'}");
        add("redRecords", "{fromId:20002,toId:10001,money:1.5,batchcode:'B9002',createtime:'" + TODAY + "'}");
        openHome();
        assertEquals("6.60", home.newsTurnover.scoreText.getText().toString());
        assertEquals("1.50", home.newsTurnover.redPackText.getText().toString());

        // Tapping the sent figure opens the records page with the sent tab showing.
        home.newsTurnover.putRedLayout.performClick();
        FragmentScoreRecordsBinding records = ((ScoreRecordsFragment) page(main)).getBinding();
        waitFor(() -> records.putScoreLayout.getChildCount() == 1);
        assertEquals(View.VISIBLE, records.putScoreLayout.getVisibility());
        assertEquals(View.INVISIBLE, records.getScoreLayout.getVisibility());
        // A sent amount is shown with a minus sign and a received one with a plus, both to two
        // decimals, and the batch code is shown as the order number.
        assertEquals("-6.60", text(records.putScoreLayout.getChildAt(0), R.id.money));
        assertEquals("订单编号:B9001", text(records.putScoreLayout.getChildAt(0), R.id.order));
        assertEquals("+1.50", text(records.getScoreLayout.getChildAt(0), R.id.money));

        // Switching tabs swaps which list is VISIBLE and which is INVISIBLE; neither list becomes
        // GONE.
        records.getScore.performClick();
        assertEquals(View.VISIBLE, records.getScoreLayout.getVisibility());
        assertEquals(View.INVISIBLE, records.putScoreLayout.getVisibility());
    }

    @Test
    public void fansPageListsTheFansByNameOrId() {
        // A fan with an empty name and avatar is listed fifth, after the four seeded fans that
        // parentIdSizeText counts. Its id is shown in place of the name.
        add("members", "{id:20009,weixin_name:'',weixin_headimgurl:'',parentId:10001}");
        openHome();
        home.newsOrders.parentIdSizeLayout.performClick();
        LinearLayout list = ((ParentIdFragment) page(main)).getBinding().parentidListview;
        waitFor(() -> list.getChildCount() == 5);
        assertEquals("芳芳", text(list.getChildAt(0), R.id.parentid_name));
        assertEquals("20009", text(list.getChildAt(4), R.id.parentid_name));
    }

    @Test
    public void commissionPageSignsAmountsAndPagesTenAtATime() {
        openHome();
        home.newsOrders.balanceLayout.performClick();
        CommissionFragment page = (CommissionFragment) page(main);
        LinearLayout list = page.getBinding().commiLayout;
        // The fresh server holds three commission rows for this account.
        waitFor(() -> list.getChildCount() == 3);
        // Amounts get an explicit sign and four decimals.
        assertEquals("+0.8800", text(list.getChildAt(0), R.id.money));
        assertEquals("-0.5000", text(list.getChildAt(1), R.id.money));

        // Twelve more rows bring the total to 15.
        for (int i = 0; i < 12; i++) {
            add("commissions", "{userId:10001,money:1,type:0,remark:'',createtime:'" + TODAY + "',batchcode:'C" + i + "',user_id:20001}");
        }
        // A refresh loads the first page of 10. A load-more appends the remaining 5. A second
        // refresh replaces the list with the first 10 rather than appending to it.
        page.getBinding().refresh.autoRefresh();
        waitFor(() -> list.getChildCount() == 10);
        page.getBinding().refresh.autoLoadMore();
        waitFor(() -> list.getChildCount() == 15);
        page.getBinding().refresh.autoRefresh();
        waitFor(() -> list.getChildCount() == 10);
    }

    @Test
    public void commissionPageOfAShopWithoutCommissionsIsEmpty() throws Exception {
        // Signs in with a second account whose shop has no commission rows.
        signIn("13900000000", "branch12345");
        openHome();
        home.newsOrders.balanceLayout.performClick();
        LinearLayout list = ((CommissionFragment) page(main)).getBinding().commiLayout;
        // The loading dialog is captured right after the tap. Once it closes, the request has
        // answered, so the empty list is checked only after the load has finished.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void commissionRefusalEndsTheLoadAndShowsTheServerMessage() {
        openHome();
        home.newsOrders.balanceLayout.performClick();
        CommissionFragment page = (CommissionFragment) page(main);
        waitFor(() -> page.getBinding().commiLayout.getChildCount() == 3);
        server().store.sessions.clear();
        // Clearing earlier toasts means only the toast from this refusal can satisfy the wait.
        resetToasts();
        page.getBinding().refresh.autoLoadMore();
        waitFor(() -> "登录已失效,请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // RefreshState.None shows the load-more was finished even though the request failed.
        assertEquals(RefreshState.None, page.getBinding().refresh.getState());
    }

    @Test
    public void defaultBannerTransformerLeavesPagesWhereThePagerPutsThem() {
        View page = new View(RuntimeEnvironment.getApplication());
        // The layout gives the page a width, so any translation based on the page width would be
        // non-zero.
        page.layout(0, 0, 1080, 400);
        // Position 0.5 puts the page half off screen, where a transformer that moves pages would
        // shift it.
        Transformer.DEFAULT.transformPage(page, 0.5f);
        assertEquals(0f, page.getTranslationX(), 0);
    }
}
