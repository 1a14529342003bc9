/*
 * Hosts the main screen: a toolbar, a bottom navigation bar and a side drawer all drive one
 * ViewPager of four fragments, and every path that changes the page also sets the toolbar title
 * and keeps the drawer's checked item in step with the bottom bar. onCreate runs setup in a fixed
 * order: the shared RefreshUtils is installed before setupNavHeader registers into it, views are
 * built before the drawer and pager listeners attach, and the launch intent is read only once the
 * pager exists. It also refreshes the stored login, checks for updates, starts background
 * services, sets the push alias, and handles the scan, back and volume keys.
 */
package com.selsaria.project.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.other.MNScanCallback;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.activity.permission.Permission;
import com.selsaria.project.activity.webviewutils.OnJsInterfaceListener;
import com.selsaria.project.activity.webviewutils.WebMain;
import com.selsaria.project.activity.webviewutils.WebOpenClassView;
import com.selsaria.project.core.BaseActivity;
import com.selsaria.project.core.BaseFragment;
import com.selsaria.project.fragment.businessOrder.BusinessOrderFragment;
import com.selsaria.project.fragment.data.DataFragment;
import com.selsaria.project.fragment.news.NewsFragment;
import com.selsaria.project.fragment.notice.childFragment.RedPageRecordFragment;
import com.selsaria.project.fragment.other.AboutFragment;
import com.selsaria.project.fragment.other.AdvertisingDiversionFragment;
import com.selsaria.project.fragment.other.BroadcastFragment;
import com.selsaria.project.fragment.other.GiveRedFragment;
import com.selsaria.project.fragment.other.ProfilePageFragment;
import com.selsaria.project.fragment.other.PutProduceFragment;
import com.selsaria.project.fragment.other.entity.Login;
import com.selsaria.project.fragment.other.entity.LoginData;
import com.selsaria.project.fragment.profile.ProfileFragment;
import com.selsaria.project.fragment.profile.settings.SettingsFragment;
import com.selsaria.project.service.GuardService;
import com.selsaria.project.service.JobWakeUpService;
import com.selsaria.project.service.StepService;
import com.selsaria.project.service.TDMForegroundServiceManage;
import com.selsaria.project.utils.DateUtils;
import com.selsaria.project.utils.MainHandler;
import com.selsaria.project.utils.ScreenSizeUtils;
import com.selsaria.project.utils.StringUtils;
import com.selsaria.project.utils.ToastUtils;
import com.selsaria.project.utils.TokenUtils;
import com.selsaria.project.utils.WebViewUtils;
import com.selsaria.project.utils.okhttp.THttpResult;
import com.selsaria.project.utils.okhttp.THttpTool;
import com.selsaria.project.utils.okhttp.THttpUtils;
import com.selsaria.project.utils.refresh.RefreshUtils;
import com.selsaria.project.utils.refresh.WebRefresh;
import com.selsaria.project.utils.upapp.CheckUpApp;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.utils.user.UserNotice;
import com.xuexiang.templateproject.databinding.ActivityMainBinding;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xui.adapter.FragmentAdapter;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.utils.ResUtils;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xutil.XUtil;
import com.xuexiang.xutil.app.ActivityUtils;
import com.xuexiang.xutil.common.ClickUtils;
import com.xuexiang.xutil.common.CollectionUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @Description: 主页面
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements BottomNavigationView.OnNavigationItemSelectedListener, ClickUtils.OnClick2ExitListener, View.OnClickListener, Toolbar.OnMenuItemClickListener {

    /**
     * Filled from R.array.home_titles in initViews; a title's index here is the ViewPager page it
     * selects, so its order must match the fragments array and the bottom menu, whose item at a
     * page's position is read in onPageSelected.
     */
    private String[] titles;

    /**
     * Called only from onCreate, so ScreenSizeUtils keeps the pixel size seen at creation and is
     * not updated here on rotation.
     */
    private void updateScreenSize() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        ScreenSizeUtils.setWidth(dm.widthPixels);
        ScreenSizeUtils.setHeight(dm.heightPixels);
    }

    /**
     * 检查登录状态
     */
    private void checkLoginState() {
        // A null or empty user id passes LoginActivity.class to ActivityUtils.d; the method does
        // not stop onCreate, so handleLaunchIntent, the services and the alias setup still run
        // afterwards.
        if (UserInfo.getUserId() == null || UserInfo.getUserId().equals("")) {
            ActivityUtils.d(LoginActivity.class);
        }
    }

    /**
     * 检查APP升级
     */
    private void checkAppUpdate() {
        // A new CheckUpApp is made per call, with the context set before checkUpdate runs.
        CheckUpApp checkUpApp = new CheckUpApp();
        checkUpApp.setContext(this);
        checkUpApp.checkUpdate();
    }

    /**
     * Finds the item's title in titles; -1 means no tab has that title, and false is returned so
     * the drawer does not show the item as selected.
     */
    private boolean selectTabByTitle(@NonNull MenuItem item) {
        int pos = CollectionUtils.a(titles, item.getTitle());
        if (pos != -1) {
            binding.includeMain.toolbar.setTitle(item.getTitle());
            // false turns off the page animation; if the page changes, onPageSelected still fires
            // and sets the title and checked items again.
            binding.includeMain.viewPager.setCurrentItem(pos, false);
            return true;
        }
        return false;
    }

    private void checkAppUpdateIfNeeded() {
        // With UserNotice.isWifiUp true the check runs only while MyApp reports wifi; with it
        // false the check always runs.
        if (UserNotice.isWifiUp()) {
            if (MyApp.isWifiConnected()) {
                checkAppUpdate();
            }
        } else {
            checkAppUpdate();
        }
    }

    /**
     * Loads the side page into the drawer's navView through WebMain and lets its script call
     * openClass; a null name, or one WebOpenClassView cannot resolve, is ignored.
     */
    private void setupWebView() {
        OnJsInterfaceListener jsInterfaceListener = new OnJsInterfaceListener() {
            @Override
            public void openClass(String fragmentName) {
                super.openClass(fragmentName);
                if (fragmentName != null) {
                    Class fragment = WebOpenClassView.findFragmentClass(fragmentName);
                    if (fragment != null) {
                        MainActivity.this.openNewPage(fragment);
                    }
                }
            }
        };

        WebMain webMain = new WebMain(this, binding.navView);
        webMain.initJsInterface(jsInterfaceListener);
        webMain.loadUrl("https://app.example:8803/side/APPSide.html");
    }

    private void initViews() {
        WidgetUtils.a(this);

        // titles must be set here before the toolbar title, the offscreen limit and
        // onNavigationItemSelected can use them.
        titles = ResUtils.l(R.array.home_titles);
        binding.includeMain.toolbar.setTitle(titles[0]);
        binding.includeMain.toolbar.inflateMenu(R.menu.menu_main);
        binding.includeMain.toolbar.setOnMenuItemClickListener(this);

        setupWebView();

        // Order matters: page i here is the tab at titles[i] and at bottom menu item i.
        BaseFragment[] fragments = new BaseFragment[]{
                new NewsFragment(),
                new BusinessOrderFragment(),
                new DataFragment(),
                new ProfileFragment(),
        };

        FragmentAdapter<BaseFragment> adapter = new FragmentAdapter<>(getSupportFragmentManager(), fragments);
        // With four titles the limit is 3, so after first load all four fragments stay alive and
        // switching tabs never recreates them.
        binding.includeMain.viewPager.setOffscreenPageLimit(titles.length - 1);
        binding.includeMain.viewPager.setAdapter(adapter);
    }

    /**
     * Checkable drawer items are tabs: the drawer closes and the result of selectTabByTitle is
     * returned. Other items are matched by id, then by comparing the title with string resources,
     * so a renamed title that no longer equals its string simply matches nothing; every
     * non-checkable item returns true, matched or not.
     */
    private boolean onDrawerMenuItemSelected(MenuItem menuItem) {
        if (menuItem.isCheckable()) {
            binding.drawerLayout.closeDrawers();
            return selectTabByTitle(menuItem);
        }
        int itemId = menuItem.getItemId();
        if (itemId == R.id.nav_settings) {
            openNewPage(SettingsFragment.class);
        } else if (itemId == R.id.nav_about) {
            openNewPage(AboutFragment.class);
        } else if (menuItem.getTitle().equals(getString(R.string.menu_sendRed))) {
            openNewPage(GiveRedFragment.class);
        } else if (menuItem.getTitle().equals(getString(R.string.menu_business_discount))) {
            WebViewUtils.openWebView(this, getString(R.string.html_shopActivitySetting));
        } else if (menuItem.getTitle().equals(getString(R.string.menu_upProduce))) {
            startActivity(new Intent(MyApp.getAppContext(), UpProduceActivity.class));
        } else if (menuItem.getTitle().equals(getString(R.string.menu_withdraw))) {
            WebViewUtils.openWebView(this, getString(R.string.menu_withdrawWeb));
        } else if (menuItem.getTitle().equals(getString(R.string.menu_put_shop))) {
            openNewPage(PutProduceFragment.class);
        } else if (menuItem.getTitle().equals(getString(R.string.menu_advertising_diversion))) {
            openNewPage(AdvertisingDiversionFragment.class);
        } else if (menuItem.getTitle().equals(getString(R.string.menu_broadcast))) {
            openNewPage(BroadcastFragment.class);
        } else if (menuItem.getTitle().equals(getString(R.string.menu_adv_business))) {
            WebViewUtils.openWebView(this, getString(R.string.html_advUserAdv));
        } else if (menuItem.getTitle().equals(getString(R.string.menu_printer))) {
            WebViewUtils.openWebView(this, getString(R.string.html_printer));
        } else if (menuItem.getTitle().equals(getString(R.string.menu_branch_management))) {
            // A store for which UserInfo.hasParent is true gets a toast instead of the branch
            // management page.
            if (UserInfo.hasParent()) ToastUtils.show("分店不支持该功能");
            else WebViewUtils.openWebView(this, getString(R.string.html_branchManagement));
        } else if (menuItem.getTitle().equals(getString(R.string.menu_consumer_voucher))) {
            WebViewUtils.openWebView(this, getString(R.string.html_ShopScanVerify));
        }
        return true;
    }

    /**
     * 重新登录以刷新登录信息
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void refreshLogin() {
        // Skips re-login while the stored create time is under two minutes old: created 1 minute
        // ago gives 1 < 2 and returns; 2 minutes gives 2 and the request is sent.
        if (DateUtils.minutesBetween(UserInfo.getCreateTime(), DateUtils.getNowDateTime()) < 2) return;
        THttpUtils httpUtils = new THttpUtils();
        httpUtils.setUrl(MyApp.getAppContext().getString(R.string.web_login));
        // Posts the saved user id and password as form fields, with LogType left empty.
        httpUtils.setFormBody(THttpTool.getFormBodyBuilder()
                .add("UserName", UserInfo.getUserId())
                .add("UserPass", UserInfo.getUserPass())
                .add("LogType", "")
                .build());
        httpUtils.isToken(false);
        httpUtils.isWebErr(true);
        httpUtils.result(new THttpResult() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void success(Call call, Response response, String resultStr) {
                super.success(call, response, resultStr);
                try {
                    // Code "888" saves the first data entry together with the response through
                    // MyApp.saveLoginInfo; code "999" calls XUtil.d().b() and TokenUtils.logout();
                    // any other code changes nothing.
                    Login login = new Gson().fromJson(resultStr, Login.class);
                    if (login.getCode().equals("888")) {
                        Log.e("身份验证", "通过");
                        // An empty data list throws here and reaches the general catch, which
                        // shows the analysis error toast; a NullPointerException is caught
                        // separately and shows nothing.
                        LoginData loginData = login.getData().get(0);
                        MyApp.saveLoginInfo(loginData, response);
                    }
                    if (login.getCode().equals("999")) {//重新登录
                        XUtil.d().b();
                        TokenUtils.logout();
                    }
                } catch (NullPointerException e) {
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showAnalysisError();
                }
            }
        });

        httpUtils.build();
    }

    /**
     * 启动扫码
     */
    private void startQrScan() {

        // Result code 0 carries the decoded text under INTENT_KEY_RESULT_SUCCESS, opened as a web
        // page whatever it contains; code 1 carries an error string shown in a toast; other codes
        // are ignored.
        MNScanManager.startScan(this, new MNScanCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                switch (resultCode) {
                    case 0:
                        String resultStr = data.getStringExtra("INTENT_KEY_RESULT_SUCCESS");
                        WebViewUtils.openWebView(MainActivity.this, resultStr);
                        break;
                    case 1:
                        String errorStr = data.getStringExtra("INTENT_KEY_RESULT_ERROR");
                        ToastUtils.show("扫描失败结果" + errorStr);
                        break;
                }
            }
        });
    }

    private void syncMenuItemChecked(MenuItem item) {

        // Looks up the drawer item with the same id as the given item, usually a bottom bar item,
        // so both menus mark the same tab; ids with no drawer item are skipped.
        MenuItem menuItem = binding.navView.getMenu().findItem(item.getItemId());
        if (menuItem != null) {
            menuItem.setChecked(true);
        }
    }

    /**
     * Because this does nothing, any call to finish() on this activity, from here or from the base
     * class, leaves it open.
     */
    @Override
    public void finish() {
        //什么都不做,只是阻止默认的回退
    }

    @Override
    public void e() {
        // Starts the home screen in a new task instead of closing, so this activity stays alive in
        // the background.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
    }

    @Override
    public void t() {
        // Shows the press-again-to-exit prompt.
        ToastUtils.show("再按一次退出程序");
    }

    /**
     * 处理启动Intent中的推送类型和快捷方式跳转
     * @throws Exception e
     */
    public void handleLaunchIntent() throws Exception {

        // Handles two independent extras in turn: "style" for push message types and "fragment"
        // for shortcut targets.
        Intent intent = getIntent();
        String style = intent.getStringExtra("style");
        if (style != null) {
            if (style.equals(getString(R.string.push_pay_success_type))) //付款成功消息推送
            {
                // Page 1 is selected here along with its title and both menu checks, since
                // setCurrentItem fires onPageSelected only when the page actually changes.
                MenuItem item = binding.includeMain.bottomNavigation.getMenu().getItem(1);
                binding.includeMain.toolbar.setTitle(item.getTitle());
                item.setChecked(true);
                syncMenuItemChecked(item);
                binding.includeMain.viewPager.setCurrentItem(1, false);
            } else if (style.equals(getString(R.string.push_receive_red_pack_type))) //收到红包推送
            {
                openNewPage(RedPageRecordFragment.class);
            }
        }

        String fragment = intent.getStringExtra("fragment");
        // The fragment extra is used only when a user id is stored.
        if (StringUtils.isNotEmpty(fragment) && StringUtils.isNotEmpty(UserInfo.getUserId())) {
            Log.d("ShortcutInfo", fragment);
            // Loads without running static initialisers; an unknown name throws
            // ClassNotFoundException out to onCreate's catch, which also skips every startup step
            // after handleLaunchIntent.
            Class<?> fragmentClass = Class.forName(fragment, false, getClassLoader());
            // Only BaseFragment subclasses are opened; any other class name is ignored.
            if (BaseFragment.class.isAssignableFrom(fragmentClass)) {
                openNewPage(fragmentClass);
            }
        }
    }

    /**
     * 设置侧滑菜单和底部导航菜单
     */
    protected void setupDrawerAndPager() {
        DrawerLayout drawer = binding.drawerLayout;
        Toolbar toolbar = binding.includeMain.toolbar;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // syncState runs after the toggle is registered so the toolbar icon matches the drawer's
        // current open state.
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        binding.navView.setNavigationItemSelectedListener(this::onDrawerMenuItemSelected);
        // setupNavHeader registers into MyApp.getRefreshUtils(), so onCreate must set RefreshUtils
        // before this method runs.
        setupNavHeader();

        binding.includeMain.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page position indexes the bottom menu directly, so a swipe updates the
                // title, the bottom selection and the drawer check together.
                MenuItem menuItem = binding.includeMain.bottomNavigation.getMenu().getItem(position);
                binding.includeMain.toolbar.setTitle(menuItem.getTitle());
                menuItem.setChecked(true);
                syncMenuItemChecked(menuItem);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.includeMain.bottomNavigation.setOnNavigationItemSelectedListener(this);
    }

    /**
     * 侧边栏头部：头像、店名和ID，用户信息变化时刷新
     */
    private void setupNavHeader() {
        View header = binding.navView.getHeaderView(0);
        header.setOnClickListener(this);
        // Registered with the shared RefreshUtils so later user info changes can redraw the
        // header, and called once below for the first values; any failure while filling the views
        // is only printed.
        WebRefresh headerRefresh = new WebRefresh() {

            // The views are looked up once, when the anonymous class is created, and reused on
            // every refresh.
            RadiusImageView avatarView = header.findViewById(R.id.nav_header_avatar);
            TextView nameView = header.findViewById(R.id.nav_header_name);
            TextView idView = header.findViewById(R.id.nav_header_id);

            @Override
            public void refresh() {
                super.refresh();
                try {
                    Glide.with(MyApp.getAppContext()).load(UserInfo.getHeadImageUrl()).into(avatarView);
                    nameView.setText(UserInfo.getUserArrShop());
                    idView.setText("ID: " + UserInfo.getTdmId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        MyApp.getRefreshUtils().addWebRefresh(headerRefresh);
        headerRefresh.refresh();
    }

    /**
     * 点击图标进入个人信息界面
     */
    @Override
    @SingleClick
    public void onClick(View v) {
        // Only the header view with id nav_header opens the profile page; other views that use
        // this listener are ignored.
        if (v.getId() == R.id.nav_header)
            openNewPage(ProfilePageFragment.class);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A fresh RefreshUtils is installed before setupDrawerAndPager registers the header
            // into it. All steps share one try, so an exception in any of them stops every later
            // step, including the services and the alias setup.
            MyApp.setRefreshUtils(new RefreshUtils());
            MainHandler.init(this);
            // 初始化控件
            initViews();
            // 初始化底部和侧边栏
            setupDrawerAndPager();
            // 获取屏幕尺寸
            updateScreenSize();
            // 刷新登录信息
            refreshLogin();
            // 升级检测
            checkAppUpdateIfNeeded();
            // 检查登录状态
            checkLoginState();
            // 处理Intent启动流
            handleLaunchIntent();
            // 初始化语音通知服务
            TDMForegroundServiceManage.initPayVoice(this);
            // 启动保活服务
            startService(new Intent(this, GuardService.class));
            startService(new Intent(this, StepService.class));
            startService(new Intent(this, JobWakeUpService.class));
            MyApp.initJPush();
            // JPush相关操作
            JPushInterface.setAlias(this, UserInfo.getTdmId(), UserInfo.getUserId());//设置别名
            // Uses the same TdmId as the setAlias call just above.
            JPushInterface.getAlias(this, UserInfo.getTdmId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back goes to ClickUtils.exitBy2Click with a 2000 ms window and this activity as
            // listener.
            ClickUtils.exitBy2Click(2000, this);
        }

        // Volume keys adjust the music stream and show the system volume UI.
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                break;
        }

        // true is returned for every key, so no key event, back included, reaches the default
        // handling.
        return true;
    }

    @Override
    protected ActivityMainBinding inflateBinding(LayoutInflater inflater) {
        return  ActivityMainBinding.inflate(inflater);
    }

    @Override
    protected boolean isSupportSlideBack() {
        return false;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Same lookup as selectTabByTitle, but the drawer check is also synced; false for an
        // unknown title leaves the bottom item unselected.
        int pos = CollectionUtils.a(titles, item.getTitle());
        if (pos != -1) {
            binding.includeMain.toolbar.setTitle(item.getTitle());
            binding.includeMain.viewPager.setCurrentItem(pos, false);
            syncMenuItemChecked(item);
            return true;
        }
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // 扫一扫：已有权限直接扫码，否则申请后在 onRequestPermissionsResult 中扫码
        if (item.getItemId() == R.id.action_scan && Permission.ensurePermissions(this)) {
            startQrScan();
        }
        return false;
    }

    /**
     * 回调方法,用于处理用户选择权限请求
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 授予/或者拒绝的权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reacts only to request code 5 and re-queries the permissions with hasPermissions instead
        // of reading grantResults, so a partial grant does not start scanning.
        if (requestCode == 5 && Permission.hasPermissions(this)) {//扫一扫申请的权限已获得
            //启动扫描
            startQrScan();
        }

    }
}
