/*
 * Tests MainActivity after a default sign-in: bottom navigation and pager, drawer pages and the
 * branch-shop refusal, the drawer header and the refresh bus, session renewal or logout from an
 * old create time, the redirect to login without a user, routing by the style launch extra, and
 * the toolbar scan that opens a scanned URL in TWebViewActivity. Each test starts its own
 * activity, and outcomes are read from the queue of started intents or from UserInfo, TokenUtils
 * and MMKV after the main looper has run.
 */
package com.selsaria.project.activity;

import static com.selsaria.project.AppTestSupport.clickDrawerItem;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.page;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.ScanActivity;
import com.selsaria.project.AppTestSupport;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.fragment.notice.childFragment.RedPageRecordFragment;
import com.selsaria.project.fragment.other.ProfilePageFragment;
import com.selsaria.project.fragment.profile.settings.SettingsFragment;
import com.selsaria.project.utils.MMKVUtils;
import com.selsaria.project.utils.TokenUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.xpage.base.XPageContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A3-A9 and M7: the main screen, its drawer, session checks and launch routing. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every test begins signed in as the default shop, so UserInfo and the token are set
        // before MainActivity is created.
        signIn();
    }

    /**
     * A null intent makes Robolectric build a default launch intent.
     */
    private MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void bottomTabsAreTheHomeTitlesAndSwitchThePager() {
        MainActivity main = start(null);
        String[] titles = main.getResources().getStringArray(R.array.home_titles);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        assertEquals(4, tabs.getMenu().size());
        // Selecting the third tab (index 2) must move the pager to page 2 and set the toolbar
        // title to home_titles[2].
        tabs.setSelectedItemId(tabs.getMenu().getItem(2).getItemId());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(titles[2], ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void drawerItemsOpenTheirPagesAndBranchShopsAreRefused() throws Exception {
        MainActivity main = start(null);
        clickDrawerItem(main, "设置");
        assertTrue(page(openStarted(XPageContainerActivity.class)) instanceof SettingsFragment);

        // Signing in with the second account replaces the stored session under the running
        // activity, so the drawer check now sees a branch shop.
        signIn("13900000000", "branch12345");
        AppTestSupport.resetToasts();
        clickDrawerItem(main, main.getString(R.string.menu_branch_management));
        assertEquals("分店不支持该功能", ShadowToast.getTextOfLatestToast());
        // The refusal must start nothing; the settings intent was already popped by openStarted,
        // so the queue is empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void drawerHeaderShowsTheShopAndFollowsTheRefreshBus() {
        MainActivity main = start(null);
        NavigationView nav = main.findViewById(R.id.nav_view);
        TextView name = nav.getHeaderView(0).findViewById(R.id.nav_header_name);
        assertEquals("ID: " + UserInfo.getTdmId(), ((TextView) nav.getHeaderView(0).findViewById(R.id.nav_header_id)).getText());
        // The name is changed in UserInfo and the refresh bus fired without idling, so the header
        // must update synchronously.
        UserInfo.setUserArrShop("新店名");
        MyApp.getRefreshUtils().refreshUserInfo();
        assertEquals("新店名", name.getText());
        nav.getHeaderView(0).performClick();
        assertTrue(page(openStarted(XPageContainerActivity.class)) instanceof ProfilePageFragment);
    }

    @Test
    public void oldSessionIsRenewedSilently() {
        // A create time years in the past makes start-up renew the session; success shows as a new
        // create time while the token stays.
        UserInfo.setCreateTime("2020-01-01 00:00:00");
        start(null);
        waitFor(() -> !UserInfo.getCreateTime().startsWith("2020"));
        assertTrue(TokenUtils.hasToken());
    }

    @Test
    public void renewalRefusedByTheServerLogsOut() {
        UserInfo.setCreateTime("2020-01-01 00:00:00");
        // With a wrong stored password the renewal login fails, which must drop the token and
        // clear the user id.
        UserInfo.setUserPass("wrong");
        start(null);
        waitFor(() -> !TokenUtils.hasToken());
        assertEquals("", UserInfo.getUserId());
    }

    @Test
    public void missingUserSendsBackToLogin() {
        // An empty user id must send the app to LoginActivity right after setup, with no idling.
        UserInfo.setUserId("");
        start(null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchExtrasSelectTheOrdersTabOrOpenRedPacketRecords() {
        // A style extra equal to push_pay_success_type selects pager page 1; one equal to
        // push_receive_red_pack_type opens the red-packet record page in a container activity
        // instead.
        MainActivity main = start(new Intent().putExtra("style", RuntimeEnvironment.getApplication().getString(R.string.push_pay_success_type)));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());

        start(new Intent().putExtra("style", RuntimeEnvironment.getApplication().getString(R.string.push_receive_red_pack_type)));
        assertTrue(page(openStarted(XPageContainerActivity.class)) instanceof RedPageRecordFragment);
    }

    @Test
    public void scanFromTheToolbarOpensTheScannedUrlOnceThePermissionIsAllowed() {
        MainActivity main = start(null);
        String url = server().url() + "html/printer.html";
        // The scanner's next result is queued before the tap, so ScanActivity returns the printer
        // page URL as soon as it opens.
        MNScanManager.setNextResult(url);
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        main.onMenuItemClick(menu.findItem(R.id.action_scan));
        // The scan needs a permission: the app's dialog and the system request are both answered
        // with allow, after which ScanActivity must be the next started activity.
        AppTestSupport.allowAskedPermissions(main);
        openStarted(ScanActivity.class);
        // Idling delivers the scan result to MainActivity, which must start TWebViewActivity and
        // store the URL under key url in the WebView store.
        AppTestSupport.idle(0);
        assertEquals(TWebViewActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(url, MMKVUtils.getStringFrom("WebView", "url"));
    }
}
