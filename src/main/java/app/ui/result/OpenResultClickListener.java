/*
 * Opens the first result image in whatever app handles ACTION_VIEW for its uri. Any failure, such
 * as no app to handle it or an empty result list making get(0) throw, is caught. The failure is
 * logged and shown as a long toast, so the click itself does not throw.
 */
package app.ui.result;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.reduceimages.R;

import app.crash.report.logging.ErrorLogger;
import app.common.base.core.media.util.MediaUtils;

/**
 * Listens for clicks on the result open button.
 */
public class OpenResultClickListener implements View.OnClickListener {
  public final ResultPanel resultPanel;
  public final Activity activity;

  public OpenResultClickListener(ResultPanel resultPanel, Activity activity) {
    this.resultPanel = resultPanel;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    try {
      Intent intent = new Intent();
      intent.setAction(android.content.Intent.ACTION_VIEW);
      intent.setData(resultPanel.selectedImages.get(0).uri);
      activity.startActivity(intent);
      MediaUtils.logEvent("click_open_result", null, null, null);
    } catch (Throwable t) {
      ErrorLogger.log(t);
      Toast.makeText(view.getContext(), R.string.deviceCantOpenImage, Toast.LENGTH_LONG).show();
    }
  }
}
