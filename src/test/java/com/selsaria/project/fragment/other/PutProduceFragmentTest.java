/*
 * Exercises the goods entry page against the test server, each test starting from a reset server,
 * a signed-in user and granted camera and storage permissions. The static helpers are shared with
 * other page tests: openEntry reaches the page through the drawer, scan queues a barcode before
 * tapping the scan button, pickPng answers an image picker with a generated PNG, and dialogText
 * reads the latest alert's message. Tests cover entering a new barcode with an image, editing a
 * known one, validation that blocks sending, and the activity date overlay.
 */
package com.selsaria.project.fragment.other;

import static com.selsaria.project.AppTestSupport.clickDrawerItem;
import static com.selsaria.project.AppTestSupport.freshServer;
import static com.selsaria.project.AppTestSupport.idle;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.page;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;

import com.google.gson.JsonObject;
import com.google.zxing.client.android.MNScanManager;
import com.google.zxing.client.android.ScanActivity;
import com.selsaria.project.R;
import com.selsaria.project.activity.ImageActivity;
import com.selsaria.project.activity.MainActivity;
import com.xuexiang.templateproject.databinding.FragmentPutProduceBinding;
import com.xuexiang.xpage.base.XPageContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** E1: barcode goods entry and edit. */
@RunWith(RobolectricTestRunner.class)
public class PutProduceFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshServer();
        signIn();
        // Granted up front so the scanner and image picker open directly instead of stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens E1 from the drawer as the user does. */
    static PutProduceFragment openEntry() {
        // setup() takes the activity through create, start and resume, so its drawer exists before
        // an item is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawerItem(main, main.getString(R.string.menu_put_shop));
        // The drawer item starts a container activity; openStarted yields it and page returns the
        // entry page shown in it.
        return (PutProduceFragment) page(openStarted(XPageContainerActivity.class));
    }

    static void scan(FragmentPutProduceBinding b, String code) {
        // Queued before the click so the scan started by saveProduce has a code to hand back.
        MNScanManager.setNextResult(code);
        b.saveProduce.performClick();
        // Under Robolectric the click only records the started activity; openStarted is what
        // brings it up.
        openStarted(ScanActivity.class);
    }

    /** Answers the picker the activity started last with a fresh PNG file. */
    public static void pickPng(Activity activity) throws Exception {
        // A 4 by 4 bitmap compressed to PNG gives a real, decodable image file at minimal cost.
        File png = File.createTempFile("goods", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity picker = shadowOf(activity);
        // The result answers the request the activity made most recently, carrying the file's URI
        // as data; if no request is pending, getNextStartedActivityForResult returns null and this
        // throws.
        picker.receiveResult(picker.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
    }

    public static String dialogText() {
        // Null before any alert has been shown, so waitFor conditions can compare against a
        // message before a dialog exists.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void scannedBarcodeIsEnteredWithImage() throws Exception {
        FragmentPutProduceBinding b = openEntry().getBinding();
        scan(b, "6900000000001");
        // The code field fills in asynchronously once the scan result reaches the page.
        waitFor(() -> b.code.getText().toString().equals("6900000000001"));
        b.name.setText("绿茶500ml");
        b.sellPrice.setText("3.5");
        b.coverButton.performClick();
        // The cover button starts ImageActivity, which in turn starts the picker that pickPng
        // answers.
        pickPng(openStarted(ImageActivity.class));
        b.putProduce.performClick();
        waitFor(() -> server().store.find("goods", "BarCode", "6900000000001") != null);
        JsonObject goods = server().store.find("goods", "BarCode", "6900000000001");
        assertEquals("绿茶500ml", goods.get("GoodsName").getAsString());
        assertEquals(3.5, goods.get("Price").getAsDouble(), 0);
        String img = goods.get("GoodsImg").getAsString();
        assertTrue(img, img.startsWith(server().url() + "files/"));
        // The name after the last slash must be a key in the server's file store, so the image was
        // really uploaded, not just linked.
        assertTrue(server().store.files.containsKey(img.substring(img.lastIndexOf('/') + 1)));
        // A successful save clears the form, so an empty code field marks the end of the flow.
        waitFor(() -> b.code.getText().length() == 0);
    }

    @Test
    public void knownBarcodeOffersEditAndSavesTheStockChange() {
        FragmentPutProduceBinding b = openEntry().getBinding();
        scan(b, "6901234567892");
        // A barcode already stored raises an alert instead of filling the form; confirming it
        // loads the stored goods into the fields.
        waitFor(() -> "6901234567892条码已经录入系统".equals(dialogText()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("矿泉水550ml", b.name.getText().toString());
        assertEquals("120", b.NowStock.getText().toString());
        // Both switches and the deduction amount come back from the stored goods too, not only
        // name and stock.
        assertTrue(b.moreOff.isChecked() && b.activityOff.isChecked());
        assertEquals("10.0", b.DeductRedPack.getText().toString());

        // Stock starts at 120: the reduce taps with an empty field and a lone minus sign leave the
        // field text and the stock alone, and adding with 0 raises stock by one, giving the 121
        // checked below.
        b.StockEdi.setText("");
        b.StockReduce.performClick();
        b.StockEdi.setText("-");
        b.StockReduce.performClick();
        assertEquals("-", b.StockEdi.getText().toString());
        b.StockEdi.setText("0");
        b.StockAdd.performClick();
        assertEquals("121", b.NowStock.getText().toString());
        b.putProduce.performClick();
        waitFor(() -> server().store.find("goods", "BarCode", "6901234567892").get("Quantity").getAsInt() == 121);
        // A single matching row shows the save updated the goods in place instead of inserting a
        // second one.
        assertEquals(1, server().store.rows("goods", "BarCode", "6901234567892").size());
    }

    @Test
    public void badPriceOrBothRedPacksAreRefusedBeforeSending() {
        FragmentPutProduceBinding b = openEntry().getBinding();
        // Validation runs before any request, so the alert can be read right after the click
        // without waiting.
        b.code.setText("6900000000002");
        b.sellPrice.setText("abc");
        b.putProduce.performClick();
        assertEquals("请规范输入商品售价！", dialogText());

        b.sellPrice.setText("5");
        // A valid price still fails while both the deduction and the gift amount are filled in.
        b.activityOff.setChecked(true);
        b.DeductRedPack.setText("10");
        b.GiveRed.setText("5");
        b.putProduce.performClick();
        assertEquals("赠送红包和红包抵扣活动只能二选一，目前不支持同时选择两个活动", dialogText());
        // Half a second gives any stray request time to reach the server before asserting nothing
        // was stored.
        idle(500);
        assertNull(server().store.find("goods", "BarCode", "6900000000002"));
    }

    @Test
    public void activityDatesNeedTheActivitySwitchAndArePickedOnTheOverlay() {
        FragmentPutProduceBinding b = openEntry().getBinding();
        // Turning on the date switch without the activity switch is reverted and explained by an
        // alert.
        b.off.setChecked(true);
        assertEquals("需开启活动配置，才可设置活动时间", dialogText());
        assertFalse(b.off.isChecked());

        b.activityOff.setChecked(true);
        b.off.setChecked(true);
        // The date overlay is added as the second child of ralativeLayout; its start and end
        // buttons choose which field the shared DatePicker edits.
        b.startDate.performClick();
        View overlay = b.ralativeLayout.getChildAt(1);
        DatePicker picker = overlay.findViewById(R.id.datePicker);
        overlay.findViewById(R.id.startDateB).performClick();
        // updateDate months are zero-based, so 0 and 1 give the January and February dates
        // asserted below.
        picker.updateDate(2030, 0, 5);
        overlay.findViewById(R.id.endDateB).performClick();
        picker.updateDate(2030, 1, 6);
        // Submitting removes the overlay, leaving one child, and writes both dates as
        // year-month-day.
        overlay.findViewById(R.id.submit).performClick();
        assertEquals(1, b.ralativeLayout.getChildCount());
        assertEquals("2030-01-05", b.startDate.getText().toString());
        assertEquals("2030-02-06", b.endDate.getText().toString());

        b.code.setText("6900000000003");
        b.sellPrice.setText("8");
        // Only a gift amount is set this time, so the one-activity rule passes and IsGive is
        // stored as 1 along with the picked start date.
        b.GiveRed.setText("5");
        b.putProduce.performClick();
        waitFor(() -> server().store.find("goods", "BarCode", "6900000000003") != null);
        JsonObject goods = server().store.find("goods", "BarCode", "6900000000003");
        assertEquals("2030-01-05", goods.get("DateStart").getAsString());
        assertEquals(1, goods.get("IsGive").getAsInt());
    }
}
