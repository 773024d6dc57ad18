package app.ui.result;

import app.ui.images.ErrorNotifier;

import androidx.appcompat.app.AppCompatActivity;

import app.crash.report.logging.ErrorLogger;

/**
 * Runnable for updating error views after a failed resize.
 */
public class ResizeErrorTask implements Runnable {

  public final ResultListener resultListener;
  public final String message;

  public ResizeErrorTask(ResultListener resultListener, String message) {
    this.resultListener = resultListener;
    this.message = message;
  }

  @Override
  public void run() {
    // True makes updateView hide the resizing spinner and message.
    resultListener.resultPanel.spinnerHidden = true;

    // No message text is passed; message goes only to ErrorLogger.log.
    ErrorNotifier.showError((AppCompatActivity) resultListener.activity, ErrorNotifier.ErrorType.RESIZE_ERROR, null);
    resultListener.resultPanel.updateView(resultListener.activity);
    ErrorLogger.log(message);
  }
}
