/*
 * Offers preset size and quality buttons that write percentages into one ResizeOptions and
 * highlight the current choice. Every click stores its preset and calls refreshButtons, which
 * rebinds all seven buttons so their selected state and text colour match the settings. The
 * constructor's 75 and 60 equal the medium size and medium quality presets, so those buttons start
 * selected.
 */
package app.resize;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.reduceimages.R;

import app.image.source.ImageResult;
import app.image.source.ResizeOptions;

public class SimpleResizeMode implements ResizeMode {
  public final ResizeOptions settings;

  public SimpleResizeMode(Activity activity) {
    this.settings = new ResizeOptions();
    // the default is 75% size and 60% quality
    settings.width = 75;
    settings.height = 75;
    settings.quality = 60;

    refreshButtons(activity);
  }

  @Override
  public void show(Activity activity) {
    View simpleFormView = activity.findViewById(R.id.simple_form);
    if (simpleFormView != null) {
      simpleFormView.setVisibility(View.VISIBLE);
      refreshButtons(activity);
    }
  }

  @Override
  public ResizeOptions getSettings() {
    return settings;
  }

  @Override
  public ImageResult validate(Activity activity) {
    // Validation accepts any settings here and returns an empty message, not null.
    return new ImageResult(true, "");
  }

  @Override
  public void hide(Activity activity) {
    View view = activity.findViewById(R.id.simple_form);
    if (view != null) {
      view.setVisibility(View.GONE);
    }
  }

  public final void bindQualityButton(final Activity activity, int buttonId, final int quality) {
    Button button = activity.findViewById(buttonId);
    if (button == null) {
      return;
    }

    boolean isQualitySelected = settings.quality == quality;
    button.setSelected(isQualitySelected);
    button.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            settings.quality = quality;

            refreshButtons(activity);
          }
        }
    );

    if (isQualitySelected) {
      button.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
    } else {
      button.setTextColor(ContextCompat.getColor(activity, R.color.secondaryText));
    }
  }

  public final void bindSizeButton(final Activity activity, int buttonId, final int size) {
    Button button = activity.findViewById(buttonId);
    if (button == null) {
      return;
    }

    // Size presets scale both sides equally, so a button is highlighted only when width equals
    // height; for example, 50 by 75 yields -1, which matches no preset and leaves every size
    // button unselected.
    int selectedSize = settings.width == settings.height ? settings.width : -1;
    boolean isSizeSelected = selectedSize == size;
    button.setSelected(isSizeSelected);
    button.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Both sides get the same percentage, which keeps the original aspect ratio.
            settings.width = settings.height = size;

            refreshButtons(activity);
          }
        }
    );

    if (isSizeSelected) {
      button.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
    } else {
      button.setTextColor(ContextCompat.getColor(activity, R.color.secondaryText));
    }
  }

  /**
   * Update the active view of the size and quality buttons
   */
  public final void refreshButtons(Activity activity) {
    // Each preset is a percentage of the original side, from 25 up to 100 for the original size.
    bindSizeButton(activity, R.id.buttonVerySmallSize, 25);
    bindSizeButton(activity, R.id.buttonSmallSize, 50);
    bindSizeButton(activity, R.id.buttonMediumSize, 75);
    bindSizeButton(activity, R.id.buttonOriginalSize, 100);

    // Quality presets are percentages too, and 60 is the constructor's default.
    bindQualityButton(activity, R.id.lowQualityButton, 30);
    bindQualityButton(activity, R.id.mediumQualityButton, 60);
    bindQualityButton(activity, R.id.highQualityButton, 95);
  }

  /**
   * No preset goes above 100 percent, so no memory check is made and the change is reported as 0.
   */
  @Override
  public float getSizeChangePercent() {
    // we are always fine with basic size
    return 0;
  }

  public boolean isResizeAllowed(Activity activity) {
    // no restrictions when using simple mode
    return true;
  }

  @Override
  public String getName() {
    return "Simple";
  }
}
