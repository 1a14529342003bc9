/*
 * Checks the main activity's profile tab and the pages it leads to: settings, about us, notices,
 * the personal page with its image viewer, the about page and the avatar upload. setUp signs in,
 * builds the main activity, selects the fourth bottom tab and keeps the profile fragment's
 * binding, so every test starts on the profile screen. Tests navigate by clicking views, read the
 * page on top with page, and check results in the UI, in UserInfo and in the test server's store.
 * Permission flows are driven both through Robolectric's granted permissions and by calling
 * onRequestPermissionsResult directly.
 */
package com.selsaria.project.fragment.profile;

import static com.selsaria.project.AppTestSupport.allowAskedPermissions;
import static com.selsaria.project.AppTestSupport.idle;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.page;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.selsaria.project.R;
import com.selsaria.project.activity.ImageActivity;
import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.fragment.notice.NoticeFragment;
import com.selsaria.project.fragment.other.AboutFragment;
import com.selsaria.project.fragment.other.AboutUsFragment;
import com.selsaria.project.fragment.other.ImageDisplayFragment;
import com.selsaria.project.fragment.other.ProfilePageFragment;
import com.selsaria.project.fragment.other.ServiceProtocolFragment;
import com.selsaria.project.fragment.profile.settings.SettingsFragment;
import com.selsaria.project.utils.user.UserInfo;
import com.xuexiang.templateproject.databinding.FragmentAboutBinding;
import com.xuexiang.templateproject.databinding.FragmentProfileBinding;
import com.xuexiang.templateproject.databinding.FragmentProfilePageBinding;
import com.xuexiang.xpage.base.XPageContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    // Thread.sleep(2100) before a toast: ToastUtils drops every toast for 2 s after the last one

    private MainActivity main;
    /**
     * Found among the attached fragments in setUp; stays null if the tab switch attached no
     * ProfileFragment, and each test would then fail on first use.
     */
    private FragmentProfileBinding profile;

    @Before
    public void setUp() throws Exception {
        signIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // Index 3 is the fourth menu item; selecting it by id switches the bottom navigation to
        // the profile tab.
        tabs.setSelectedItemId(tabs.getMenu().getItem(3).getItemId());
        // Looked up by type among all attached fragments; if several matched, the last would win.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) {
                profile = ((ProfileFragment) f).getBinding();
            }
        }
    }

    @Test
    public void profileItemsOpenTheirPages() {
        // Each click puts a new page on top of main, so each check reads the page opened by the
        // click just before it.
        profile.menuSettings.performClick();
        assertTrue(page(main) instanceof SettingsFragment);
        profile.aboutUs.performClick();
        assertTrue(page(main) instanceof AboutUsFragment);
        profile.notice.performClick();
        assertTrue(page(main) instanceof NoticeFragment);
    }

    @Test
    public void pickedImageBecomesTheAvatarOnTheProfileAndInTheDrawer() throws Exception {
        // A solid green 8 by 8 PNG in the cache directory gives a real, decodable image to upload.
        File file = new File(main.getCacheDir(), "avatar.png");
        Bitmap green = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granted before the click so the picker opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageView drawerAvatar = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.nav_header_avatar);
        // Both avatars load asynchronously at start-up; their first drawables are kept so the
        // later wait can tell when each has been replaced.
        waitFor(() -> profile.rivHeadPic.getDrawable() != null && drawerAvatar.getDrawable() != null);
        Drawable before = profile.rivHeadPic.getDrawable();
        Drawable drawerBefore = drawerAvatar.getDrawable();
        profile.headImage.performClick();
        // Idling lets the click start ImageActivity before openStarted looks for it.
        idle(0);
        ImageActivity picker = openStarted(ImageActivity.class);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // both avatars are loaded again once the new link is stored
        waitFor(() -> UserInfo.getHeadImageUrl().endsWith("_avatar.png")
                && profile.rivHeadPic.getDrawable() != before && drawerAvatar.getDrawable() != drawerBefore);
        // The link stored for this user on the server must equal the one in UserInfo and end with
        // the uploaded file's name.
        String link = server().store.find("users", "UserLink", UserInfo.getUserId()).get("HeadImageUrl").getAsString();
        assertEquals(link, UserInfo.getHeadImageUrl());
        assertTrue(link.endsWith("_avatar.png"));
    }

    @Test
    public void allowingTheAvatarPermissionsOpensOnlyThePicker() {
        // Nothing is granted beforehand here, so the click leads to the permission request that
        // allowAskedPermissions answers.
        profile.headImage.performClick();
        idle(0);
        allowAskedPermissions(main);
        assertEquals(ImageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A null after the first started activity proves the grant opened the picker exactly once.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void personalPageShowsTheMaskedDataAndTheViewerClosesOnATap() {
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        XPageContainerActivity container = openStarted(XPageContainerActivity.class);
        FragmentProfilePageBinding page = ((ProfilePageFragment) page(container)).getBinding();
        // The wait is on the address; the other fields are asserted right after it, so they are
        // expected to be filled by then.
        waitFor(() -> page.address.rightText.length() > 0);
        // Name, ID number and phone are shown masked, keeping only a few leading and trailing
        // characters.
        assertEquals("(已实名认证)张*明", page.readName.rightText.getText().toString());
        assertEquals("110************234", page.readId.rightText.getText().toString());
        assertEquals("138****0000", page.phone.rightText.getText().toString());
        assertEquals("北京市北京市东城区示例路88号", page.address.rightText.getText().toString());

        // The avatar opens the image viewer page in the same container.
        page.headImage.performClick();
        ImageViewTouch image = ((ImageDisplayFragment) page(container)).getBinding().imageDisplay;
        waitFor(() -> image.getDrawable() != null);
        // A down and an up at one point 50 ms apart form a single tap; idle(500) lets delayed tap
        // handling run before the container is checked for finishing.
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle(500);
        assertTrue(container.isFinishing());
    }

    @Test
    public void aboutShowsTheVersionChecksForUpdatesAndOpensTheProtocols() throws Exception {
        profile.menuAbout.performClick();
        FragmentAboutBinding about = ((AboutFragment) page(main)).getBinding();
        assertEquals("版本号：1.0.0", about.versionText.getText().toString());
        assertTrue(about.copyrightText.getText().toString().contains("" + Calendar.getInstance().get(Calendar.YEAR)));
        Thread.sleep(2100);
        // The first list item runs the update check, answered by a toast; the third opens the
        // service protocol page.
        about.aboutList.getChildAt(0).performClick();
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        about.aboutList.getChildAt(2).performClick();
        assertTrue(((ServiceProtocolFragment) page(main)).getBinding().protocolText.getText().toString().startsWith("示例商店会在"));
    }

    @Test
    public void contactUsAsksForThePhonePermissionThenDials() throws Exception {
        profile.aboutUs.performClick();
        AboutUsFragment us = (AboutUsFragment) page(main);
        us.getBinding().callPhone.performClick();
        // The click only records a CALL_PHONE request; the test grants it and delivers the result
        // itself, since Robolectric does not answer permission requests.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Earlier started activities are cleared so the next one read must be the call.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The recorded request code is passed back so the result matches the request that was
        // made.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // A granted result dials at once with ACTION_CALL and a tel: URI.
        assertEquals("tel:0000-00000000", call.getDataString());

        Thread.sleep(2100);
        // With the permission denied, the second request ends in a toast whose text ends with the
        // failure message.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        us.getBinding().callPhone.performClick();
        request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("请求拨号权限失败"));
    }
}
