package app.resize;

import android.app.Activity;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.reduceimages.R;

import app.experiment.fetch.ExperimentFetcher;
import app.image.source.ImageResult;
import app.image.source.ResizeOptions;
import app.prefs.PrefsStore;
import app.settings.SettingKey;
import app.crash.report.logging.ErrorLogger;

/**
 * Free-form resize. Settings hold both the percentages (width, height) and the pixel targets
 * (targetWidth, targetHeight), and the unit decides which pair the fields show and edit.
 */
public class AdvancedResizeMode implements ResizeMode {
  public final ResizeOptions settings;
  /**
   * This is a pixel size for width
   */
  public final int originalWidth;
  /**
   * This is a pixel size for height
   */
  public final int originalHeight;

  /**
   * Whether width and height are changed together
   */
  public boolean ratioLocked;
  public ResizeOptions.ResizeMode unit;
  public final TextWatcher widthWatcher;
  public final TextWatcher heightWatcher;

  public AdvancedResizeMode(Activity activity, int originalWidth, int originalHeight) {
    this.settings = new ResizeOptions();
    // the default is 75% size and 60% quality
    settings.width = 75;
    settings.height = 75;
    settings.quality = 60;
    this.ratioLocked = true;

    this.unit = ResizeOptions.ResizeMode.PERCENTAGE;
    // calculate target pixels
    settings.targetWidth = (int) (settings.width * originalWidth / 100f);
    settings.targetHeight = (int) (settings.height * originalHeight / 100f);
    this.originalWidth = originalWidth;
    this.originalHeight = originalHeight;

    // Created once and kept so refreshForm can remove and re-add the same watcher instances.
    widthWatcher = new DimensionTextWatcher(this, "width", activity);
    heightWatcher = new DimensionTextWatcher(this, "height", activity);

    refreshForm(activity);
    setupQualitySeekBar(activity);
  }

  /**
   * Applies typed width text. Empty text parses to 0, which validate rejects later.
   */
  public static void applyInput(AdvancedResizeMode resizeMode, Activity activity, String input) {
    int size = resizeMode.parseSize(input);
    if (size < 0) {
      // maybe the input was non-numeric. just let the user type some more
      return;
    }

    if (resizeMode.unit == ResizeOptions.ResizeMode.PERCENTAGE) {
      resizeMode.settings.width = size;
      if (resizeMode.ratioLocked) {
        resizeMode.settings.height = size;
      }
    } else {
      resizeMode.settings.targetWidth = size;
      // Integer division, so 600 px wide on a 1200x1400 original gives 600 * 1400 / 1200 = 700. An
      // originalWidth of 0 throws ArithmeticException.
      if (resizeMode.ratioLocked) {
        // so that the if we have a 1200x1400 we will make sure we use the same ratio
        resizeMode.settings.targetHeight = size * resizeMode.originalHeight / resizeMode.originalWidth;
      }
    }
  }

  @Override
  public void show(Activity activity) {
    View view = activity.findViewById(R.id.advanced_form);
    if (view != null) {
      view.setVisibility(View.VISIBLE);
      refreshForm(activity);
      setupQualitySeekBar(activity);
    }

    // Shown while the stored counter is below 1. LockTooltipRunnable increments it after showing.
    boolean shouldShowLockToolTip = PrefsStore.getPrefs(activity).getInt("tooltip_lock_ratio_icon", 0) < 1;

    if (shouldShowLockToolTip) {
      ImageView lockImage = activity.findViewById(R.id.lockImage);
      activity.findViewById(R.id.container_tooltip).setVisibility(View.VISIBLE);
      // Posted so it runs after the icon is laid out and can serve as the anchor.
      lockImage.post(new LockTooltipRunnable(this, lockImage, activity));
    }
  }

  @Override
  public float getSizeChangePercent() {
    // For example, 150 MB required against 100 MB available gives 50. A required value of 0 gives
    // -100. With 0 available, the float division yields Infinity, or NaN when both are 0.
    return getRequiredMemory() * 100f / getAvailableMemory() - 100f;
  }

  @Override
  public ResizeOptions getSettings() {
    return this.settings;
  }

  @Override
  public boolean isResizeAllowed(Activity activity) {
    // Invalid sizes block the resize before any memory check.
    if (!validate(activity).success) {
      return false;
    }

    // if the required memory is not more than the available memory then allow the resize, so a
    // shrinking resize (0 required) passes even with no memory available
    return getRequiredMemory() <= getAvailableMemory();
  }

  @Override
  public ImageResult validate(Activity activity) {
    // Any zero or negative percentage or pixel target fails, including the 0 that empty input
    // produces.
    if (settings.width <= 0 || settings.height <= 0 || settings.targetWidth <= 0 || settings.targetHeight <= 0) {
      String message = activity.getString(
          R.string.concatenate,
          activity.getString(R.string.resultMustBeLargerThanZero),
          activity.getString(R.string.pleaseTryAgainWithLargerNumbers));

      return new ImageResult(false, message);
    }
    return new ImageResult(true, null);
  }

  @Override
  public void hide(Activity activity) {
    View view = activity.findViewById(R.id.advanced_form);
    if (view != null) {
      view.setVisibility(View.GONE);
    }
  }

  /**
   * Estimates the bytes needed to hold both the original and the resized bitmap, or 0 when the image gets smaller
   */
  public final long getRequiredMemory() {
    long result = 0;
    // number of pixels in the original image
    long originalMemory = originalWidth * originalHeight;

    if (unit.equals(ResizeOptions.ResizeMode.PERCENTAGE)) {
      // determine that the resize settings are going to make a smaller or a larger image
      float newWidth = (settings.width / 100F) * originalMemory;
      long newHeight = (long) ((settings.height / 100F) * newWidth);

      if (newHeight <= originalMemory) {
        ErrorLogger.log("letting_resize_because_making_smaller");
        return 0L;
      }

      // 4 = size of pixels in bytes
      result = 4 * newHeight;
    } else {
      // we need to determine that the new width and height will make for a smaller or larger image size
      if (settings.targetWidth <= originalWidth && settings.targetHeight <= originalHeight) {
        ErrorLogger.log("letting_resize_because_making_smaller");
        return 0L;
      }

      // convert the memory to bytes
      result = 4L * settings.targetWidth * settings.targetHeight;
    }

    // we also need to hold the old bitmap so multiple otiginal memory by 4 and add it to result
    return result + (4 * originalMemory);
  }

  /**
   * Attempt to parse an integer from a string, stripping away percent signs and ignoring any other format issues
   *
   * @param value string to parse
   * @return the parsed number, 0 for an empty string, or MIN_VALUE if an error occurs
   */
  public final int parseSize(String value) {
    // Percent signs are removed anywhere in the text, so "75%" and "7%5" both parse as 75.
    value = value.replace("%", "");
    if (value.isEmpty()) {
      return 0;
    }

    try {
      // "-5" parses to -5, which callers treat like non-numeric input. Values outside the int
      // range land in the catch.
      return Integer.valueOf(value);
    } catch (Throwable e) {
      return Integer.MIN_VALUE;
    }
  }

  @Override
  public String getName() {
    return "Advanced";
  }

  public final long getAvailableMemory() {
    // Headroom is maxMemory minus totalMemory, scaled by the remote multiplier. For example, 256
    // MB - 64 MB = 192 MB, and times 0.5 gives 96 MB.
    Runtime info = Runtime.getRuntime();
    // get the total bytes available for the app's memory
    float totalAvailable = info.maxMemory();
    // get bytes allocated to app so far
    float totalAllocated = info.totalMemory();

    Log.d("MemoryUtil", "Total java bytes total: " + info.maxMemory());
    double freeMemory = totalAvailable - totalAllocated;
    SettingKey multiplierKey = SettingKey.RECOMMENDED_MEMORY_MULTIPLIER;
    // without a remote config no memory is considered available
    double multiplier = 0.0;
    if (ExperimentFetcher.getConfig() != null) {
      multiplier = ExperimentFetcher.getConfig().getDouble(multiplierKey.key);
    }
    return (long) (freeMemory * multiplier);
  }

  public final void setupQualitySeekBar(final Activity activity) {
    // A null activity is ignored, as in refreshForm.
    if (activity == null) {
      return;
    }

    SeekBar qualitySeekbar = activity.findViewById(R.id.qualitySeekbar);
    final TextView qualitySeekbarText = activity.findViewById(R.id.qualitySeekbarText);

    if (qualitySeekbar == null || qualitySeekbarText == null) {
      return;
    }

    qualitySeekbar.setProgress(settings.quality);
    qualitySeekbarText.setText(activity.getString(R.string.concatenateWithoutSpace, String.valueOf(settings.quality), "%"));

    qualitySeekbar.setOnSeekBarChangeListener(
        new SeekBar.OnSeekBarChangeListener() {
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update quality. The setProgress call during redraw arrives with
            // fromUser false, so it does not loop.
            if (fromUser) {
              settings.quality = progress;
              // Re-runs setup to refresh the percent label, which also installs a fresh listener.
              setupQualitySeekBar(activity);
            }
          }

          public void onStartTrackingTouch(SeekBar seekBar) {
            // Do nothing.
          }

          public void onStopTrackingTouch(SeekBar seekBar) {
            // Do nothing.
          }
        }
    );
  }

  /**
   * Updates the state of the advanced form to reflect current variables
   *
   * @param activity to search for forms on
   */
  public final void refreshForm(Activity activity) {
    if (activity == null) {
      return;
    }

    EditText widthField = activity.findViewById(R.id.widthEditField);
    EditText heightField = activity.findViewById(R.id.heightEditField);
    ImageView lockImage = activity.findViewById(R.id.lockImage);
    TextView unitsButton = activity.findViewById(R.id.unitsButton);

    // Any missing view skips the whole refresh, for example when the advanced form is not in the
    // current layout.
    if (widthField == null || heightField == null || lockImage == null || unitsButton == null) {
      return;
    }

    lockImage.setImageDrawable(ContextCompat.getDrawable(activity, ratioLocked ? R.drawable.locked : R.drawable.unlocked));
    // New listeners replace the previous ones on every refresh.
    lockImage.setOnClickListener(new AspectRatioLockListener(this, activity, widthField));
    lockImage.setContentDescription(activity.getString(ratioLocked ? R.string.accessibilityAspectRatioLocked : R.string.accessibilityAspectRatioUnlocked));

    unitsButton.setOnClickListener(new UnitToggleListener(this, activity));
    unitsButton.setText(activity.getString(unit.equals(ResizeOptions.ResizeMode.PERCENTAGE) ? R.string.percentageUnit : R.string.pixelsUnit));

    // Watchers are detached while the fields are rewritten. Otherwise each clear or append would
    // fire onTextChanged, which calls refreshForm again and recurses.
    widthField.removeTextChangedListener(widthWatcher);
    heightField.removeTextChangedListener(heightWatcher);

    if (unit == ResizeOptions.ResizeMode.PIXELS) {
      // the size fields should display the target sizes
      widthField.getText().clear();
      widthField.getText().append(String.valueOf(settings.targetWidth));

      heightField.getText().clear();
      heightField.getText().append(String.valueOf(settings.targetHeight));
    } else {
      widthField.getText().clear();
      widthField.getText().append(String.valueOf(settings.width));

      heightField.getText().clear();
      heightField.getText().append(String.valueOf(settings.height));
    }

    widthField.addTextChangedListener(widthWatcher);
    heightField.addTextChangedListener(heightWatcher);
  }
}
