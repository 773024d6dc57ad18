/*
 * Second step of the in-app review chain that ReviewRequester starts. When requestReviewFlow
 * completes successfully, its ReviewInfo is used to launch the review dialog, and RateAppListener
 * logs when that dialog ends. A failed request is only logged.
 */
package app.ui.result;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.common.base.core.media.util.MediaUtils;


/**
 * Listens for review-info and tries to launch the review flow.
 */
public class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
  public final ReviewManager reviewHelper;
  public final Activity activity;

  public ReviewFlowListener(ResultPanel resultPanel, ReviewManager reviewHelper, Activity activity) {
    this.reviewHelper = reviewHelper;
    this.activity = activity;
  }

  @Override
  public void onComplete(Task<ReviewInfo> task) {
    // launchReviewFlow needs the ReviewInfo from a successful request, so getResult is read only
    // in this branch.
    if (task.isSuccessful()) {
      ReviewInfo reviewInfo = task.getResult();
      // Launch the review flow through Play's review dialog.
      Task<Void> flow = reviewHelper.launchReviewFlow(activity, reviewInfo);
      RateAppListener listener = new RateAppListener(this);
      flow.addOnCompleteListener(listener);
    } else {
      MediaUtils.logEvent("rate_app_with_google_failed", null, null, null);
    }
  }
}
