/*
 * Singleton holding a general thread pool sized from the CPU count that runs submitted Runnables,
 * plus a single-thread executor. Callers reach it through getInstance and then call execute.
 */
package com.pridelix.banner.net;

import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池单例
 */
public class HttpThreadPool {
    private static HttpThreadPool instance;
    private static Object lock = new Object();
    private ThreadPoolExecutor executor;
    private ExecutorService singleExecutor;
    //cpu核心数
    private final static int cpuCount =  Runtime.getRuntime().availableProcessors();
    //核心数
    private final static int corePoolSize = Math.max( 2 , Math.min(cpuCount - 1 , 4) );
    //最大线程数
    private final static int maxPoolSize = cpuCount * 2 + 1;
    //等待队列
    private final static BlockingQueue<Runnable> workQueue= new LinkedBlockingQueue<>();

    private static HashMap<String , HttpTask> tasks = new HashMap<>();



    private HttpThreadPool(){
        Log.e("lake","cpu核心数="+cpuCount);
        // With 8 CPUs, corePoolSize = max(2, min(7, 4)) = 4 and maxPoolSize = 17; because
        // workQueue is an unbounded LinkedBlockingQueue, tasks beyond the busy core threads wait
        // in it rather than starting extra threads.
        executor = new ThreadPoolExecutor(corePoolSize , maxPoolSize, 60L, TimeUnit.SECONDS, workQueue);
        //核心线程空闲60s后也会被回收
        executor.allowCoreThreadTimeOut(true);

        singleExecutor = Executors.newSingleThreadExecutor();

    }

    public static synchronized HttpThreadPool getInstance(){
        if (instance == null){
            synchronized (lock){
                if (instance == null){
                    instance = new HttpThreadPool();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task){
        // submit returns a Future that is dropped here, so an exception thrown by the task stays
        // inside that Future.
        executor.submit(task);
    }




}
