/*
 * Switches the advanced form between percentage and pixel units, converts the stored size into the
 * new unit, logs the click and redraws the form.
 */
package app.resize;

import android.app.Activity;
import android.view.View;

import app.common.base.core.media.util.MediaUtils;
import app.image.source.ResizeOptions;

public class UnitToggleListener implements View.OnClickListener {
    public final AdvancedResizeMode resizeMode;
    public final Activity activity;

    public UnitToggleListener(AdvancedResizeMode resizeMode, Activity activity) {
      this.resizeMode = resizeMode;
      this.activity = activity;
    }

    @Override
    public void onClick(View v) {
      ResizeOptions.ResizeMode adjustedTo = resizeMode.unit.equals(ResizeOptions.ResizeMode.PERCENTAGE) ? ResizeOptions.ResizeMode.PIXELS : ResizeOptions.ResizeMode.PERCENTAGE;
      resizeMode.unit = adjustedTo;
      // Conversion happens only when the new unit differs from settings.mode, which is set to the
      // current unit after each toggle.
      if (adjustedTo != resizeMode.settings.mode) {
        if (adjustedTo == ResizeOptions.ResizeMode.PIXELS) {
          // convert from percentage to pixels
          resizeMode.settings.targetWidth = Math.round((resizeMode.settings.width * resizeMode.originalWidth / 100f));
          // Values are rounded, not truncated: 75% of a 1201-pixel width gives 900.75, stored as
          // 901.
          resizeMode.settings.targetHeight = Math.round((resizeMode.settings.height * resizeMode.originalHeight / 100f));
        } else {
          // pixel to percentage
          resizeMode.settings.width = Math.round(resizeMode.settings.targetWidth * 100f / resizeMode.originalWidth);
          // Converting back, 901*100/1201 gives 75.02, which rounds to 75.
          resizeMode.settings.height = Math.round(resizeMode.settings.targetHeight * 100f / resizeMode.originalHeight);
        }
      }

      resizeMode.settings.mode = resizeMode.unit;
      MediaUtils.logEvent("click_units", resizeMode.unit.name(), null, null);
      resizeMode.refreshForm(activity);
    }
  }
