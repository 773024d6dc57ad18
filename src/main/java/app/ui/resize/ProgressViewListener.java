package app.ui.resize;

import android.app.Activity;
import android.view.View;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.firebase.perf.metrics.Trace;

import app.common.base.core.media.util.MediaUtils;

/**
 * Ensures the progress views is always set to be visible or hidden.
 */
public final class ProgressViewListener extends BaseRequestListener {
  public final Activity activity;

  public ProgressViewListener(Activity activity) {
    this.activity = activity;
  }


  // Hides the spinner and drops the pending trace.
  @Override
  public void onRequestFailure(ImageRequest id, String cacheKey, Throwable throwable, boolean isRepeated) {
    MediaUtils.setSpinnerVisibility(activity, View.GONE);
    // With the trace cleared, a later onRequestSuccess finds null and stops nothing.
    MediaUtils.previewTrace = null;
  }

  // Shows the spinner.
  @Override
  public void onRequestStart(ImageRequest id, Object result, String cacheKey, boolean isRepeated) {
    MediaUtils.setSpinnerVisibility(activity, View.VISIBLE);
  }

  // Hides the spinner and stops the pending trace.
  @Override
  public void onRequestSuccess(ImageRequest id, String cacheKey, boolean isRepeated) {
    MediaUtils.setSpinnerVisibility(activity, View.GONE);
    Trace trace = MediaUtils.previewTrace;
    // May already be null after onRequestFailure, or if no trace was set.
    if (trace != null) {
      trace.stop();
    }
  }
}
