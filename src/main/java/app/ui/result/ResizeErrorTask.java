package app.ui.result;

import app.ui.images.ErrorNotifier;

import c.b.k.h_2;

import f.c.d.d.f_2;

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
    resultListener.resultPanel.resizing = true;

    // No message text is passed; message goes only to f_2.H.
    ErrorNotifier.showError((h_2) resultListener.activity, ErrorNotifier.ErrorType.RESIZE_ERROR, null);
    resultListener.resultPanel.updateView(resultListener.activity);
    f_2.H(message);
  }
}
