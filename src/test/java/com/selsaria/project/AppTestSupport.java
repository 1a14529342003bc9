/*
 * Static helpers shared by the Robolectric tests: a lazily started StubServer on a fixed port, a
 * sign-in that posts the login form over OkHttp and stores the result through MyApp and
 * TokenUtils, loops that drive the main looper until a background answer lands, and shortcuts that
 * open the activity the app last started or tap its drawer, dialogs and permission requests. The
 * server sits in a static field, so it outlives single tests unless freshServer replaces it.
 * signIn starts the server first and clears the toast state before it logs in.
 */
package com.selsaria.project;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.selsaria.project.fragment.other.entity.Login;
import com.selsaria.project.utils.RandomUtils;
import com.selsaria.project.utils.TokenUtils;
import com.xuexiang.xpage.base.XPageActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.server.StubServer;

/**
 * Shared by the tests: the server stand-in on the port R.array.web_urls names, a signed-in shop
 * (stored the way the app stores a login), waiting for server answers, and opening what the app
 * starts.
 */
public final class AppTestSupport {

    /**
     * signIn() without arguments logs in with these; the server must hold an account for them, or
     * the first data entry read in signIn is missing.
     */
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "shop12345";

    /**
     * Shared by every test in the JVM; null until server() first runs, and null again after
     * freshServer stops it.
     */
    private static StubServer server;

    private AppTestSupport() {
    }

    /**
     * ToastUtils drops every toast for 2 s (real time) after the previous one, in static state that outlives a
     * test; a test that starts clears it so that an earlier test's toast does not swallow its own. The window is
     * set by a thread that each shown toast starts: the clear waits until every such thread has taken the window
     * (sleeps) or ended, so that none sets it again after the clear.
     */
    public static void resetToasts() {
        // Window threads are recognised by their class being nested in ToastUtils; threads of any
        // other class are skipped.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getEnclosingClass() != com.selsaria.project.utils.ToastUtils.class) {
                continue;
            }
            // Each thread gets up to 15 s of real time; a thread that neither sleeps nor ends by
            // then fails the test instead of hanging it.
            long end = System.currentTimeMillis() + 15000;
            while (thread.getState() != Thread.State.TIMED_WAITING && thread.getState() != Thread.State.TERMINATED) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("toast window thread did not start in time");
                }
                // Yielding rather than sleeping keeps the wait short while the thread is still
                // starting.
                Thread.yield();
            }
        }
        // The private static fields are reset by reflection, with null as the receiver because
        // they are static; a missing or renamed field surfaces as IllegalStateException.
        try {
            java.lang.reflect.Field showing = com.selsaria.project.utils.ToastUtils.class.getDeclaredField("isShowing");
            showing.setAccessible(true);
            showing.setBoolean(null, false);
            java.lang.reflect.Field last = com.selsaria.project.utils.ToastUtils.class.getDeclaredField("lastMessage");
            last.setAccessible(true);
            last.set(null, "");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The running server stand-in (started on first use). */
    public static StubServer server() {
        // Lazy start: the first caller binds port 8803, and any checked failure from start is
        // rethrown unchecked so callers need not declare it.
        if (server == null) {
            try {
                server = StubServer.start(8803);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** A server stand-in with fresh seed data, for tests that change what others read. */
    public static StubServer freshServer() throws Exception {
        // Stopping first frees port 8803 before server() binds it again; clearing the field makes
        // server() start a new instance with its own data.
        if (server != null) {
            server.stop();
            server = null;
        }
        return server();
    }

    /** Logs in at web_login and stores the session as LoginFragment does on success. */
    public static void signIn(String phone, String password) throws Exception {
        // Ensures the server is listening before the request below is sent.
        server();
        // Because the toast state is cleared here, every test that signs in during setup also
        // starts with no toast window held over.
        resetToasts();
        // The URL is the first configured web URL with the login path resource appended.
        String base = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.web_urls)[0];
        Request request = new Request.Builder()
                .url(base + RuntimeEnvironment.getApplication().getString(R.string.web_login))
                .post(new FormBody.Builder().add("UserName", phone).add("UserPass", password).add("LogType", "Submit").build())
                .build();
        // The call runs synchronously on the test thread; try-with-resources closes the response
        // once saveLoginInfo has used it. An empty data list makes get(0) throw, failing the
        // sign-in.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Login login = new Gson().fromJson(response.body().string(), Login.class);
            MyApp.saveLoginInfo(login.getData().get(0), response);
        }
        // A random 16-character alphanumeric token is stored so that checks such as
        // TokenUtils.hasToken find one.
        TokenUtils.trySaveToken(RandomUtils.randomAlphanumeric(16));
    }

    public static void signIn() throws Exception {
        signIn(PHONE, PASSWORD);
    }

    /** Runs the main looper (and its clock) until the condition holds, e.g. a server answer has shown. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each round, so one that already holds returns without
        // running the looper.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Each round advances the main looper's clock by 50 ms and runs what is due, then
            // sleeps 20 ms of real time so background threads such as network callbacks can post
            // their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper run posted work (and delayed work up to the given time). */
    public static void idle(long millis) {
        // idleFor advances the paused main looper's clock by millis and runs everything due by
        // then; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Creates and shows the activity the app last started, which must be of the given type. */
    public static <T extends Activity> T openStarted(Class<T> type) {
        // getNextStartedActivity pops the intent from the application's queue, so each started
        // activity can be opened once; a null intent or one for another class fails with the
        // intent in the message.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to be started, got " + intent);
        }
        // setup() drives the new activity through create, start, resume and visible with the very
        // intent the app sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps 授权 in the app's permission dialog, then allows what the activity asked the system for. */
    public static void allowAskedPermissions(Activity activity) {
        // The app's own explanation dialog comes first; its positive button leads on to the system
        // request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted so the permission request is made before it is read.
        idle(0);
        shadowOf(activity).getNextStartedActivity(); // the system's permission screen, answered here
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array holds only zeros, which equal PERMISSION_GRANTED, so every asked
        // permission is reported allowed; granting in the shadow application first makes later
        // permission checks agree.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        idle(0);
    }

    /** The page an XPageActivity shows now. */
    public static Fragment page(FragmentActivity activity) {
        // Idling first lets a pending fragment transaction commit so the container holds the new
        // page; null comes back when the container is empty.
        idle(0);
        return activity.getSupportFragmentManager().findFragmentById(XPageActivity.CONTAINER_ID);
    }

    /** Taps the drawer item with the given title, as the user does. */
    public static void clickDrawerItem(Activity activity, String title) {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        // The cast to MenuBuilder is needed for performItemAction, which runs the same path as a
        // tap, including the item's listener.
        MenuBuilder menu = (MenuBuilder) navView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // contentEquals compares with the CharSequence title, which need not be a String; the
            // first matching item wins.
            if (title.contentEquals(item.getTitle())) {
                menu.performItemAction(item, 0);
                idle(0);
                return;
            }
        }
        // Reached only when no top-level item matches; items inside sub-menus are not searched.
        throw new AssertionError("no drawer item " + title);
    }

    /** The tab page of the given type in MainActivity's pager (all four are created at start). */
    public static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        // Scans the activity's top-level fragments and returns the first instance of the type, so
        // a subclass also matches.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getName());
    }
}
