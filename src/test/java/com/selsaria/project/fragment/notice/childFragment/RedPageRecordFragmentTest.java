/*
 * Checks the red-packet helper records page reached from a push. First the notice centre is
 * opened, which saves the helper notice held on the server to the device with one unread. Then a
 * second MainActivity is built from an intent carrying the received-red-packet push style. That
 * starts an XPageContainerActivity showing RedPageRecordFragment, whose listed row is checked. The
 * test also checks that viewing the records set the notice's unread count to 0.
 */
package com.selsaria.project.fragment.notice.childFragment;

import static com.selsaria.project.AppTestSupport.freshServer;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.page;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selsaria.project.R;
import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.fragment.notice.NoticeFragment;
import com.selsaria.project.fragment.notice.NoticeUtils.NoticeUtils;
import com.selsaria.project.fragment.notice.entity.NoticeType;
import com.xuexiang.xpage.base.XPageContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** F6 red-packet helper records, opened by tapping a "received a red packet" push. */
@RunWith(RobolectricTestRunner.class)
public class RedPageRecordFragmentTest {

    @Test
    public void pushTapListsTheStoredHelperNoticesAndMarksThemRead() throws Exception {
        freshServer();
        signIn();
        // the notice page stores the helper notice the server holds
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(3, false);
        main.findViewById(R.id.notice).performClick();
        waitFor(() -> page(main) instanceof NoticeFragment);
        // The notice is saved asynchronously after the centre opens, so the test waits until
        // NoticeUtils can find it locally.
        waitFor(() -> new NoticeUtils().findNotice(NoticeType.RedHelperId) != null);
        assertEquals(1, new NoticeUtils().findNotice(NoticeType.RedHelperId).getNoticeNumber());

        // The "style" extra carries the push type string from the app's resources, which is how a
        // tapped push reaches MainActivity.
        Intent push = new Intent().putExtra("style", main.getString(R.string.push_receive_red_pack_type));
        Robolectric.buildActivity(MainActivity.class, push).setup();
        RedPageRecordFragment records = (RedPageRecordFragment) page(openStarted(XPageContainerActivity.class));
        LinearLayout list = records.getBinding().redPackRecordLayout;
        assertEquals(1, list.getChildCount());
        assertEquals("阳光", ((TextView) list.getChildAt(0).findViewById(R.id.sendName)).getText().toString());
        // The amount is shown as stored, "5.0", not padded to two decimals.
        assertEquals("5.0", ((TextView) list.getChildAt(0).findViewById(R.id.money)).getText().toString());
        assertEquals("2024-01-01 10:00:00", ((TextView) list.getChildAt(0).findViewById(R.id.createDate)).getText().toString());
        // Opening the records page marks the helper notice read.
        assertEquals(0, new NoticeUtils().findNotice(NoticeType.RedHelperId).getNoticeNumber());
    }
}
