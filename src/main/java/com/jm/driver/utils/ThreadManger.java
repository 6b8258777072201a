/*
 * Lazily created shared wrapper around a fixed pool of three worker threads. Tasks passed to exec
 * run on that pool, and shutDown stops it from taking new ones.
 */
package com.jm.driver.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadManger {

    public static final int POOL_SIZE = 3;

    public static ThreadManger instance;

    private ExecutorService pool;

    public ThreadManger() {

        pool = Executors.newFixedThreadPool(POOL_SIZE);

    }

    public static ThreadManger getInstance() {
        if (instance == null) {
            instance = new ThreadManger();

        }

        return instance;

    }

    public void exec(Runnable command) {

        if (pool != null) {
            pool.execute(command);

        }
    }

    public void shutDown() {
        if (pool != null) {
            // getInstance keeps returning this instance afterwards, and exec on it then gets
            // RejectedExecutionException from the pool.
            pool.shutdown();
        }
    }

}
