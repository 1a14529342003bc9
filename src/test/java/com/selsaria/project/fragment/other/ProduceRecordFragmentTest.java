/*
 * Drives the goods record page against the test server. setUp resets the server, signs in, opens
 * the goods entry page through openEntry and taps its record button, then waits until three rows
 * have loaded. Tests act on rows found by barcode through row, answer confirmations through
 * confirm, and check both the list and the server's stored goods.
 */
package com.selsaria.project.fragment.other;

import static com.selsaria.project.AppTestSupport.freshServer;
import static com.selsaria.project.AppTestSupport.page;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.waitFor;
import static com.selsaria.project.fragment.other.PutProduceFragmentTest.dialogText;
import static com.selsaria.project.fragment.other.PutProduceFragmentTest.openEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selsaria.project.AppTestSupport;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.selsaria.project.R;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;
import com.xuexiang.templateproject.databinding.FragmentPutProduceRecordBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** E2: my goods list with search, shelf on/off, sync, edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class ProduceRecordFragmentTest {

    private FragmentActivity activity;
    /**
     * Record page binding captured in setUp; the child count of its recordLayout is what the tests
     * wait on to know a load has finished.
     */
    private FragmentPutProduceRecordBinding b;

    @Before
    public void setUp() throws Exception {
        freshServer();
        signIn();
        PutProduceFragment entry = openEntry();
        activity = entry.getActivity();
        entry.getBinding().record.performClick();
        b = ((ProduceRecordFragment) page(activity)).getBinding();
        // Loading is asynchronous; three children is the seeded full list, and acting earlier
        // would hit missing rows.
        waitFor(() -> b.recordLayout.getChildCount() == 3);
    }

    /** The last listed row of the product with this barcode. */
    private View row(String barCode) {
        // Every child is scanned, so if a barcode repeats the last row wins; null means no row
        // carries it, which the delete step waits for.
        View found = null;
        for (int i = 0; i < b.recordLayout.getChildCount(); i++) {
            TextView code = b.recordLayout.getChildAt(i).findViewById(R.id.code);
            // Matched with its fixed prefix, so only the exact barcode counts, not one that merely
            // contains it; children without a code view are skipped.
            if (code != null && code.getText().toString().equals("商品编号: " + barCode)) {
                found = b.recordLayout.getChildAt(i);
            }
        }
        return found;
    }

    /**
     * Taps the positive button of the latest alert, then idles so the work the click posts runs
     * before the caller waits on its result.
     */
    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle(0);
    }

    @Test
    public void goodsAreListedSearchedShelvedEditedAndDeleted() {
        b.searchText.setText("薯片");
        b.searchButton.performClick();
        // The drop from three to two children shows the search replaced the list rather than
        // adding to it; reSetting then brings all three back for the steps below.
        waitFor(() -> b.recordLayout.getChildCount() == 2);
        assertNotNull(row("6923456789015"));

        b.reSetting.performClick();
        waitFor(() -> b.recordLayout.getChildCount() == 3);
        Button shelf = row("6901234567892").findViewById(R.id.dropORput);
        shelf.performClick();
        // The label changes only once the server answers, so the test waits on it before reading
        // IsValid from the store.
        waitFor(() -> shelf.getText().toString().equals("下架"));
        assertEquals(0, server().store.find("goods", "BarCode", "6901234567892").get("IsValid").getAsInt());

        row("6923456789015").findViewById(R.id.delete).performClick();
        confirm();
        waitFor(() -> row("6923456789015") == null);
        assertNull(server().store.find("goods", "BarCode", "6923456789015"));

        // Edit opens the entry page prefilled from the row, so page(activity) now returns that
        // page.
        row("6934567890128").findViewById(R.id.write).performClick();
        PutProduceFragment edit = (PutProduceFragment) page(activity);
        assertEquals("纸巾", edit.getBinding().name.getText().toString());
        assertEquals("35", edit.getBinding().NowStock.getText().toString());
    }

    @Test
    public void goodsWithStockAreNotDeletedAndOnlyShelvedGoodsSync() {
        // This goods still has stock, so the confirmed delete is refused with an alert and its
        // server row stays.
        row("6901234567892").findViewById(R.id.delete).performClick();
        confirm();
        waitFor(() -> "商品库存清空,才能继续进行删除处理".equals(dialogText()));
        assertNotNull(server().store.find("goods", "BarCode", "6901234567892"));

        row("6901234567892").findViewById(R.id.sync).performClick();
        waitFor(() -> "同步商城商品成功".equals(dialogText()));
        assertNotNull(server().store.find("mallGoods", "BarCode", "6901234567892"));

        // This goods is off shelf, so its sync is refused and no mallGoods row appears.
        row("6934567890128").findViewById(R.id.sync).performClick();
        waitFor(() -> "已下架的商品不能同步到商城".equals(dialogText()));
        assertNull(server().store.find("mallGoods", "BarCode", "6934567890128"));
    }

    @Test
    public void aRefusedShelfChangeOrLoadMoreChangesNothing() {
        // Sessions are copied before clearing so every request is refused as signed out, and
        // putAll can restore sign-in later.
        Map<String, String> sessions = new HashMap<>(server().store.sessions);
        server().store.sessions.clear();
        b.refresh.autoLoadMore();
        waitFor(() -> b.refresh.getState() == RefreshState.None);
        Button shelf = row("6901234567892").findViewById(R.id.dropORput);
        shelf.performClick();
        // The refused change is seen by the loading dialog closing; because the second click below
        // still ends at the same label and an IsValid of 0, the first click left the state
        // unchanged.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MiniLoadingDialog && !ShadowDialog.getLatestDialog().isShowing());
        server().store.sessions.putAll(sessions);
        shelf.performClick();
        waitFor(() -> shelf.getText().toString().equals("下架"));
        assertEquals(0, server().store.find("goods", "BarCode", "6901234567892").get("IsValid").getAsInt());
    }
}
