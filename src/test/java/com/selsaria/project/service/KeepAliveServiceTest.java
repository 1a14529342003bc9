/*
 * Checks the keep-alive services under Robolectric. The main screen must start GuardService,
 * StepService and JobWakeUpService. GuardService and StepService must each run in the foreground,
 * bind to their partner, and restart and rebind it when the connection drops. The wake-up job must
 * be periodic and must start StepService. The tests read started services and bound connections
 * from the application shadow and clear that record between steps; bindsOf sorts the connections
 * by the class that encloses their type.
 */
package com.selsaria.project.service;

import static com.selsaria.project.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import com.selsaria.project.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** M1: the keep-alive services the main screen starts, and how they restart each other. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mainScreenStartsKeepAliveServices() throws Exception {
        signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        List<String> started = new ArrayList<>();
        // Drains every service start the main screen queued. Other services may start too, so the
        // check uses containsAll rather than equality.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.containsAll(List.of(GuardService.class.getName(),
                StepService.class.getName(), JobWakeUpService.class.getName())));
    }

    @Test
    public void eachServiceRestartsAndRebindsItsPartner() {
        assertRestartsPartner(GuardService.class, StepService.class);
        assertRestartsPartner(StepService.class, GuardService.class);
    }

    private void assertRestartsPartner(Class<? extends Service> service, Class<? extends Service> partner) {
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1. Afterwards the
        // service must be in the foreground with notification id 1 and hold one binding to its
        // partner.
        Service s = Robolectric.buildService(service).create().startCommand(0, 1).get();
        assertEquals(1, shadowOf(s).getLastForegroundNotificationId());
        ServiceConnection connection = bindsOf(service).get(0);
        // Clearing the start queue makes sure the next start read below is the one caused by the
        // disconnect.
        shadowOf(app).clearStartedServices();
        connection.onServiceDisconnected(new ComponentName(app, partner));
        assertEquals(partner.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The disconnect both restarts the partner and binds again, so the service now holds two
        // connections.
        assertEquals(2, bindsOf(service).size());
    }

    @Test
    public void eachServiceShowsAChannelNotificationAndHandsOutABinder() {
        for (Class<? extends Service> type : List.of(GuardService.class, StepService.class)) {
            Service s = Robolectric.buildService(type).create().startCommand(0, 1).get();
            Notification shown = shadowOf(s).getLastForegroundNotification();
            assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(shown.getChannelId()));
            assertNotNull(shown.getSmallIcon());
            assertNotNull(s.onBind(new Intent(app, type)));
        }
    }

    /** The bindings the given service holds. */
    private List<ServiceConnection> bindsOf(Class<?> service) {
        List<ServiceConnection> binds = new ArrayList<>();
        for (ServiceConnection c : shadowOf(app).getBoundServiceConnections()) {
            // A connection counts for a service when its class is declared inside that service, as
            // an inner or anonymous class.
            if (c.getClass().getEnclosingClass() == service) binds.add(c);
        }
        return binds;
    }

    @Test
    public void wakeUpJobRestartsStepService() {
        JobWakeUpService service = Robolectric.buildService(JobWakeUpService.class).create().startCommand(0, 1).get();
        // Starting the service schedules job id 1 as periodic. Calling onStartJob directly, with
        // null parameters, must start StepService.
        assertTrue(app.getSystemService(JobScheduler.class).getPendingJob(1).isPeriodic());
        service.onStartJob(null);
        assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
