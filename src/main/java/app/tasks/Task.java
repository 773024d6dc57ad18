package app.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of an asynchronous operation: completed once, with a result, an error or a cancel.
 * Every field is guarded by lock.
 */
public class Task<TResult> {
    public final Object lock = new Object();
    public boolean complete;
    public boolean cancelled;
    public TResult result;
    public Exception error;
    public boolean errorHasBeenObserved;
    /**
     * Run once, when the task completes.
     */
    public List<Runnable> continuations = new ArrayList<>();

    public boolean trySetCancelled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            cancelled = true;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    public boolean trySetResult(TResult result) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    public void runContinuations() {
        synchronized (lock) {
            for (Runnable continuation : continuations) {
                continuation.run();
            }
            continuations = null;
        }
    }
}
