package com.selsaria.project.fragment.other;

import static com.selsaria.project.AppTestSupport.*;
import static com.selsaria.project.fragment.other.StartDiversionFragmentTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.selsaria.project.R;
import com.xuexiang.templateproject.databinding.FragmentAdDetailsBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** G3 details with hide and close, G4a-c its lists, G5 renew: opened from a row of the G1 list. */
@RunWith(RobolectricTestRunner.class)
public class AdDetailsFragmentTest {

    private AdvertisingDiversionFragment list;

    @Before
    public void setUp() throws Exception {
        freshServer();
        list = AdvertisingDiversionFragmentTest.openList();
    }

    /** Taps the row of the list (0 = 全场9折, 1 = 到店赠饮, 2 = 满50减5) and waits for the details. */
    private AdDetailsFragment open(int row) {
        list.getBinding().divisionLayout.getChildAt(row).performClick();
        AdDetailsFragment details = (AdDetailsFragment) page(list.requireActivity());
        waitFor(() -> details.getBinding().name.length() > 0);
        return details;
    }

    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private JsonObject activity(int id) {
        return server().store.find("activities", "ID", String.valueOf(id));
    }

    @Test
    public void showsTheActivityAndHidesIt() {
        FragmentAdDetailsBinding b = open(0).getBinding();
        assertEquals("全场9折", b.name.getText().toString());
        assertEquals("折扣券", b.actType.getText().toString());
        assertEquals("消费满20.0元可打9.0折", b.typeInclude.adtCoupon.getText().toString());
        assertEquals("线下商城行业", b.trade.getText().toString());
        assertEquals("北京市 北京市 东城区", b.area.getText().toString());
        assertEquals("50/300元", b.allAmount.getText().toString());

        b.hideButton.performClick();
        confirm();
        waitFor(() -> "活动隐藏成功".equals(dialogText()));
        assertEquals(0, activity(3).get("IsDisplay").getAsInt());
        // the list below reloads without the hidden activity
        list.popToBack();
        waitFor(() -> list.getBinding().divisionLayout.getChildCount() == 2);
    }

    @Test
    public void closesARunningActivity() {
        FragmentAdDetailsBinding b = open(2).getBinding();
        assertEquals("活动进行中", b.putSwitch.getText().toString());
        b.closeAct.performClick();
        confirm();
        waitFor(() -> "活动已关闭".equals(dialogText()));
        assertEquals("活动已关闭", b.putSwitch.getText().toString());
        assertEquals(0, activity(1).get("Switch").getAsInt());
    }
}
