package app.ui.resize;

import android.content.pm.PackageManager;

import app.nav.StackEntry;
import app.nav.StackListener;

import c.b.k.h_2;

import f.d.b.b.e.r.g_2;

/**
 * StackEntry that is placed on the activity stack when permission is requested.
 */
public final class PermissionCallback implements StackEntry {

  /**
   * Returns true only if the check already reports PERMISSION_GRANTED; otherwise it starts a
   * request and returns false.
   */
  public static boolean requestPermissionIfNotGranted(h_2 activity) {
    // Request the write storage permission if it has not been granted yet.
    if (c.g.e.a.a(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      g_2.b0("permissions_storage_requested", null, null, null);
      c.g.d.a.k(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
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

  public final h_2 activity;

  public PermissionCallback(h_2 activity) {
    this.activity = activity;
  }
}
