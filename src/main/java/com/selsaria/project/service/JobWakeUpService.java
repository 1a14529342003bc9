/*
 * Uses JobScheduler to check periodically whether StepService is running, and starts it when it is
 * not. onStartCommand schedules a periodic job under jobId that targets this class. The scheduler
 * then calls onStartJob, which searches the running-service list by class name. onStartJob returns
 * false because its work finishes before it returns, and onStopJob returns false so a stopped run
 * is not rescheduled.
 */
package com.selsaria.project.service;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.List;

@TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
public class JobWakeUpService extends JobService {
    private int jobId=1;


    /**
     * Scans up to 100 running services reported by ActivityManager for an exact class-name match;
     * an empty list gives false.
     */
    private boolean isServiceRunning(String className) {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(100);
        if (serviceList.size() <= 0) {
            return false;
        }
        boolean isRunning = false;
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }


    public int onStartCommand(Intent intent, int flags, int startId) {
        JobInfo.Builder builder=new JobInfo.Builder(jobId,new ComponentName(this, JobWakeUpService.class));
        builder.setPeriodic(2000);
        JobScheduler jobScheduler=(JobScheduler)getSystemService(JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(builder.build());
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if(!isServiceRunning(StepService.class.getName())){
            startService(new Intent(this,StepService.class));
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
