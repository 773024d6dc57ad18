package app.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executors sized for Android devices.
 */
public final class AndroidExecutors {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * A pool of CPU_COUNT + 1 threads that queues further commands; idle threads end after a second.
     */
    public static ExecutorService newThreadPool() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CPU_COUNT + 1, CPU_COUNT + 1,
                1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
