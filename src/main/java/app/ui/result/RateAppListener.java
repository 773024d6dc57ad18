package app.ui.result;

import f.d.b.b.e.r.g_2;
import f.d.b.c.a.g.r;

/**
 * Google listener for rating app results.
 */
public class RateAppListener implements f.d.b.c.a.g.a<Void> {
  /**
   * The argument is not stored.
   */
  public RateAppListener(ReviewFlowListener reviewFlowListener) { }

  /**
   * Runs whatever the outcome; the task is not inspected.
   */
  @Override
  public void a(r<Void> task) {
    g_2.b0("rate_app_with_google_completed", null, null, null);
  }
}
