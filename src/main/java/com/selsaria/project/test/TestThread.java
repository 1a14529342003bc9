/*
 * Defines a thread type whose run logs a start message and then blocks in waitAndNotify on the
 * outer lock object. It stays blocked until another thread calls notify on that lock; once woken,
 * it notifies one other waiter and logs before returning.
 */
package com.selsaria.project.test;

import android.util.Log;

public class TestThread {

    Object lock = new Object();

    void waitAndNotify(Object lock, String threadName) throws Exception {
        Log.i(threadName, "线程执行");
        synchronized (lock) {
            lock.wait();
            lock.notify();
        }
        Log.i(threadName, "释放线程");
    }

    class XThread extends Thread {

        String threadName;

        @Override
        public void run() {
            super.run();
            try {
                Log.i(threadName, "启动");
                waitAndNotify(lock, threadName);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
