package app.ui.result;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import app.prefs.PrefsStore;

import f.d.b.c.a.g.n_2;
import f.d.b.c.a.g.r;

import java.util.concurrent.Executor;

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
    // A null activity skips everything, including the saved flag.
    if (activity != null) {
      // Remember that the in-app review dialog has been requested.
      PrefsStore.getPreferences(activity).edit().putBoolean("google_in_app_dialog_shown", true).apply();
      PlayCoreDialogWrapperActivity.a(activity);
      Context applicationContext = activity.getApplicationContext();
      // Uses the activity when no application context is available.
      Context context = applicationContext == null ? activity : applicationContext;
      f.d.b.c.a.e.c_2 reviewManager = new f.d.b.c.a.e.c_2(new f.d.b.c.a.e.g_2(context));
      f.d.b.c.a.e.g_2 reviewService = reviewManager.a;
      f.d.b.c.a.e.g_2.c.b(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
      n_2 completion = new n_2<>();
      reviewService.a.a(new f.d.b.c.a.e.e_2(reviewService, completion, completion));
      // Read from completion, the same object the request received, so the listener sees its
      // outcome.
      r reviewInfoTask = completion.a;
      ReviewFlowListener listener = new ReviewFlowListener(resultPanel, reviewManager, activity);
      Executor executor = f.d.b.c.a.g.e_2.a;
      // The listener is attached before c() is called on the task.
      reviewInfoTask.b.a(new f.d.b.c.a.g.g_2<>(executor, listener));
      reviewInfoTask.c();
    }
  }
}
