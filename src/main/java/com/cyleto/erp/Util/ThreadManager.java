/*
 * Holds one lazily created, process-wide cached thread pool and hands tasks to it.
 */
package com.cyleto.erp.Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short background tasks (uploads, file work) on a shared pool.
 */
public class ThreadManager {
    /**
     * Creates threads on demand and reuses idle ones, with no upper bound on thread count.
     */
    private final ExecutorService shortPool = Executors.newCachedThreadPool();

    private ThreadManager() {
    }

    private static class SingletonHolder {
        private static final ThreadManager INSTANCE = new ThreadManager();
    }

    public static ThreadManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void executeShortTask(Runnable runnable) {
        shortPool.execute(runnable);
    }
}
