/*
 * Toggles the aspect-ratio lock of an AdvancedResizeMode when the lock icon is clicked, then shows
 * the new state in a toast and redraws the form through refreshForm.
 */
package app.resize;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.reduceimages.R;

import app.common.base.core.media.util.MediaUtils;

public class AspectRatioLockListener implements View.OnClickListener {
    public final AdvancedResizeMode resizeMode;
    public final Activity activity;
    public final EditText widthField;

    public AspectRatioLockListener(AdvancedResizeMode resizeMode, Activity activity, EditText widthField) {
      this.resizeMode = resizeMode;
      this.activity = activity;
      this.widthField = widthField;
    }

    @Override
    public void onClick(View v) {
      resizeMode.ratioLocked = !resizeMode.ratioLocked;
      // On locking, the width text is applied again so that the height follows it; in pixel mode,
      // an original of 1200x1400 with width 600 gives a height of 600*1400/1200 = 700.
      if (resizeMode.ratioLocked) {
        AdvancedResizeMode.applyInput(resizeMode, activity, widthField.getText().toString());
      }

      Toast.makeText(activity, activity.getString(resizeMode.ratioLocked ? R.string.aspect_ratio_locked : R.string.aspect_ratio_unlocked), Toast.LENGTH_SHORT).show();
      MediaUtils.logEvent("click_lock_aspect_ratio", resizeMode.ratioLocked ? "locked" : "unlocked", null, null);
      resizeMode.refreshForm(activity);
    }
  }
