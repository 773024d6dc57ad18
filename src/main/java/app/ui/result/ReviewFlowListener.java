package app.ui.result;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import f.d.b.b.e.r.g_2;
import f.d.b.c.a.g.n_2;
import f.d.b.c.a.g.r;

import java.util.concurrent.Executor;

/**
 * Listens for review-info and tries to launch the review flow.
 */
public class ReviewFlowListener implements f.d.b.c.a.g.a<ReviewInfo> {
  public final f.d.b.c.a.e.c_2 reviewHelper;
  public final Activity activity;

  /**
   * resultPanel is accepted but not stored.
   */
  public ReviewFlowListener(ResultPanel resultPanel, f.d.b.c.a.e.c_2 reviewHelper, Activity activity) {
    this.reviewHelper = reviewHelper;
    this.activity = activity;
  }

  @Override
  public void a(r<ReviewInfo> task) {
    // Only a successful task carries ReviewInfo; otherwise no review activity is started.
    if (task.e()) {
      ReviewInfo reviewInfo = task.d();
      // Launch the review flow through the Play Core dialog activity.
      Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
      intent.putExtra("confirmation_intent", ((f.d.b.c.a.e.a) reviewInfo).b);
      // Forwards the decor view's current system UI visibility flags.
      intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
      n_2 completion = new n_2<>();
      // completion goes into the receiver, and its task is watched below, so both must be the same
      // instance.
      intent.putExtra("result_receiver", new f.d.b.c.a.e.b_2(reviewHelper.b, completion));
      activity.startActivity(intent);
      r flow = completion.a;
      RateAppListener listener = new RateAppListener(this);
      Executor executor = f.d.b.c.a.g.e_2.a;
      // The listener is attached before c() is called on the task.
      flow.b.a(new f.d.b.c.a.g.g_2<>(executor, listener));
      flow.c();
    } else {
      g_2.b0("rate_app_with_google_failed", null, null, null);
    }
  }
}
