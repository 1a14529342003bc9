/*
 * Drives the broadcast device screen against the test server. setUp resets the server, signs in,
 * opens the drawer item and takes the binding of the BroadcastFragment shown in the started
 * container activity, then waits for the single seeded device row. The add helper fills in and
 * submits the add dialog. The two tests check the server's devices table and the rows in broLayout
 * in three cases: a successful add, a refused empty or already bound ID, and a delete press that
 * only shows a message.
 */
package com.selsaria.project.fragment.other;

import static com.selsaria.project.AppTestSupport.clickDrawerItem;
import static com.selsaria.project.AppTestSupport.freshServer;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.page;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.waitFor;
import static com.selsaria.project.fragment.other.PutProduceFragmentTest.dialogText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selsaria.project.R;
import com.selsaria.project.activity.MainActivity;
import com.xuexiang.templateproject.databinding.FragmentBroadcastBinding;
import com.xuexiang.xpage.base.XPageContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** E4: broadcast devices listed and added. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastFragmentTest {

    /**
     * Binding of the fragment under test, set in setUp and read by every test; its broLayout holds
     * one row per listed device.
     */
    private FragmentBroadcastBinding b;

    @Before
    public void setUp() throws Exception {
        freshServer();
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawerItem(main, main.getString(R.string.menu_broadcast));
        b = ((BroadcastFragment) page(openStarted(XPageContainerActivity.class))).getBinding();
        // Later counts start from this one row, so a test that ran before it appeared would see an
        // empty list and wrong counts.
        waitFor(() -> b.broLayout.getChildCount() == 1);
    }

    /**
     * Clicks the add button, types the ID into the latest dialog and submits it. It returns that
     * dialog so a caller can check whether submit closed it; the empty-ID case expects the dialog
     * to stay open.
     */
    private Dialog add(String deviceId) {
        b.fbcAdd.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dab_id)).setText(deviceId);
        dialog.findViewById(R.id.dab_submit).performClick();
        return dialog;
    }

    @Test
    public void deviceIsAddedAndListed() {
        assertEquals("SPK0001", ((EditText) b.broLayout.getChildAt(0).findViewById(R.id.item_bro_key)).getText().toString());
        add("SPK0002");
        waitFor(() -> b.broLayout.getChildCount() == 2);
        // The server record is checked directly: the product name is filled in, DeviceSecret
        // equals the typed ID and UserId is the signed-in account.
        JsonObject device = server().store.find("devices", "Barcode", "SPK0002");
        assertEquals("收银音箱", device.get("ProductName").getAsString());
        assertEquals("SPK0002", device.get("DeviceSecret").getAsString());
        assertEquals("13800000000", device.get("UserId").getAsString());
    }

    @Test
    public void emptyIdOrBoundDeviceIsRefusedAndRowsOnlyPointToTheProvider() {
        assertTrue(add("").isShowing());
        // Counts toast log entries before the second add, so the wait below ends only on a new
        // toast and not on one left from the empty-ID attempt.
        int toasts = ShadowLog.getLogsForTag("ToastUtils").size();
        add("SPK0001");
        waitFor(() -> ShadowLog.getLogsForTag("ToastUtils").size() > toasts);
        assertEquals(1, server().store.table("devices").size());
        assertEquals(1, b.broLayout.getChildCount());

        // Pressing delete removes nothing: only the provider message appears, and the devices
        // table still holds its one record.
        b.broLayout.getChildAt(0).findViewById(R.id.item_bro_delete).performClick();
        assertTrue(dialogText().startsWith("设备不支持商家操作"));
        assertEquals(1, server().store.table("devices").size());
    }
}
