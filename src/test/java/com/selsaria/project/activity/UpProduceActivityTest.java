/*
 * Drives the product upload screen end to end under Robolectric. Each upload test resets the fake
 * server, signs in as a shop account, reaches the screen through the main drawer, fills the form
 * and presses submit. It then checks the dialog text and the rows and files the fake server
 * stored. A mall account and a caterer account get different category, style and printer choices.
 * The submit button has no id here and is taken as the second-to-last child of the view holding
 * the image list, so these tests depend on that layout order.
 */
package com.selsaria.project.activity;

import static com.selsaria.project.AppTestSupport.clickDrawerItem;
import static com.selsaria.project.AppTestSupport.freshServer;
import static com.selsaria.project.AppTestSupport.idle;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.resetToasts;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.waitFor;
import static com.selsaria.project.fragment.other.PutProduceFragmentTest.dialogText;
import static com.selsaria.project.fragment.other.PutProduceFragmentTest.pickPng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.selsaria.project.R;
import com.selsaria.project.activity.upproduceutils.adapter.ProduceGiveAdapter;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** E3: a product (mall or caterer) uploaded for review. */
@RunWith(RobolectricTestRunner.class)
public class UpProduceActivityTest {

    /**
     * Resets the server before signing in so every test starts from the same seeded rows. The
     * upload screen is reached by clicking its drawer item on a real main activity, as a user
     * would, and openStarted hands back the screen that click started.
     */
    private UpProduceActivity open(String phone, String pass) throws Exception {
        freshServer();
        signIn(phone, pass);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawerItem(main, main.getString(R.string.menu_upProduce));
        return openStarted(UpProduceActivity.class);
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void mallProductIsUploadedForReviewAndAnEmptyNameIsRefused() throws Exception {
        UpProduceActivity activity = open("13800000000", "shop12345");
        Spinner classify = activity.findViewById(R.id.classifySpinner);
        // Categories arrive from the server in the background, so the selection waits until the
        // spinner holds both entries; selecting earlier would pick from an empty list.
        waitFor(() -> classify.getCount() == 2);
        // Index 1 of the two mall categories is what later shows up as 12 in the stored row's
        // classifySpinner field; the short idle lets the selection listener run first.
        classify.setSelection(1);
        idle(100);
        // Each image view opens a picker, and pickPng answers it with a PNG, so both the logo and
        // the page image are set before any submit.
        activity.findViewById(R.id.logoImage).performClick();
        pickPng(activity);
        activity.findViewById(R.id.pageImage).performClick();
        pickPng(activity);
        type(activity, R.id.originalPrice, "12");
        type(activity, R.id.nowPrice, "9.9");
        type(activity, R.id.costPrice, "6");
        type(activity, R.id.stock, "50");
        type(activity, R.id.setReturn, "1");
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.imageList).getParent();
        // The seeded uploads table is not empty, so the wait below compares against this starting
        // count rather than a fixed number.
        int uploads = server().store.table("uploads").size();

        // First submit with the name still empty: both images are still sent (two new upload
        // rows), yet no success dialog appears and no product row is stored for shop 501.
        buttons.getChildAt(buttons.getChildCount() - 2).performClick();
        waitFor(() -> server().store.table("uploads").size() == uploads + 2);
        // The pause and idle give any late reply time to show a dialog, so the negative assertion
        // is not passed merely because nothing has run yet.
        Thread.sleep(1000);
        idle(100);
        assertNotEquals("上传商品信息成功，请耐心等待上传商品审核", dialogText());
        assertEquals(0, server().store.rows("produces", "ShopId", 501).size());

        // With a name filled in, the same button now stores the product and shows the success
        // dialog.
        type(activity, R.id.produceName, "鲜榨橙汁");
        buttons.getChildAt(buttons.getChildCount() - 2).performClick();
        waitFor(() -> "上传商品信息成功，请耐心等待上传商品审核".equals(dialogText()));
        JsonObject produce = server().store.find("produces", "produceName", "鲜榨橙汁");
        assertEquals(12, produce.get("classifySpinner").getAsInt());
        assertEquals(9.9, produce.get("nowPrice").getAsDouble(), 0);
        // The stored logo and page image names must match files the fake server actually received,
        // which ties the product row to the earlier uploads.
        assertTrue(server().store.files.containsKey(produce.get("logoImageName").getAsString()));
        assertTrue(server().store.files.containsKey(produce.get("pageImageName").getAsString()));
    }

    @Test
    public void catererShopGetsCatererCategoriesAndProperties() throws Exception {
        // The caterer account's shop gets caterer options: a caterer first category, a spice level
        // as the second style and the kitchen printer as the first printer.
        UpProduceActivity activity = open("13900000000", "branch12345");
        Spinner classify = activity.findViewById(R.id.classifySpinner);
        Spinner style = activity.findViewById(R.id.produceStyleSpinner);
        waitFor(() -> classify.getCount() == 2);
        assertEquals("热菜", classify.getItemAtPosition(0));
        assertEquals("微辣", style.getItemAtPosition(1));
        assertEquals("后厨打印机", ((Spinner) activity.findViewById(R.id.printerSpinner)).getItemAtPosition(0));
    }

    @Test
    public void badFieldsARefusalAndAnUnreadableUploadReplyAreReported() throws Exception {
        UpProduceActivity activity = open("13800000000", "shop12345");
        waitFor(() -> ((Spinner) activity.findViewById(R.id.classifySpinner)).getCount() == 2);
        activity.findViewById(R.id.logoImage).performClick();
        pickPng(activity);
        activity.findViewById(R.id.pageImage).performClick();
        pickPng(activity);
        type(activity, R.id.originalPrice, "12");
        type(activity, R.id.nowPrice, "9.9");
        type(activity, R.id.setReturn, "1");
        ViewGroup buttons = (ViewGroup) activity.findViewById(R.id.imageList).getParent();
        // The button is looked up once and reused for all three submits below.
        View submit = buttons.getChildAt(buttons.getChildCount() - 2);

        // Validation runs in a fixed order: while cost price is empty the price message comes
        // first, and only once it is filled does the missing-name message appear.
        submit.performClick(); // cost price left empty
        waitFor(() -> "请正确填写商品价格、库存和赠送金额".equals(dialogText()));
        type(activity, R.id.costPrice, "6");
        submit.performClick(); // name left empty
        waitFor(() -> "商品名称或图片缺失".equals(dialogText()));

        // The fake server's underlying MockWebServer is reached through its private field "server"
        // so that only this test's route can be broken.
        MockWebServer web = ReflectionHelpers.getField(server(), "server");
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Only paths ending in /upProduce get a 500 with a non-JSON body; image uploads
                // and all other calls still reach the fake server, so the failure is isolated to
                // the product call.
                return request.getPath().endsWith("/upProduce") ? new MockResponse().setResponseCode(500).setBody("error")
                        : server().dispatch(request);
            }
        });
        try {
            // Clearing toasts first means the latest toast can only come from this submit.
            resetToasts();
            submit.performClick();
            waitFor(() -> "获取数据失败!".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Handing dispatch back to the fake server in finally keeps the broken route from
            // outliving this test even when the wait times out.
            web.setDispatcher(server());
        }
    }

    @Test
    public void giftAdapterBuildsOneRowPerItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app theme is applied before any row is inflated by the adapter.
        activity.setTheme(R.style.AppTheme);
        // Two items give two rows, and a row built with no view to recycle still contains the
        // maxConsume field.
        ProduceGiveAdapter adapter = new ProduceGiveAdapter(activity, List.of("1", "2"));
        assertEquals(2, adapter.getCount());
        assertNotNull(adapter.getView(0, null, new FrameLayout(activity)).findViewById(R.id.maxConsume));
    }
}
