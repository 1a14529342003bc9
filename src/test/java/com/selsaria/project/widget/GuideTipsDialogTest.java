/*
 * Signs in, opens MainActivity and shows the guide tips dialog, then pages from the first tip the
 * server sent to the last. On the first tip, previous must be disabled, and on the last, next must
 * be disabled. Ticking the ignore box and closing makes isIgnoreTips true, after which a further
 * showTips call leaves no dialog showing.
 */
package com.selsaria.project.widget;

import static com.selsaria.project.AppTestSupport.idle;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selsaria.project.R;
import com.selsaria.project.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** M5: the guide tips dialog, fed with the tips the server sends, until the user ignores them. */
@RunWith(RobolectricTestRunner.class)
public class GuideTipsDialogTest {

    @Test
    public void showsServerTipsUntilIgnored() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GuideTipsDialog.showTips(main);
        // The tips come from the server, so the dialog appears after showTips returns and the test
        // waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GuideTipsDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.tv_title);
        assertEquals("扫码收款", title.getText().toString());
        assertFalse(dialog.findViewById(R.id.tv_previous).isEnabled());
        dialog.findViewById(R.id.tv_next).performClick();
        assertEquals("收款语音", title.getText().toString());
        assertFalse(dialog.findViewById(R.id.tv_next).isEnabled());

        ((CheckBox) dialog.findViewById(R.id.cb_ignore)).setChecked(true);
        dialog.findViewById(R.id.iv_close).performClick();
        assertTrue(GuideTipsDialog.isIgnoreTips());
        GuideTipsDialog.showTips(main);
        // A dialog from this second call would also arrive late, so the test waits real time and
        // runs pending work before checking that nothing is showing.
        Thread.sleep(500);
        idle(100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
