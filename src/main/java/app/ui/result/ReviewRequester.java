/*
 * Starts the in-app review chain when run. It first records in preferences that the dialog was
 * requested, then asks a ReviewManager for review info. The result goes to ReviewFlowListener,
 * which launches the dialog. Nothing happens when activity is null.
 */
package app.ui.result;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.prefs.PrefsStore;



/**
 * Requests the in-app review dialog from Google.
 */
public class ReviewRequester implements Runnable {
  public final Activity activity;
  public final ResultPanel resultPanel;

  public ReviewRequester(ResultPanel resultPanel, Activity activity) {
    this.activity = activity;
    this.resultPanel = resultPanel;
  }

  @Override
  public void run() {
    if (activity != null) {
      // Remember that the in-app review dialog has been requested.
      PrefsStore.getPrefs(activity).edit().putBoolean("google_in_app_dialog_shown", true).apply();
      Context applicationContext = activity.getApplicationContext();
      // Builds the ReviewManager from the application context, falling back to the activity when
      // that is null. The activity itself still goes to ReviewFlowListener, because launching the
      // flow needs it.
      Context context = applicationContext == null ? activity : applicationContext;
      ReviewManager reviewManager = ReviewManagerFactory.create(context);
      Task<ReviewInfo> reviewInfoTask = reviewManager.requestReviewFlow();
      ReviewFlowListener listener = new ReviewFlowListener(resultPanel, reviewManager, activity);
      reviewInfoTask.addOnCompleteListener(listener);
    }
  }
}
