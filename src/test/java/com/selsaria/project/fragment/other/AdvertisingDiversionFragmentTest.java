/*
 * Robolectric tests of the ad activity list reached from the drawer of MainActivity, with its
 * account statistics, share poster and transactions page. openList and rowText are static so
 * AdDetailsFragmentTest can reach the same list and read its rows. Every test starts from a fresh
 * server, and openList signs in first, so the seed values shown are the same in every run.
 */
package com.selsaria.project.fragment.other;

import static com.selsaria.project.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.selsaria.project.R;
import com.selsaria.project.activity.MainActivity;
import com.xuexiang.templateproject.databinding.FragmentAdvertisingDiversionBinding;
import com.xuexiang.xpage.base.XPageContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** G1: the drawer opens the ad activity list with the ad account statistics. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingDiversionFragmentTest {

    /** Signs in, taps the drawer item and waits until the list has loaded. */
    static AdvertisingDiversionFragment openList() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawerItem(main, main.getString(R.string.menu_advertising_diversion));
        // The drawer item starts an XPageContainerActivity whose page is the list.
        AdvertisingDiversionFragment list = (AdvertisingDiversionFragment) page(openStarted(XPageContainerActivity.class));
        // At least one row means the list request has answered.
        waitFor(() -> list.getBinding().divisionLayout.getChildCount() > 0);
        return list;
    }

    /**
     * Reads the text of a view inside a given row, by row index and view id.
     */
    static String rowText(LinearLayout rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Before
    public void setUp() throws Exception {
        freshServer();
    }

    @Test
    public void listsActivitiesAndAccountStatistics() throws Exception {
        FragmentAdvertisingDiversionBinding b = openList().getBinding();
        waitFor(() -> b.diversionDetails.advertRemainingAmount.length() > 0);
        // The statistics header fills in separately from the rows, so it is waited for before its
        // values are read.
        assertEquals("1000.00", b.diversionDetails.advertRemainingAmount.getText().toString());
        assertEquals("2000.00", b.diversionDetails.accumulatedWithdrawalAmount.getText().toString());
        assertEquals("850.00", b.diversionDetails.nowRechargeAmount.getText().toString());
        assertEquals("15", b.diversionDetails.totalActiveExposures.getText().toString());
        // newest first: closed, pending review, running
        LinearLayout rows = b.divisionLayout;
        assertEquals(3, rows.getChildCount());
        assertEquals("全场9折", rowText(rows, 0, R.id.it_ad_name));
        assertEquals("已关闭", rowText(rows, 0, R.id.it_ad_awac));
        assertEquals("待审核", rowText(rows, 1, R.id.it_ad_awac));
        assertEquals("开启中", rowText(rows, 2, R.id.it_ad_awac));
        assertEquals("剩余金额: 400元", rowText(rows, 2, R.id.it_ad_cancel));
    }

    @Test
    public void sharesThePosterAndSavesItAsAnImage() throws Exception {
        // The permissions are granted up front so saving the poster is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Creates the camera folder in external storage, so saving the image has a place to go and
        // the saved file can be counted.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        LinearLayout rows = openList().getBinding().divisionLayout;
        // Shares the third row, the running activity.
        rows.getChildAt(2).findViewById(R.id.it_ad_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        TextView address = share.findViewById(R.id.qrs_act_address);
        waitFor(() -> address.length() > 0);
        assertEquals("地址:北京市北京市东城区示例路88号", address.getText().toString());
        assertEquals("消费满50.0元可抵5.0元", ((TextView) share.findViewById(R.id.qrs_act_info)).getText().toString());

        // A long press on the QR image opens the download dialog.
        share.findViewById(R.id.qrs_image).performLongClick();
        Dialog download = ShadowDialog.getLatestDialog();
        download.findViewById(R.id.download_img).performClick();
        waitFor(() -> !download.isShowing());
        // Exactly one file after the download means the image was saved once.
        assertEquals(1, camera.list().length);
    }

    @Test
    public void listsTheAccountTransactions() throws Exception {
        AdvertisingDiversionFragment list = openList();
        list.getBinding().actTransfer.performClick();
        ActAccountFragment account = (ActAccountFragment) page(list.requireActivity());
        LinearLayout rows = account.getBinding().detail;
        // Four transaction rows are seeded for this account.
        waitFor(() -> rows.getChildCount() == 4);
        assertEquals("1000.00", account.getBinding().account.getText().toString());
        assertEquals("发起活动扣除", rowText(rows, 0, R.id.iaa_info));
        // Spending is shown with a minus sign and top-ups with a plus sign, both to two decimals.
        assertEquals("-200.00", rowText(rows, 0, R.id.iaa_change));
        assertEquals("微信充值", rowText(rows, 3, R.id.iaa_info));
        assertEquals("+2000.00", rowText(rows, 3, R.id.iaa_change));

        // a load-more the server refuses (session gone) ends the loading
        server().store.sessions.clear();
        account.getBinding().refresh.autoLoadMore();
        waitFor(() -> account.getBinding().refresh.getState() == RefreshState.None);
    }

    @Test
    public void activityWithNoPeopleLeftIsListedWithTheRowsAfterIt() throws Exception {
        // Activity 2 is the second row, the one pending review.
        server().store.find("activities", "ID", "2").addProperty("RemainingAmount", 0);
        LinearLayout rows = openList().getBinding().divisionLayout;
        waitFor(() -> rows.getChildCount() == 3);
        // With nothing remaining it is still listed as 0, and all three rows are present.
        assertEquals("剩余金额: 0元", rowText(rows, 1, R.id.it_ad_cancel));
    }
}
