package app.ui.resize;

import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Listens for clicks on the resize button.
 */
public final class ResizeClickListener implements View.OnClickListener {
  public final AppCompatActivity activity;

  public ResizeClickListener(AppCompatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Before API 29 the write storage permission is requested before resizing.
    boolean proceed = true;
    // From API 29 on, the permission check is skipped and resizing always proceeds.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      // False when a request was just started; this click then does not resize.
      proceed = PermissionCallback.requestPermissionIfNotGranted(activity);
    }
    if (proceed) {
      ResizeUi.resizeImages(activity);
    }
  }
}
