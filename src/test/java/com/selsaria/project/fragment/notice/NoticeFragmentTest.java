/*
 * Robolectric tests for the notice centre, opened from the notice view of MainActivity, and for
 * notices the test server pushes over the app's WebSocket. Server-side notices live in
 * server().store, so a test can seed a notice and later check its Read flag once the app has
 * receipted it. Notices kept on the device are written directly through NoticeLibrary. Static
 * state in MyApp and WebSocketThread outlives a single test, so noSocketsLeft resets the socket
 * once per class and setUp clears the notice listener and view cache before each test.
 */
package com.selsaria.project.fragment.notice;

import static com.selsaria.project.AppTestSupport.PHONE;
import static com.selsaria.project.AppTestSupport.freshServer;
import static com.selsaria.project.AppTestSupport.openStarted;
import static com.selsaria.project.AppTestSupport.page;
import static com.selsaria.project.AppTestSupport.server;
import static com.selsaria.project.AppTestSupport.signIn;
import static com.selsaria.project.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selsaria.project.MyApp;
import com.selsaria.project.R;
import com.selsaria.project.TDMResource;
import com.selsaria.project.activity.MainActivity;
import com.selsaria.project.activity.TWebViewActivity;
import com.selsaria.project.fragment.notice.NoticeUtils.NoticeLibrary;
import com.selsaria.project.fragment.notice.entity.NoticeData;
import com.selsaria.project.fragment.other.AdDetailsFragment;
import com.selsaria.project.utils.MMKVUtils;
import com.selsaria.project.utils.user.UserInfo;
import com.selsaria.project.websocket.TWebSocketListener;
import com.selsaria.project.websocket.WebSocketThread;

import java.time.LocalDate;

import okhttp3.Request;
import okhttp3.WebSocket;
import okio.ByteString;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** K4, K5: the notice centre, opened from the profile tab, and notices pushed over the WebSocket. */
@RunWith(RobolectricTestRunner.class)
public class NoticeFragmentTest {

    private MainActivity main;

    @BeforeClass
    public static void noSocketsLeft() throws Exception {
        // Nothing needs resetting when no socket was ever opened in this process.
        if (WebSocketThread.socket == null) return;
        // The server's restart closes the sockets that earlier tests opened; the app reconnects
        // 5 s later, and with no client that reconnect stops: the tests here start without one.
        WebSocketThread.client = null;
        freshServer();
        // The sleep outlasts the 5 s reconnect delay, so the pending reconnect has fired and
        // stopped before socket is cleared.
        Thread.sleep(5500);
        WebSocketThread.socket = null;
    }

    @Before
    public void setUp() throws Exception {
        // As in a new app process: no notice page registered, no notice rows cached.
        MyApp.setNoticeListener(null);
        MyApp.clearViewCache();
        signIn();
        // The activity is built after sign-in so it starts with a valid session.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private NoticeFragment openCentre() {
        main.findViewById(R.id.notice).performClick();
        return (NoticeFragment) page(main);
    }

    /**
     * Returns the first row whose name text equals name, or null when none does, which lets
     * waitFor poll for a row to appear.
     */
    private static View row(NoticeFragment centre, String name) {
        LinearLayout list = centre.getBinding().noticeNews;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.contentEquals(text(list.getChildAt(i), R.id.noticeName))) return list.getChildAt(i);
        }
        return null;
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }

    /**
     * Looks up the server row by its AppNoticeId and returns its Read flag, which shows whether
     * the app sent its read receipt.
     */
    private static boolean read(JsonObject notice) {
        return server().store.find("notices", "AppNoticeId", notice.get("AppNoticeId").getAsString()).get("Read").getAsBoolean();
    }

    /** Opens the centre with one unread notice on the server and waits until it is listed and read-receipted. */
    private NoticeFragment openWithServerNotice(long noticeId, String name) {
        // The new notice copies seeded notice 1 so it has every field, then overrides the id, read
        // state, name, link and time.
        JsonObject notice = server().store.find("notices", "AppNoticeId", 1).deepCopy();
        // A fresh AppNoticeId keeps read() from matching any other row.
        notice.addProperty("AppNoticeId", server().store.nextId("notices", "AppNoticeId"));
        notice.addProperty("Read", false);
        notice.addProperty("NoticeId", noticeId);
        notice.addProperty("NoticeName", name);
        notice.addProperty("NoticeLink", "");
        notice.addProperty("CreateDate", LocalDate.now() + " 08:05:00");
        server().store.add("notices", notice);
        NoticeFragment centre = openCentre();
        waitFor(() -> row(centre, name) != null && read(notice));
        return centre;
    }

    @Test
    public void centreListsServerNoticesWithUnreadCountsAndMarksThemRead() {
        NoticeFragment centre = openWithServerNotice(100030, "今日公告");
        View notice = row(centre, "今日公告");
        assertEquals("1", text(notice, R.id.noticeNumber));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.noticeNumber).getVisibility());
        // A notice from today shows only its time, with no leading zero on the hour. Older notices
        // show y/M/d instead, as the stored-notices test checks.
        assertEquals("8:05", text(notice, R.id.noticeDate));
        // The seeded notice is listed alongside the new one, also with one unread.
        assertEquals("1", text(row(centre, "示例店铺"), R.id.noticeNumber));

        // Tapping a notice with an empty link hides its count and starts no activity.
        notice.performClick();
        assertEquals(View.INVISIBLE, notice.findViewById(R.id.noticeNumber).getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());

        centre.popToBack();
        // Reopened, it shows the stored notice still read: the server does not send it again.
        NoticeFragment again = openCentre();
        assertEquals(View.INVISIBLE, row(again, "今日公告").findViewById(R.id.noticeNumber).getVisibility());
    }

    @Test
    public void noticePushedOverTheWebSocketAppearsWhileTheCentreIsOpen() {
        NoticeFragment centre = openWithServerNotice(100031, "店铺公告");
        LinearLayout list = centre.getBinding().noticeNews;
        JsonObject pushed = server().pushNotice(PHONE, 100032, "新活动", "满100减10", "");
        waitFor(() -> row(centre, "新活动") != null && read(pushed));
        // The pushed notice is added at the top of the list.
        assertEquals(0, list.indexOfChild(row(centre, "新活动")));

        // The same notice id again counts up on its row.
        int rows = list.getChildCount();
        // A second push with id 100031 adds no row. Its count rises to 2, and the top row now
        // shows the newest content.
        server().pushNotice(PHONE, 100031, "店铺公告", "第二条", "");
        waitFor(() -> "2".contentEquals(text(row(centre, "店铺公告"), R.id.noticeNumber)));
        assertEquals(rows, list.getChildCount());
        assertEquals("第二条", text(list.getChildAt(0), R.id.noticeContent));
    }

    @Test
    public void serverCloseIsAnsweredAndOnlyTheClosedSocketReconnects() {
        WebSocket before = WebSocketThread.socket;
        int[] answered = new int[1];
        // A stub socket that only records the code it is closed with.
        WebSocket closing = new WebSocket() {
            public Request request() { return null; }
            public long queueSize() { return 0; }
            public boolean send(String text) { return false; }
            public boolean send(ByteString bytes) { return false; }
            public boolean close(int code, String reason) { answered[0] = code; return true; }
            public void cancel() { }
        };
        // onClosing must answer the server's close with the same code, 1000.
        // WebSocketThread.socket stays the same object because the closing socket is a different
        // one.
        new TWebSocketListener().onClosing(closing, 1000, "bye");
        assertEquals(1000, answered[0]);
        assertSame(before, WebSocketThread.socket);
    }

    /**
     * Saves a notice straight to device storage, without the server, as a notice received earlier
     * would be kept.
     */
    private static void store(long id, String name, String link, String date) {
        NoticeData data = new NoticeData();
        data.setNoticeId(id);
        data.setNoticeName(name);
        data.setNoticeLink(link);
        data.setCreateDate(date);
        new NoticeLibrary().saveNotice(data);
    }

    @Test
    public void storedNoticesShowNewestFirstAndOpenByTheirId() {
        String audioLink = server().url() + "html/shopAudio.html";
        LocalDate yesterday = LocalDate.now().minusDays(1);
        store(100002, "收款语音", audioLink, yesterday + " 08:30:00");
        store(100003, "广告活动", "1", yesterday + " 09:30:00");
        NoticeFragment centre = openCentre();
        LinearLayout list = centre.getBinding().noticeNews;
        // The 09:30 notice is listed above the 08:30 one: newest first.
        assertTrue(list.indexOfChild(row(centre, "广告活动")) < list.indexOfChild(row(centre, "收款语音")));
        // An older date is shown as year/month/day without zero padding.
        assertEquals(yesterday.getYear() + "/" + yesterday.getMonthValue() + "/" + yesterday.getDayOfMonth(),
                text(row(centre, "收款语音"), R.id.noticeDate));

        row(centre, "收款语音").performClick();
        openStarted(TWebViewActivity.class);
        // The link is opened with "?user_id=" and the signed-in phone number appended.
        assertEquals(audioLink + "?user_id=" + PHONE, MMKVUtils.getStringFrom("WebView", "url"));

        row(centre, "示例店铺").performClick();
        NoticeWelcomeFragment welcome = (NoticeWelcomeFragment) page(main);
        // The welcome text is built from the user's shop as UserInfo returns it.
        assertEquals(UserInfo.getUserArrShop() + "，欢迎您加入我们!", welcome.getBinding().noticeWelcomeMsg.getText().toString());

        // The advert notice's link is "1", and the ad details page opens with 1 passed through
        // TDMResource.
        row(centre, "广告活动").performClick();
        assertTrue(page(main) instanceof AdDetailsFragment);
        assertEquals(Integer.valueOf(1), TDMResource.getExtra());
    }
}
