/*
 * Decides when a batch of jobs has finished by scanning the shared jobs list under its lock, and
 * then reports the outcome to the registered result listener. dispatchResults runs after job state
 * changes: ImageProcessingJob.fail and the end of ResizeCallback.resizeAndSave both call it. If
 * every job is COMPLETED, it gathers the result images and posts a ResultUpdater to the activity's
 * UI thread. Otherwise, if any job FAILED, it posts a ResizeErrorTask with the first failure
 * message. Both outcomes clear the batch trace and set firstReport back to true.
 */
package app.image.job;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.common.base.core.media.util.MediaUtils;
import app.prefs.PrefsStore;
import app.image.source.ImageSource;
import app.ui.result.ResizeErrorTask;
import app.ui.result.ResultPanel;
import app.ui.result.ResultUpdater;
import app.ui.result.ReviewRequester;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;

public class JobQueue {

    public static final ArrayList<ImageProcessingJob> jobs = new ArrayList<>();
    public static boolean firstReport = true;
    public static ResultListener resultListener = null;

    public static void dispatchResults() {

        // Stays true when the list is empty, so an empty queue reports completion with an empty
        // result list.
        boolean completed = true;

        synchronized (jobs) {
            for (ImageProcessingJob job : jobs) {
                // Calling equals on the constant means a job whose state is null counts as not
                // completed rather than throwing.
                if (!ImageProcessingJob.JobState.COMPLETED.equals(job.state)) {
                    completed = false;
                    break;
                }
            }

        }

        if (completed) {
            ResultListener rl = resultListener;
            if (rl != null) {
                ArrayList<ImageSource> results = new ArrayList<>(jobs.size());
                synchronized (jobs) {
                    for (ImageProcessingJob job : jobs) {
                        results.add(job.resultImage);
                    }
                }
                // Throws ClassCastException if the registered listener is any other ResultListener
                // implementation.
                app.ui.result.ResultListener panel = (app.ui.result.ResultListener) rl;
                ResultPanel controller = panel.resultPanel;
                Activity activity = panel.activity;
                // The count is read before it is incremented. Batches read 0, 1 and then 2, so the
                // review request is first scheduled on the third completed batch, unless the
                // dialog flag is already set.
                int reducedCount = PrefsStore.getPrefs(activity).getInt("number_of_images_reduced", 0);
                PrefsStore.incrementCounter(activity, "number_of_images_reduced");
                if (reducedCount >= 2 && !PrefsStore.getPrefs(activity).getBoolean("google_in_app_dialog_shown", false)) {
                    new Handler(Looper.getMainLooper()).postDelayed(new ReviewRequester(controller, activity), 4000L);
                }
                // UI updates go through runOnUiThread, so this method can be called from any
                // thread.
                panel.activity.runOnUiThread(new ResultUpdater(panel, results));
            }
            Trace batchTrace = MediaUtils.batchTrace;
            if (batchTrace != null) {
                batchTrace.stop();
            }
            MediaUtils.batchTrace = null;
            // Logs only while firstReport is false; both outcome branches then set it back to
            // true.
            if (firstReport == false) {
                MediaUtils.logEvent("resize_completed", null, null, null);
            }
            firstReport = true;
        } else if (getFailureMessage() != null) {
            ResultListener rl = resultListener;
            if (rl != null) {
                String failureMessage = getFailureMessage();
                app.ui.result.ResultListener panel = (app.ui.result.ResultListener) rl;
                panel.activity.runOnUiThread(new ResizeErrorTask(panel, failureMessage));
            }
            MediaUtils.batchTrace = null;
            if (firstReport == false) {
                MediaUtils.logEvent("resize_failed", null, null, null);
            }
            firstReport = true;
        }


    }

    /**
     * Returns the message of the first FAILED job in list order, or null. A failed job with a null
     * message is treated by dispatchResults as no failure.
     */
    public static String getFailureMessage() {
        synchronized (jobs) {
            for (ImageProcessingJob job : jobs) {
                if (ImageProcessingJob.JobState.FAILED.equals(job.state)) {
                    return job.errorMessage;
                }
            }


        }
        return null;
    }


}
