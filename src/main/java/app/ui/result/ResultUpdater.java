package app.ui.result;

import java.util.ArrayList;

/**
 * Runnable for updating result views after resize has been completed.
 */
public class ResultUpdater implements Runnable {

  public final ResultListener resultListener;
  public final ArrayList images;

  public ResultUpdater(ResultListener resultListener, ArrayList images) {
    this.resultListener = resultListener;
    this.images = images;
  }

  @Override
  public void run() {
    // The finished list is set before spinnerHidden is updated and the view redrawn, so updateView
    // shows the results. An empty finish hides the spinner, as no work is left to wait for.
    resultListener.resultPanel.selectedImages = images;
    resultListener.resultPanel.spinnerHidden = images.isEmpty();
    resultListener.resultPanel.updateView(resultListener.activity);
  }
}
