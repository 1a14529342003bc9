/*
 * Drives the activity creation form reached from the activity list's start button, and the region
 * picker dialog it uses, against the test server. setUp resets the server, grants camera and
 * storage permissions, opens the list through the list test's helper, taps start and waits for the
 * balance label, so the account has loaded before any test acts. Files reach the form through
 * pick, which taps a button and answers the image picker the app opens; png builds small real
 * images, and field reads private members by reflection. Tests cover creation and its name limit,
 * an oversized video, removing item images, replacing a video and walking the picker.
 */
package com.selsaria.project.fragment.other;

import static com.selsaria.project.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.selsaria.project.R;
import com.selsaria.project.activity.ImageActivity;
import com.selsaria.project.dialog.BankAreaSelectDialog;
import com.selsaria.project.dialog.listen.BankAreaSelectResult;
import com.xuexiang.templateproject.databinding.FragmentStartDiversionBinding;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.util.List;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** G2 create an activity and G8 the region picker, from the list's "start" button. */
@RunWith(RobolectricTestRunner.class)
public class StartDiversionFragmentTest {

    /**
     * The form page itself, kept for members that live outside the binding: redAmountEdit,
     * adtMapsInclude, labels and imageViews.
     */
    private StartDiversionFragment form;
    private FragmentStartDiversionBinding b;

    /**
     * Null before any alert has been shown, otherwise the message of the latest alert.
     */
    static String dialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Before
    public void setUp() throws Exception {
        freshServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdvertisingDiversionFragment list = AdvertisingDiversionFragmentTest.openList();
        list.getBinding().startButton.performClick();
        form = (StartDiversionFragment) page(list.requireActivity());
        b = form.getBinding();
        // The balance arrives asynchronously; 1000.00 is the starting balance that the creation
        // test sees drop by 100.
        waitFor(() -> b.staDivAccount.getText().toString().equals("可用余额:1000.00"));
    }

    /**
     * Looks an activity up by its name; null when none was stored.
     */
    private JsonObject stored(String name) {
        return server().store.find("activities", "ActivityName", name);
    }

    @Test
    public void createsAnActivityAndRefusesAnOverLongName() throws Exception {
        // Twenty characters is one over the accepted length: this name is refused below, while the
        // nineteen-character one succeeds.
        b.staDivName.setText("12345678901234567890");
        b.staDivAmount.setText("100");
        // The estimates follow the amount as it is typed: an amount of 100 gives 10 people.
        assertEquals("10", b.staDivNumOfPeo.getText().toString());
        assertEquals("预估曝光10人", b.staDivExpOfPeo.getText().toString());
        form.redAmountEdit.setText("5");
        File png = File.createTempFile("poster", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The poster upload finishes asynchronously, hence the wait for a non-empty joined path
        // list.
        pick(b.diversionMap.openAdtMapImg, png);
        waitFor(() -> form.adtMapsInclude.joinImagePaths().length() > 0);
        b.staDivEndDate.performClick();
        // Ten days from today keeps the test independent of the run date; the month passed to
        // updateDate is zero-based, hence the minus one.
        LocalDate end = LocalDate.now().plusDays(10);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.dia_date_dpicker))
                .updateDate(end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        // The label updates as soon as the dialog's picker changes, in the same ISO form
        // LocalDate.toString produces.
        assertEquals(end.toString(), b.staDivEndDate.getText().toString());

        b.staDivAddActivity.performClick();
        // The over-long name is refused locally and nothing is stored under it.
        assertEquals("添加活动失败\n请输入活动名称或活动名称过长!", dialogText());
        assertNull(stored("12345678901234567890"));

        b.staDivName.setText("1234567890123456789");
        b.staDivAddActivity.performClick();
        // Success shows as an alert; the stored activity then carries the amount, the deduction
        // typed into redAmountEdit and an uploaded poster link.
        waitFor(() -> "添加活动成功,请耐心等待审核!".equals(dialogText()));
        JsonObject a = stored("1234567890123456789");
        assertEquals(100, a.get("DistributionAmount").getAsInt());
        assertEquals(5.0, a.get("Deduction").getAsDouble(), 0);
        assertTrue(a.get("ShopPropagandaImg").getAsString().startsWith("http://localhost:8803/files/"));
        // The amount is taken from the shop account at once: 1000 minus 100 leaves 900, in the
        // store and on the label, which now ends with a unit.
        assertEquals(900.0, server().store.find("accounts", "Shop_id", "501").get("Balance").getAsDouble(), 0);
        assertEquals("可用余额:900.00元", b.staDivAccount.getText().toString());
    }

    @Test
    public void refusesAVideoOf15Mb() throws Exception {
        File video = File.createTempFile("promo", ".mp4");
        try (RandomAccessFile f = new RandomAccessFile(video, "rw")) {
            // setLength yields a 15 * 1024 * 1024 byte file without writing any content, enough to
            // exceed the size limit.
            f.setLength(15 * 1024 * 1024);
        }
        pick(b.diversionMap.openAdtMapVideo, video);
        // the upload's loading dialog closes without a video (its toast may be throttled by ToastUtils)
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MiniLoadingDialog && !ShadowDialog.getLatestDialog().isShowing());
        // The refusal leaves no video path and keeps the video view hidden.
        assertNull(form.adtMapsInclude.getVideoPath());
        assertEquals(View.GONE, b.diversionMap.adtVideo.getVisibility());
    }

    @Test
    public void deletedItemImagesTakeTheirOwnUploadsAndAReplacedVideoItsPlayer() throws Exception {
        // The view with id sdtmi_shop adds an item image; waiting for each label before the next
        // pick keeps the uploads in order.
        View add = b.staDivTypeLayout.findViewById(R.id.sdtmi_shop);
        for (int i = 1; i <= 3; i++) {
            pick(add, png());
            // Copied into an effectively final local so the lambda captures this iteration's
            // count.
            int count = i;
            waitFor(() -> form.labels.size() == count);
        }
        // The middle label is remembered: after slots 0 and 2 are removed it must be the only one
        // left.
        String second = form.labels.get(1);
        // After slot 0 goes, slot 2 must still address the third image for the final list to hold
        // only the second label, so each deletion is shown to remove its own upload.
        for (int slot : new int[]{0, 2}) {
            // A long press opens a dialog; idle(100) lets it appear before its delete button is
            // looked up in the top activity's window.
            form.imageViews.get(slot).performLongClick();
            idle(100);
            BaseDialog.getTopActivity().getWindow().getDecorView().findViewById(R.id.delete).performClick();
        }
        assertEquals(List.of(second), form.labels);

        File video = File.createTempFile("promo", ".mp4");
        pick(b.diversionMap.openAdtMapVideo, video);
        // adtVideo holds a private player once a video is loaded, read through field.
        waitFor(() -> field(b.diversionMap.adtVideo, "player") != null);
        // The first MediaPlayer is kept to see what happens to it when a video is picked again.
        MediaPlayer first = (MediaPlayer) field(field(b.diversionMap.adtVideo, "player"), "mediaPlayer");
        pick(b.diversionMap.openAdtMapVideo, video);
        // The wait ends when a new MediaPlayer has replaced the first; the old one must then be in
        // the END state, which release puts it in.
        waitFor(() -> field(b.diversionMap.adtVideo, "player") != null && field(field(b.diversionMap.adtVideo, "player"), "mediaPlayer") != first);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    /**
     * Only fields declared on the owner's own class are found, not inherited ones; any reflective
     * failure becomes an assertion error carrying its cause.
     */
    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static File png() throws Exception {
        File png = File.createTempFile("poster", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Taps the button and picks the file in the picker the app opens. */
    private static void pick(View button, File file) {
        button.performClick();
        ShadowActivity picker = shadowOf(openStarted(ImageActivity.class));
        // The button makes the app start ImageActivity, whose own picker request is answered with
        // the file's URI; if nothing was requested this throws.
        picker.receiveResult(picker.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void regionPickerWalksFromProvinceToCity() {
        // The province field gets its listener only once the form has loaded, so an earlier click
        // would do nothing.
        waitFor(() -> b.staDivProvince.hasOnClickListeners());
        b.staDivProvince.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        LinearLayout areas = picker.findViewById(R.id.areaList);
        // Each level loads into areaList asynchronously, with two entries per level in the test
        // server's region data.
        waitFor(() -> areas.getChildCount() == 2);
        tap(areas, "广东省");
        waitFor(() -> areas.getChildCount() == 2);
        tap(areas, "深圳市");
        assertEquals("广东省", b.staDivProvince.getText().toString());
        assertEquals("深圳市", b.staDivCity.getText().toString());
        // The form's picker stops at the city: the district stays empty and the dialog closes
        // after the second tap.
        assertEquals("", b.staDivArea.getText().toString());
        assertFalse(picker.isShowing());
    }

    /**
     * Clicks the row whose areaView text equals the name exactly; a name not listed fails the test
     * instead of passing silently.
     */
    private static void tap(LinearLayout areas, String name) {
        for (int i = 0; i < areas.getChildCount(); i++) {
            TextView v = areas.getChildAt(i).findViewById(R.id.areaView);
            if (v.getText().toString().equals(name)) {
                areas.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no area " + name);
    }

    @Test
    public void regionPickerShownAgainStartsOverAtTheProvince() {
        BankAreaSelectDialog select = new BankAreaSelectDialog(form.requireActivity());
        // Stopping at level 2 makes the city tap end the selection and call the listener.
        select.setStopLevel(2);
        List<String> picked = new ArrayList<>();
        select.setResultListener(new BankAreaSelectResult() {
            @Override
            public void onAreaSelected(String txt_0, String txt_1, String txt_2) {
                // Only province and city are recorded, since this picker ends before a third
                // level.
                picked.add(txt_0 + txt_1);
            }
        });
        // Showing the same dialog again must restart at the provinces; if it reopened on the
        // cities, the province tap would find no match and fail.
        for (int i = 0; i < 2; i++) {
            select.show();
            LinearLayout areas = ShadowDialog.getLatestDialog().findViewById(R.id.areaList);
            waitFor(() -> areas.getChildCount() == 2);
            tap(areas, "广东省");
            waitFor(() -> areas.getChildCount() == 2);
            tap(areas, "深圳市");
        }
        assertEquals(List.of("广东省深圳市", "广东省深圳市"), picked);
    }
}
