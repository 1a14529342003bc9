/*
 * Robolectric tests of the ad activity details page, opened by tapping a row of the list that
 * AdvertisingDiversionFragmentTest.openList brings up. From the details page the tests hide or
 * close an activity, open its shop, coupon-user and write-off lists, renew it for more people and
 * pause its video. Results are checked both in the views and in server().store, where activity
 * rows are found by their ID as a string. Every test starts from a fresh server, so the remaining
 * amounts and the account balance start from the same seed values.
 */
package com.selsaria.project.fragment.other;

import static com.selsaria.project.AppTestSupport.*;
import static com.selsaria.project.fragment.other.AdvertisingDiversionFragmentTest.rowText;
import static com.selsaria.project.fragment.other.StartDiversionFragmentTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selsaria.project.R;
import com.selsaria.project.dialog.ActRenewDialog;
import com.xuexiang.templateproject.databinding.FragmentAdDetailsBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.util.function.Function;

/** G3 details with hide and close, G4a-c its lists and G5 renew, opened from a row of the G1 list. */
@RunWith(RobolectricTestRunner.class)
public class AdDetailsFragmentTest {

    private AdvertisingDiversionFragment list;

    @Before
    public void setUp() throws Exception {
        freshServer();
        list = AdvertisingDiversionFragmentTest.openList();
    }

    /** Taps a row of the list (0 = 全场9折, 2 = 满50减5) and waits for the details. */
    private FragmentAdDetailsBinding open(int row) {
        list.getBinding().divisionLayout.getChildAt(row).performClick();
        // Each page opened from the list is reached through the list's activity with page().
        AdDetailsFragment details = (AdDetailsFragment) page(list.requireActivity());
        // A non-empty name means the details have loaded.
        waitFor(() -> details.getBinding().name.length() > 0);
        return details.getBinding();
    }

    /** Opens a list page from the details of 满50减5 and waits for its rows. */
    private LinearLayout openRows(Function<FragmentAdDetailsBinding, View> button, int rowsId, int count) {
        button.apply(open(2)).performClick();
        // Each list page has its own layout, so the rows are looked up by the id the caller
        // passes.
        LinearLayout rows = page(list.requireActivity()).requireView().findViewById(rowsId);
        waitFor(() -> rows.getChildCount() == count);
        return rows;
    }

    /**
     * Taps the positive button of the latest alert dialog, the confirmation each action asks for.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static JsonObject activity(int id) {
        return server().store.find("activities", "ID", String.valueOf(id));
    }

    @Test
    public void showsTheActivityAndHidesIt() {
        FragmentAdDetailsBinding b = open(0);
        assertEquals("全场9折", b.name.getText().toString());
        assertEquals("折扣券", b.actType.getText().toString());
        assertEquals("消费满20.0元可打9.0折", b.typeInclude.adtCoupon.getText().toString());
        assertEquals("线下商城行业", b.trade.getText().toString());
        assertEquals("北京市 北京市 东城区", b.area.getText().toString());
        assertEquals("50/300元", b.allAmount.getText().toString());

        b.hideButton.performClick();
        confirm();
        waitFor(() -> "活动隐藏成功".equals(dialogText()));
        // Row 0 is the activity with ID 3, so hiding it sets IsDisplay to 0 there, and the hide
        // button then goes away.
        assertEquals(0, activity(3).get("IsDisplay").getAsInt());
        assertEquals(View.GONE, b.hideButton.getVisibility());

        // back on the list, its rows are still there
        page(list.requireActivity()).getParentFragmentManager().popBackStack();
        idle(1000);
        LinearLayout rows = list.getBinding().divisionLayout;
        // The list had three rows; two remain because the hidden activity is no longer listed.
        waitFor(() -> rows.isAttachedToWindow() && rows.getChildCount() == 2);
    }

    @Test
    public void closesARunningActivity() {
        FragmentAdDetailsBinding b = open(2);
        assertEquals("活动进行中", b.putSwitch.getText().toString());
        b.closeAct.performClick();
        confirm();
        waitFor(() -> "活动已关闭".equals(dialogText()));
        assertEquals("活动已关闭", b.putSwitch.getText().toString());
        // Row 2 is the activity with ID 1, so closing it sets its Switch to 0.
        assertEquals(0, activity(1).get("Switch").getAsInt());
    }

    @Test
    public void listsTheShopsItWasIssuedTo() {
        LinearLayout rows = openRows(b -> b.shopList, R.id.sas_layout, 2);
        assertEquals("示例面馆", rowText(rows, 0, R.id.item_sas_name));
        assertEquals("北京市北京市西城区", rowText(rows, 0, R.id.item_sas_area));
    }

    @Test
    public void listsTheCouponUsersWithTheirState() {
        LinearLayout rows = openRows(b -> b.usersList, R.id.sau_layout, 3);
        assertEquals("已消费", rowText(rows, 0, R.id.item_sau_state));
        assertEquals("待消费", rowText(rows, 1, R.id.item_sau_state));
        assertEquals("已过期", rowText(rows, 2, R.id.item_sau_state));
    }

    @Test
    public void listsTheWriteOffs() {
        LinearLayout rows = openRows(b -> b.shopWriteList, R.id.shopWriteList, 2);
        assertEquals("W0001", rowText(rows, 0, R.id.shopWriteOrderId));
        assertEquals("成功", rowText(rows, 0, R.id.shopWriteStatus));
        assertEquals("失败", rowText(rows, 1, R.id.shopWriteStatus));
    }

    @Test
    public void renewsForMorePeople() {
        open(2).renewButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ActRenewDialog);
        Dialog renew = ShadowDialog.getLatestDialog();
        ((EditText) renew.findViewById(R.id.dia_ar_number)).setText("5");
        // Five people are quoted at 50.0, i.e. 10.0 each.
        assertEquals("50.0", ((TextView) renew.findViewById(R.id.dia_ar_amount)).getText().toString());
        renew.findViewById(R.id.dia_ar_submit).performClick();
        confirm();
        waitFor(() -> !renew.isShowing());
        // The account balance drops by the quoted 50.0, to 950.0.
        assertEquals(45, activity(1).get("RemainingAmount").getAsInt());
        assertEquals(950.0, server().store.find("accounts", "Shop_id", "501").get("Balance").getAsDouble(), 0);
    }

    @Test
    public void renewWithACountTooLargeIsRefusedWithAMessage() {
        open(2).renewButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ActRenewDialog);
        Dialog renew = ShadowDialog.getLatestDialog();
        ((EditText) renew.findViewById(R.id.dia_ar_number)).setText("99999999999");
        renew.findViewById(R.id.dia_ar_submit).performClick();
        confirm();
        waitFor(() -> "请输入正确的新增人数".equals(dialogText()));
        assertTrue(renew.isShowing());
    }

    @Test
    public void activityWithNoPeopleLeftShowsItsDetailsAndRenews() {
        // Both fields are changed on the stored row before the page loads it, so the details show
        // an activity with no one left.
        activity(1).addProperty("RemainingAmount", 0);
        activity(1).addProperty("NoConsumption", 0);
        FragmentAdDetailsBinding b = open(2);
        assertEquals("0/500元", b.allAmount.getText().toString());
        b.renewButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ActRenewDialog);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dia_ar_number)).setText("2");
        // A quote is still computed with no one left: 2 people give 1000.0.
        assertEquals("1000.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dia_ar_amount)).getText().toString());
    }

    @Test
    public void promotionVideoPausesWhenThePageIsLeft() {
        // Gives activity 1 a video, so the details page has one to play.
        activity(1).addProperty("ShopPropagandaVideo", "http://localhost:8803/files/promo.mp4");
        open(2);
        AdDetailsFragment details = (AdDetailsFragment) page(list.requireActivity());
        // onPause and onResume are called directly to check that the video is paused and then
        // started again.
        details.onPause();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(details.getBinding().videoView).getCurrentVideoState());
        details.onResume();
        assertEquals(ShadowVideoView.START, shadowOf(details.getBinding().videoView).getCurrentVideoState());
    }
}
