/*
 * Holds an activity and a visibility constant such as View.GONE. When run, it applies that
 * constant to the image preview spinner and does nothing if the current layout lacks that view.
 */
package app.ui.resize;

import android.app.Activity;
import android.view.View;

import com.reduceimages.R;

/**
 * Runnable hides or shows the spinner view.
 */
public final class SpinnerVisibilityTask implements Runnable {
  public final Activity activity;
  public final int visibility;

  public SpinnerVisibilityTask(Activity activity, int visibility) {
    this.activity = activity;
    this.visibility = visibility;
  }

  @Override
  public void run() {
    View spinner = activity.findViewById(R.id.image_preview_spinner);
    if (spinner != null) {
      spinner.setVisibility(visibility);
    }
  }
}
