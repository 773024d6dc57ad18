/*
 * Supplies a no-op job listener, since the listener interface declares no methods.
 */
package app.image.job;

public final class DefaultJobListener implements ImageProcessingJob.JobListener {

    public DefaultJobListener() {
    }
}
