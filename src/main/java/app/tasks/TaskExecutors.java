package app.tasks;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutors {
    /**
     * The pool that takes over commands once they are nested too deeply.
     */
    public final ExecutorService threadPool;
    
    /**
     * An {@link Executor} which executes commands synchronously on the calling thread, handing them to the
     * thread pool once the calls are nested too deeply.
     */
    public final Executor serialExecutor;
    
    public TaskExecutors() {
        String runtimeName = System.getProperty("java.runtime.name");
        // The cached pool is used unless java.runtime.name mentions "android". A missing property
        // counts as not Android.
        threadPool = runtimeName == null || !runtimeName.toLowerCase(Locale.US).contains("android")
                ? Executors.newCachedThreadPool()
                : AndroidExecutors.newThreadPool();
        serialExecutor = new DepthLimitedExecutor();
    }
    
    public static final TaskExecutors INSTANCE = new TaskExecutors();
    
    public static class DepthLimitedExecutor implements Executor {

        public DepthLimitedExecutor() { }
        
        /**
         * The number of times execute has been called in the task execution flow of the current thread.
         */
        public ThreadLocal<Integer> depth = new ThreadLocal<>();
        
        /**
         * A missing entry counts as 0. The entry is removed when the depth reaches zero, so idle
         * threads keep no value.
         */
        public final int decrementDepth() {
            Integer currentDepth = depth.get();
            if (currentDepth == null) {
                currentDepth = 0;
            }
            int newDepth = currentDepth - 1;
            if (newDepth == 0) {
                depth.remove();
            } else {
                depth.set(newDepth);
            }
            return newDepth;
        }
        
        @Override
        public void execute(Runnable command) {
            Integer currentDepth = depth.get();
            if (currentDepth == null) {
                currentDepth = 0;
            }
            
            int newDepth = currentDepth + 1;
            depth.set(newDepth);
            
            try {
                // Up to 15 nested execute calls run inline. The 16th goes to the pool, where the
                // depth count starts again on another thread, which bounds stack growth.
                if (newDepth <= 15) {
                    command.run();
                } else {
                    INSTANCE.threadPool.execute(command);
                }
            } finally {
                // The finally block keeps the count balanced even when the command throws.
                decrementDepth();
            }
        }
    }
}
