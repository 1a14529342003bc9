/*
 * Tests the red packet giving and withdrawal screen opened from the drawer, and supplies the view
 * helpers that BusinessDiscountFragmentTest reuses. press maps characters to key IDs on the number
 * keyboard or on the password dialog. shows searches a view tree for a visible TextView with
 * exactly the given text, and dialogShows applies that search to the latest showing dialog. setUp
 * waits until the balance label reads 500.00, so every test starts from loaded data.
 */
package com.selsaria.project.fragment.other;

import static com.selsaria.project.AppTestSupport.clickDrawerItem;
import static com.selsaria.project.AppTestSupport.freshServer;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.page;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsaria.project.R;
import com.selsaria.project.activity.MainActivity;
import com.xuexiang.templateproject.databinding.FragmentGiveRedBinding;
import com.xuexiang.xpage.base.XPageContainerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** F4 give a red packet to a member, F5 red-packet withdrawal (GiveRedFragment from the drawer). */
@RunWith(RobolectricTestRunner.class)
public class GiveRedFragmentTest {

    /**
     * Key IDs indexed by digit, so KEYS[c - '0'] gives the key for character c.
     */
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4,
            R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};
    /**
     * The same mapping for the password dialog, whose keys have their own IDs.
     */
    private static final int[] PASS_KEYS = {R.id.passKey0, R.id.passKey1, R.id.passKey2, R.id.passKey3,
            R.id.passKey4, R.id.passKey5, R.id.passKey6, R.id.passKey7, R.id.passKey8, R.id.passKey9};

    private XPageContainerActivity activity;
    private FragmentGiveRedBinding b;

    @Before
    public void setUp() throws Exception {
        freshServer();
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickDrawerItem(main, main.getString(R.string.menu_sendRed));
        activity = openStarted(XPageContainerActivity.class);
        b = ((GiveRedFragment) page(activity)).getBinding();
        waitFor(() -> "500.00".contentEquals(b.redMoney.getText()));
    }

    /** Presses keys on the number keyboard ("." is the blank key) or, with pass, on the password dialog. */
    static void press(View root, String keys, boolean pass) {
        for (char c : keys.toCharArray()) {
            // Any character other than a digit or '.' indexes outside the arrays and throws.
            root.findViewById(c == '.' ? R.id.key_ : (pass ? PASS_KEYS : KEYS)[c - '0']).performClick();
        }
    }

    static boolean shows(View root, String text) {
        // Only exact text on a visible view counts, so hidden labels or partial matches do not;
        // otherwise the search recurses into children depth first.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return true;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    static boolean dialogShows(String text) {
        // The null check comes first because a test may not have shown any dialog yet.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Amount and member ID on the keyboard, then the lookup. */
    private void giveTo(String amount, String member) {
        // The amount is typed first; clicking giveIDLayout then switches the keyboard's target to
        // the member ID field before the ID digits are typed.
        press(b.numberKey.getRoot(), amount, false);
        b.giveIDLayout.performClick();
        press(b.numberKey.getRoot(), member, false);
        b.submitGive.performClick();
    }

    private void confirmWith(String payPass) {
        // The confirm button appears in b.layout only after the lookup reply, so the test waits
        // for it; the pay password then goes to the latest dialog.
        waitFor(() -> b.layout.findViewById(R.id.submit) != null);
        b.layout.findViewById(R.id.submit).performClick();
        press(ShadowDialog.getLatestDialog().getWindow().getDecorView(), payPass, true);
    }

    @Test
    public void givesARedPacketToAMemberById() {
        // Giving 12.5 drops the giver's balance from 500.00 to 487.50 and leaves the member's
        // redBalance at 31.3, after which the success dialog appears.
        giveTo("12.5", "20001");
        confirmWith("123456");
        waitFor(() -> "487.50".contentEquals(b.redMoney.getText()));
        assertEquals(31.3, server().store.find("members", "id", "20001").get("redBalance").getAsDouble(), 0.001);
        waitFor(() -> dialogShows("赠送红包给20001(王芳)成功"));
    }

    @Test
    public void amountKeyboardKeepsTwoDecimalsAndIdKeyboardTakesDigits() {
        // Pressing 0 0 . 1 . 2 3 4 ends at 0.12 in both amount fields, so the extra leading zero,
        // the second point and digits past two decimals are not kept.
        press(b.numberKey.getRoot(), "00.1.234", false);
        assertEquals("0.12", b.redValue.getText().toString());
        assertEquals("0.12", b.redValue2.getText().toString());
        b.giveIDLayout.performClick();
        // The ID field keeps leading zeros, unlike the amount field.
        press(b.numberKey.getRoot(), "007", false);
        assertEquals("007", b.tdmID.getText().toString());
        b.numberKey.submitKey.performClick();
        assertEquals(View.GONE, b.numberKey.numberKeyPad.getVisibility());
    }

    @Test
    public void unknownMemberAndWrongTradePasswordAreRefused() {
        giveTo("5", "99999");
        waitFor(() -> dialogShows("未查找到指定的用户"));

        // Five deletes clear the five-digit unknown ID before a known one is typed.
        for (int i = 0; i < 5; i++) b.numberKey.deleteKey.performClick();
        press(b.numberKey.getRoot(), "20001", false);
        b.submitGive.performClick();
        confirmWith("111111");
        waitFor(() -> dialogShows("交易密码错误"));
        // After the wrong trade password, the giver's balance is still 500.
        assertEquals(500.0, server().store.find("members", "id", "10001").get("redBalance").getAsDouble(), 0.001);
    }

    @Test
    public void withdrawalIsAppliedFor() {
        // The withdrawal button reveals its layout. Withdrawing 20 adds one withdrawals record and
        // lowers the balance from 500 to 480.
        b.RedEnvelopeWithdrawal.performClick();
        assertEquals(View.VISIBLE, b.RedEnvelopeWithdrawalLayout.getVisibility());
        b.withdrawalValue.setText("20");
        b.submitWithdrawal.performClick();
        waitFor(() -> server().store.table("withdrawals").size() == 1);
        assertEquals(480.0, server().store.find("members", "id", "10001").get("redBalance").getAsDouble(), 0.001);
        waitFor(() -> shows(activity.getWindow().getDecorView(), "提现成功"));
    }

    @Test
    public void withdrawalOfNothingOrTooMuchIsRefused() {
        b.RedEnvelopeWithdrawal.performClick();
        // An empty amount and 900, which is more than the 500 balance, are each refused with their
        // own message, and no withdrawal record is written.
        b.submitWithdrawal.performClick();
        waitFor(() -> shows(activity.getWindow().getDecorView(), "输入提现金额需大于0元!"));
        b.withdrawalValue.setText("900");
        b.submitWithdrawal.performClick();
        waitFor(() -> shows(activity.getWindow().getDecorView(), "提现金额错误或红包余额不足"));
        assertEquals(0, server().store.table("withdrawals").size());
    }
}
