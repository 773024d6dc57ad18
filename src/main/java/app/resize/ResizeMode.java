package app.resize;

import android.app.Activity;

import app.image.source.ImageResult;
import app.image.source.ResizeOptions;

/**
 * A resize form the user can switch to. show and hide toggle its views, and getSettings returns
 * the options it edits.
 */
public interface ResizeMode {
  /**
   * Shows the form of this resize mode
   */
  void show(Activity activity);

  /**
   *
   * @return the image settings based on whatever activity the user is working with
   */
  ResizeOptions getSettings();

  /**
   *
   * @return how far the required memory exceeds the available memory, in percent
   */
  float getSizeChangePercent();

  /**
   * Whether a resize may start with the current settings.
   */
  boolean isResizeAllowed(Activity activity);

  /**
   * Processes the state of the activity information and determines whether the provided settings are valid
   * @return a {@link ImageResult}
   */
  ImageResult validate(Activity activity);

  /**
   * Hides the form of this resize mode
   */
  void hide(Activity activity);

  /**
   *
   * @return name of this resize mode
   */
  String getName();
}
