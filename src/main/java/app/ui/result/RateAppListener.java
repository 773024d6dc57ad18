/*
 * Attached to the task that ReviewFlowListener gets from launchReviewFlow. When that flow ends, it
 * only logs a completion event, whatever the task's outcome.
 */
package app.ui.result;

import app.common.base.core.media.util.MediaUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Google listener for rating app results.
 */
public class RateAppListener implements OnCompleteListener<Void> {
  public RateAppListener(ReviewFlowListener reviewFlowListener) { }

  @Override
  public void onComplete(Task<Void> task) {
    MediaUtils.logEvent("rate_app_with_google_completed", null, null, null);
  }
}
