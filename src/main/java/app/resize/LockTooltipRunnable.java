/*
 * Shows the lock-ratio tooltip above the lock icon and bumps the stored counter, so that
 * AdvancedResizeMode.show stops queuing this task once the counter reaches 1.
 */
package app.resize;

import android.app.Activity;
import android.graphics.Point;
import android.widget.ImageView;

import com.reduceimages.R;

import app.prefs.PrefsStore;
import h.a.a.a.a.j_2;
import timber.log.Timber;
import app.crash.report.logging.ErrorLogger;

public class LockTooltipRunnable implements Runnable {
    public final ImageView lockIcon;
    public final Activity activity;

    public LockTooltipRunnable(AdvancedResizeMode advancedResizeMode, ImageView lockIcon, Activity activity) {
      this.lockIcon = lockIcon;
      this.activity = activity;
    }

    @Override
    public void run() {
      String toolTipText = activity.getString(R.string.lock_or_unlock_aspectio_ratio);
      j_2.c_2 position = j_2.c_2.TOP;

      // The counter is read again because it may have been incremented between posting this task
      // and running it.
      boolean shouldShowLockToolTip = PrefsStore.getPrefs(activity).getInt("tooltip_lock_ratio_icon", 0) < 1;
      if (shouldShowLockToolTip) {
        j_2.b_2 builder = new j_2.b_2(activity);
        builder.d = lockIcon;
        builder.j_3 = true;
        builder.a = new Point(0, 0);
        builder.c = toolTipText;
        builder.i = true;
        builder.b = new h.a.a.a.a.c_2(6);
        Timber.d("closePolicy: " + builder.b);
        builder.h_4 = -1;
        builder.g = false;
        if (builder.d == null && builder.a == null) {
          throw new IllegalArgumentException("missing anchor point or anchor view");
        }

        j_2 tooltip = new j_2(builder.k, builder, null);
        // An exception while showing is logged, not thrown, so a failed tooltip does not crash the
        // screen.
        try {
          // this will show the tooltip
          tooltip.f(lockIcon, position, false);
        } catch (Exception e) {
          ErrorLogger.log(e);
        }

        // The counter is bumped even when showing failed, so after one attempt both checks read 1
        // and skip the tooltip.
        PrefsStore.incrementCounter(activity, "tooltip_lock_ratio_icon");
      }
    }
  }
