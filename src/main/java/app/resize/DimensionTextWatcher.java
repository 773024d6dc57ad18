/*
 * Copies each edit of the width or height field into the shared settings, mirrors it to the other
 * dimension while the ratio is locked, and then redraws the form.
 */
package app.resize;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import app.image.source.ResizeOptions;

public class DimensionTextWatcher implements TextWatcher {
    public final AdvancedResizeMode resizeMode;
    public final String dimension;
    public final Activity activity;

    public DimensionTextWatcher(AdvancedResizeMode resizeMode, String dimension, Activity activity) {
      this.resizeMode = resizeMode;
      this.dimension = dimension;
      this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // calculate textbox value
      if (dimension.equals("width")) {
        AdvancedResizeMode.applyInput(resizeMode, activity, s.toString());
      } else {
        // The height case is applyInput with the roles swapped; an empty field parses to 0, which
        // validate later rejects.
        int size = resizeMode.parseSize(s.toString());
        if (size < 0) {
          // maybe the input was non-numeric. just let the user type some more
        } else {
          if (resizeMode.unit == ResizeOptions.ResizeMode.PERCENTAGE) {
            resizeMode.settings.height = size;
            if (resizeMode.ratioLocked) {
              resizeMode.settings.width = size;
            }
          } else {
            resizeMode.settings.targetHeight = size;
            if (resizeMode.ratioLocked) {
              // Integer division truncates here: with an original of 1200x1400, a target height of
              // 700 gives a width of 700*1200/1400 = 600.
              resizeMode.settings.targetWidth = size * resizeMode.originalWidth / resizeMode.originalHeight;
            }
          }
        }
      }

      // refreshForm detaches both watchers before it rewrites the fields, so this does not fire
      // the watcher again; it also writes the stored value back when the text did not parse.
      resizeMode.refreshForm(activity);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }
