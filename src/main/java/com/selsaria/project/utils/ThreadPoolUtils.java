/*
 * Keeps one shared fixed-size executor of 15 threads, built anew each time createPool is called.
 */
package com.selsaria.project.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池
 */
public class ThreadPoolUtils {

    private static ExecutorService executor;

    private static int poolSize = 15;

    public static void createPool() {

        executor = Executors.newFixedThreadPool(poolSize);

    }
}
