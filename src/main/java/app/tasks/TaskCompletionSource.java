package app.tasks;

public class TaskCompletionSource<TResult> {

    /**
     * The source task that can be used for orchestration.
     */
    public final Task<TResult> task = new Task<>();

    /** Creates a {@code TaskCompletionSource}. */
    public TaskCompletionSource() {}

    /** Completes the {@link Task} by marking it as canceled. */
    public void cancel() {
        // Like setResult and setException, this throws if the task has already completed.
        if (!task.trySetCancelled()) {
            throw new IllegalStateException("Cannot cancel a completed task.");
        }
    }

    /** Completes the {@link Task} with the given {@code exception}. */
    public void setException(Exception exception) {
        boolean errorSet;
        // State is changed and waiters are woken under task.lock, so no thread sees a completed
        // task without its error.
        synchronized (task.lock) {
            errorSet = false;
            if (!task.complete) {
                task.complete = true;
                task.error = exception;
                task.errorHasBeenObserved = false;
                task.lock.notifyAll();
                task.runContinuations();
                errorSet = true;
            }
        }
        // Only the first completion wins. The exception is thrown after the lock is released.
        if (!errorSet) {
            throw new IllegalStateException("Cannot set the error on a completed task.");
        }
    }

    /** Completes the {@link Task} with the given {@code result}. */
    public void setResult(TResult result) {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
        }
    }
}
