package stub.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.selsaria.project.R;
import com.selsaria.project.activity.SplashActivity;
import com.xuexiang.xpage.base.XPageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app with Robolectric as its host (not part of the app): the server stand-in, then the
 * launcher activity with the real MyApp, following each activity the app starts. Prints which
 * activity and page show and saves a picture of each screen in target/screens/. Arguments: a login
 * name and password to type on the login screen (default: the first seed user).
 */
public class AppRun {

    static String[] login = {"13800000000", "shop12345"};

    public static void main(String[] args) {
        if (args.length == 2) {
            login = args;
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Pictures need Robolectric's native graphics, which not every platform has.
        String os = System.getProperty("os.name").toLowerCase();
        String platform = (os.contains("mac") ? "mac" : os.contains("win") ? "windows" : "linux") + "/"
                + (System.getProperty("os.arch").matches("amd64|x86_64") ? "x86_64" : "aarch64");
        boolean pictures = AppRun.class.getClassLoader().getResource("native/" + platform + "/") != null;
        System.setProperty("robolectric.graphicsMode", pictures ? "NATIVE" : "LEGACY");
        if (!pictures) {
            System.out.println("no native graphics on " + platform + ": the saved pictures stay blank");
        }
        Result result = JUnitCore.runClasses(Walk.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Walk {

        final File dir = new File("target/screens");
        int shots;

        @Test
        public void run() throws Exception {
            StubServer.start(8803);
            dir.mkdirs();
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            show(splash, "splash");
            idle(300);
            Dialog privacy = ShadowDialog.getLatestDialog();
            if (privacy != null && privacy.isShowing()) {
                System.out.println("dialog: privacy consent");
                save(privacy.getWindow().getDecorView(), "privacy");
                ((AlertDialog) privacy).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                idle(100);
            }
            Activity next = follow();
            if (next != null && next.findViewById(R.id.btn_login) != null) {
                ((EditText) next.findViewById(R.id.et_phone_number)).setText(login[0]);
                ((EditText) next.findViewById(R.id.et_verify_code)).setText(login[1]);
                ((Button) next.findViewById(R.id.btn_login)).performClick();
                for (int i = 0; i < 300 && !startedPending(); i++) {
                    idle(50);
                    Thread.sleep(20);
                }
                next = follow();
            }
            if (next != null && next.findViewById(R.id.view_pager) != null) {
                ViewPager pager = next.findViewById(R.id.view_pager);
                for (int tab = 0; tab < pager.getAdapter().getCount(); tab++) {
                    pager.setCurrentItem(tab, false);
                    waitForServer();
                    BottomNavigationView tabs = next.findViewById(R.id.bottom_navigation);
                    show(next, "tab " + tabs.getMenu().getItem(tab).getTitle());
                }
                DrawerLayout drawer = (DrawerLayout) next.findViewById(R.id.nav_view).getParent();
                drawer.openDrawer(GravityCompat.START, false);
                idle(100);
                show(next, "drawer");
            }
        }

        Intent pending;

        boolean startedPending() {
            if (pending == null) {
                pending = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return pending != null;
        }

        /** Shows the activities the app started, in turn; returns the last one. */
        Activity follow() throws Exception {
            Activity last = null;
            while (startedPending()) {
                Intent intent = pending;
                pending = null;
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                last = Robolectric.buildActivity(type, intent).setup().get();
                waitForServer();
                show(last, "started");
            }
            return last;
        }

        void waitForServer() throws InterruptedException {
            for (int i = 0; i < 20; i++) {
                idle(50);
                Thread.sleep(25);
            }
        }

        void show(Activity activity, String what) throws Exception {
            String page = "";
            if (activity instanceof FragmentActivity) {
                Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(XPageActivity.CONTAINER_ID);
                page = fragment == null ? "" : ", page " + fragment.getClass().getSimpleName();
            }
            System.out.println(what + ": activity " + activity.getClass().getSimpleName() + page);
            save(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        }

        void save(View view, String name) throws Exception {
            View root = view.getRootView();
            int w = Math.max(root.getWidth(), 1);
            int h = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
            File file = new File(dir, String.format("%02d-%s.png", ++shots, name.replace(' ', '_')));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file.getPath());
        }

        static void idle(long millis) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }
    }
}
