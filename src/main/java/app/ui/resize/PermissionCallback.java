package app.ui.resize;

import android.content.pm.PackageManager;

import app.nav.StackEntry;
import app.nav.StackListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.common.base.core.media.util.MediaUtils;

/**
 * StackEntry that is placed on the activity stack when permission is requested.
 */
public final class PermissionCallback implements StackEntry {

  /**
   * Returns true only if the check already reports PERMISSION_GRANTED; otherwise it starts a
   * request and returns false.
   */
  public static boolean requestPermissionIfNotGranted(AppCompatActivity activity) {
    // Request the write storage permission if it has not been granted yet.
    if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      MediaUtils.logEvent("permissions_storage_requested", null, null, null);
      ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
          3456);
      // Push a stack entry for the pending permission request.
      if (activity instanceof StackListener) {
        ((StackListener) activity).onStackEntry(new PermissionCallback(activity));
      }
      // The caller must not start work yet, because the permission is still pending.
      return false;
    }
    return true;
  }

  public final AppCompatActivity activity;

  public PermissionCallback(AppCompatActivity activity) {
    this.activity = activity;
  }
}
