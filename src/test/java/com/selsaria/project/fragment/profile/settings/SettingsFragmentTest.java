/*
 * Drives the settings page and its subpages under Robolectric. Each test signs in, opens the main
 * screen, picks the 设置 drawer item and then works on whatever page the started
 * XPageContainerActivity shows. openSettings stores that container in a field, so later steps act
 * on the same container: confirm, the page(container) lookups of subpages, and onBackPressed. The
 * tests cover logout, account cancellation with a bad and then a good session key, the password
 * rules, switching and deleting saved accounts, and notice switches that persist. freshServer runs
 * after every test, so server records changed by one test don't reach the next.
 */
package com.selsaria.project.fragment.profile.settings;

import static com.selsaria.project.AppTestSupport.PASSWORD;
import static com.selsaria.project.AppTestSupport.PHONE;
import static com.selsaria.project.AppTestSupport.clickDrawerItem;
import static com.selsaria.project.AppTestSupport.freshServer;
import static com.selsaria.project.AppTestSupport.idle;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.page;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.waitFor;
import static com.selsaria.project.fragment.other.LoginFragmentTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import com.selsaria.project.R;
import com.selsaria.project.activity.LoginActivity;
import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.fragment.other.ChangUserFragment;
import com.selsaria.project.utils.MD5Utils;
import com.selsaria.project.utils.TokenUtils;
import com.selsaria.project.utils.save.SaveUserInfo;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.utils.user.UserNotice;
import com.xuexiang.templateproject.databinding.FragmentChangeLandingPassBinding;
import com.xuexiang.templateproject.databinding.FragmentNoticeSettingBinding;
import com.xuexiang.templateproject.databinding.FragmentSettingsBinding;
import com.xuexiang.xpage.base.XPageContainerActivity;

import org.junit.After;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Set by openSettings and read afterwards by every step that opens a subpage, so openSettings
     * must run before any page(container) lookup.
     */
    private XPageContainerActivity container;

    /** Opens the settings page from the drawer of the main screen. */
    private FragmentSettingsBinding openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawerItem(main, "设置");
        container = openStarted(XPageContainerActivity.class);
        // The page in the container is cast to SettingsFragment, and its binding gives direct
        // access to the menu rows clicked in each test.
        return ((SettingsFragment) page(container)).getBinding();
    }

    /**
     * Clicks the positive button of the most recent AlertDialog, so it must follow a click that
     * opened one. idle(0) then runs the work that click posted before the test checks any result.
     */
    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, because tests here change server state: a cancelled status, a new
        // password and a second signed-in user.
        freshServer();
    }

    @Test
    public void logoutAfterConfirmingReturnsToTheLoginScreen() throws Exception {
        signIn();
        openSettings().menuLogout.performClick();
        confirm();
        // Confirming logout finishes the settings container and starts LoginActivity, and it
        // clears both the token and the user id, the id to an empty string.
        assertTrue(container.isFinishing());
        openStarted(LoginActivity.class);
        assertFalse(TokenUtils.hasToken());
        assertEquals("", UserInfo.getUserId());
    }

    @Test
    public void cancellationEndsTheAccountOnTheServerOrShowsItsMessage() throws Exception {
        signIn();
        FragmentSettingsBinding settings = openSettings();
        String key = UserInfo.getKey();
        // With an altered key the server refuses the cancellation. The test waits for the
        // 登录已失效,请重新登录 dialog and checks that the token was kept, so a refused request leaves the
        // user signed in.
        UserInfo.setKey("session=expired");
        settings.accountCancellation.performClick();
        confirm();
        waitFor(() -> "登录已失效,请重新登录".equals(dialogText()));
        assertTrue(TokenUtils.hasToken());

        // With the original key restored, the same click and confirm end the account. The token
        // goes, LoginActivity starts, and the server record for PHONE gets UserStatus 注销.
        UserInfo.setKey(key);
        settings.accountCancellation.performClick();
        confirm();
        waitFor(() -> !TokenUtils.hasToken());
        openStarted(LoginActivity.class);
        assertEquals("注销", server().store.find("users", "UserLink", PHONE).get("UserStatus").getAsString());
    }

    @Test
    public void passwordChangeFollowsTheRulesAndTheNewPasswordLogsIn() throws Exception {
        signIn();
        openSettings().changeLandingPass.performClick();
        FragmentChangeLandingPassBinding page = ((ChangeLandingPassFragment) page(container)).getBinding();
        // Each pair is a new password and the dialog text it must produce. abc1234 has 7
        // characters, outside the 8 to 20 range; 12345678 has no letter. newpass123 passes both
        // rules but is refused because the old password set below is wrong.
        String[][] refused = {{"abc1234", "新密码长度范围8~20位"}, {"12345678", "新密码必须含有字母"},
                {"newpass123", "更改密码失败，请检查输入旧密码是否正确"}};
        page.oldPass.setText("wrong12345");
        for (String[] c : refused) {
            page.newPass.setText(c[0]);
            page.submit.performClick();
            waitFor(() -> c[1].equals(dialogText()));
        }
        // newPass still holds newpass123 from the last loop pass, so only the old password changes
        // here. On success the saved password becomes the upper-case MD5 of the new one, and
        // signing in with it must work.
        page.oldPass.setText(PASSWORD);
        page.submit.performClick();
        waitFor(() -> "登录密码修改成功".equals(dialogText()));
        assertEquals(MD5Utils.md5Upper("newpass123"), UserInfo.getUserPass());
        signIn(PHONE, "newpass123");
    }

    @Test
    public void savedAccountIsSwitchedToAndRemoved() throws Exception {
        // Signing in as 13900000000 first and then with the default account leaves two saved
        // logins. The list shows both rows, and clicking the first row switches to 13900000000.
        signIn("13900000000", "branch12345");
        signIn();
        FragmentSettingsBinding settings = openSettings();
        settings.menuChangeAccount.performClick();
        LinearLayout list = ((ChangUserFragment) page(container)).getBinding().userLayout;
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick();
        waitFor(() -> "13900000000".equals(UserInfo.getUserId()));
        // Switching starts MainActivity and keeps both saved logins.
        openStarted(MainActivity.class);
        assertEquals(2, SaveUserInfo.read().getLoginData().size());

        // settings still refers to the first settings page. Clicking it again opens a new
        // ChangUserFragment in the container, so its list has to be looked up again.
        settings.menuChangeAccount.performClick();
        list = ((ChangUserFragment) page(container)).getBinding().userLayout;
        // A long click on the first row asks for deletion. idle(100) lets DialogX show its dialog
        // before the delete view is searched for.
        list.getChildAt(0).performLongClick();
        idle(100);
        // DialogX shows its dialog on the activity on top: the MainActivity the switch started.
        BaseDialog.getTopActivity().getWindow().getDecorView().findViewById(R.id.delete).performClick();
        // One row remains, and the only saved login is 13900000000, so the row that was removed
        // belonged to the other account.
        assertEquals(1, list.getChildCount());
        assertEquals("13900000000", SaveUserInfo.read().getLoginData().get(0).getUserLink());
    }

    @Test
    public void noticeSwitchesAreKept() throws Exception {
        signIn();
        FragmentSettingsBinding settings = openSettings();
        settings.notice.performClick();
        FragmentNoticeSettingBinding page = ((ReportFragment) page(container)).getBinding();
        // reportOff starts checked. Clicking it and isWifiCheckUp makes isReport and isWifiUp both
        // true, so isReport is true while reportOff is unchecked.
        assertTrue(page.reportOff.isChecked());
        page.reportOff.performClick();
        page.isWifiCheckUp.performClick();
        assertTrue(UserNotice.isReport());
        assertTrue(UserNotice.isWifiUp());
        // Going back and reopening the notice page must show the stored switches: reportOff
        // unchecked and Wi-Fi checked.
        container.onBackPressed();
        settings.notice.performClick();
        page = ((ReportFragment) page(container)).getBinding();
        assertFalse(page.reportOff.isChecked());
        assertTrue(page.isWifiCheckUp.isChecked());
    }
}
