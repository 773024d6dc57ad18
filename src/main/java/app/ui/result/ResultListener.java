package app.ui.result;

import android.app.Activity;

/**
 * Job result listener bound to a ResultPanel and its activity.
 */
public class ResultListener implements app.image.job.ResultListener {

  public final ResultPanel resultPanel;
  public final Activity activity;

  /**
   * Gives posted tasks such as ResultUpdater and ResizeErrorTask access to both the panel and its
   * activity.
   */
  public ResultListener(ResultPanel resultPanel, Activity activity) {
    this.resultPanel = resultPanel;
    this.activity = activity;
  }
}
