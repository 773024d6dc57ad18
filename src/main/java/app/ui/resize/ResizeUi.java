/*
 * Holds the resize screen's shared static state: the tab list, the chosen tab and the images
 * picked for resizing. setupTabs builds the tabs lazily and wires the tab buttons, the resize
 * button and the bottom sheet. A tab click sets selectedTab and calls setupTabs again. A resize
 * click reaches resizeImages, which checks the active mode before startResize queues one job per
 * image and shows ResultFragment. selectedImages must be set before setupTabs or startResize runs,
 * since both read it directly.
 */
package app.ui.resize;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import app.image.job.DefaultJobListener;
import app.image.job.ImageProcessingJob;
import app.image.job.JobQueue;
import app.image.source.ImageResult;
import app.image.source.ImageSource;
import app.image.source.LoadConfig;
import app.image.source.LoadConfig.LoadMode;
import app.image.source.ResizeOptions;
import app.nav.StackMode;
import app.resize.AdvancedResizeMode;
import app.resize.ResizeMode;
import app.resize.SimpleResizeMode;
import app.ui.images.ErrorNotifier;
import app.ui.images.ResultFragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import app.common.perf.trace.TraceStarter;

import com.reduceimages.R;

import app.common.base.core.media.util.MediaUtils;

import java.util.ArrayList;

/**
 * Static class with helper methods for the resize view.
 */
public class ResizeUi {
  /**
   * The different resize tabs in the UI.
   */
  public static final ArrayList<LoadConfig> tabs = new ArrayList<>();

  /**
   * The selected resize mode.
   */
  public static LoadMode selectedTab = LoadMode.SIMPLE;

  /**
   * The selected images.
   */
  public static ArrayList<ImageSource> selectedImages;

  /**
   * Two gates run in order. Invalid options show INVALID_OPTIONS with the path returned by
   * validate, and options rejected by isResizeAllowed show MEMORY_WARNING. Either case returns
   * without starting the resize.
   */
  public static void resizeImages(AppCompatActivity activity) {
    MediaUtils.logEvent("click_resize", getActiveTab().getName(), null, null);
    ImageResult result = getActiveTab().validate(activity);
    if (!result.success) {
      ErrorNotifier.showError(activity, ErrorNotifier.ErrorType.INVALID_OPTIONS, result.path);
      MediaUtils.logEvent("error_invalid_options", getActiveTab().getName(), null, null);
      return;
    } else if (!getActiveTab().isResizeAllowed(activity)) {
      // The percent is rounded up for the message, so a change of 12.1 shows as 13.
      String message = activity.getString(R.string.memory_warning_error,
          (int) Math.ceil(getActiveTab().getSizeChangePercent()));
      ErrorNotifier.showError(activity, ErrorNotifier.ErrorType.MEMORY_WARNING, message);

      MediaUtils.logEvent("error_unreasonable_options", getActiveTab().getName(),
          String.valueOf(Math.ceil(getActiveTab().getSizeChangePercent())), null);
      return;
    }

    startResize(activity);
  }

  /**
   * Animates the view back to its laid-out position from any offset, such as the 800 set in
   * setupTabs, over 800 ms while slowing down.
   */
  public static void slideIn(View view) {
    view.animate()
        .translationY(0)
        .setDuration(800)
        .setInterpolator(new DecelerateInterpolator(2.5f));
  }

  /**
   * Get the ResizeMode for the selected tab.
   */
  public static ResizeMode getActiveTab() {
    // Returns the resize mode of the first tab whose loadMode equals selectedTab, or null when no
    // tab matches.
    for (LoadConfig tabConfig : tabs) {
      if (tabConfig.loadMode == selectedTab) {
        return tabConfig.resizeMode;
      }
    }
    return null;
  }

  /**
   * Do the actual resize and progress to the result view.
   */
  public static void startResize(AppCompatActivity activity) {
    ResizeOptions options = getActiveTab().getSettings();
    MediaUtils.logEvent("resize_started", getActiveTab().getName(), null, null);
    ArrayList<ImageSource> selectedImages = ResizeUi.selectedImages;
    // Resets the shared first-report flag and starts a new batch trace before any job for this
    // batch is queued.
    JobQueue.firstReport = false;
    MediaUtils.batchTrace = TraceStarter.start("ImageProcessor.resize");

    // An empty selection is only logged. The method continues, queues no jobs and still shows the
    // result view.
    if (selectedImages.isEmpty()) {
      MediaUtils.logEvent("error_resize_started_without_images", null, null, null);
    }
    MediaUtils.logEvent("resizing_with_mode", options.mode.name(), null, null);
    if (options.mode.equals(ResizeOptions.ResizeMode.PERCENTAGE)) {
      MediaUtils.logEvent("resizing_with_size_percent", String.valueOf((options.width + options.height) / 2), null, null);
    }

    MediaUtils.logEvent("resizing_with_quality", String.valueOf(options.quality), null, null);

    // The queue is locked while it is cleared and refilled, so code holding the same lock never
    // sees a half-built batch. Jobs from the previous batch are discarded.
    synchronized (JobQueue.jobs) {
      JobQueue.jobs.clear();
      for (ImageSource imageSource : selectedImages) {
        JobQueue.jobs.add(
            new ImageProcessingJob(activity, imageSource, options, new DefaultJobListener()));
      }
    }
    // Shown only after the queue is filled, because building the result panel calls
    // JobQueue.dispatchResults.
    MediaUtils.showFragment(activity, new ResultFragment(), StackMode.ADD_TO_STACK, 0);
  }

  /**
   * Can be called again and again. Each tab is added only while it is missing, and the button
   * states and panels are rebuilt each time from selectedTab and selectedImages.
   */
  public static void setupTabs(AppCompatActivity activity) {
    // Lazily add the first tab.
    if (tabs.isEmpty()) {
      tabs.add(new LoadConfig(LoadMode.SIMPLE, R.id.simple_tab,
          new SimpleResizeMode(activity)));
    }
    // Add the second tab when an image is ready.
    if (tabs.size() == 1 &&
        !selectedImages.isEmpty() && selectedImages.get(0).size != null) {
      // Needs the first image's decoded size, so it waits until size is set; a later call adds
      // the tab.
      tabs.add(new LoadConfig(LoadMode.ADVANCED, R.id.advanced_tab,
          new AdvancedResizeMode(activity,
              selectedImages.get(0).size.width,
              selectedImages.get(0).size.height)));
    }

    // Update all tabs to reflect the current selection state.
    for (LoadConfig buttonConfig : tabs) {
      // Stops at the first tab whose button is absent from the current layout, so the tabs after
      // it are left unwired.
      if ((Button) activity.findViewById(buttonConfig.buttonId) == null) {
        break;
      }
      // The selected tab gets the accent color and its mode panel is shown. Every other tab gets
      // the primary text color and its panel is hidden.
      if (buttonConfig.loadMode == selectedTab) {
        ((Button) activity.findViewById(buttonConfig.buttonId)).setSelected(true);
        ((Button) activity.findViewById(buttonConfig.buttonId))
            .setTextColor(ContextCompat.getColor(activity, R.color.colorAccent));
        buttonConfig.resizeMode.show(activity);
      } else {
        ((Button) activity.findViewById(buttonConfig.buttonId)).setSelected(false);
        ((Button) activity.findViewById(buttonConfig.buttonId))
            .setTextColor(ContextCompat.getColor(activity, R.color.primaryText));
        buttonConfig.resizeMode.hide(activity);
      }

      ((Button) activity.findViewById(buttonConfig.buttonId))
          .setOnClickListener(new TabClickListener(buttonConfig, activity));
    }


    View resizeButton = activity.findViewById(R.id.resizeButton);
    if (resizeButton != null) {
      resizeButton.setOnClickListener(new ResizeClickListener(activity));
    }

    final View bottomSheet = activity.findViewById(R.id.mainBottomSheet);
    final View bottomSheetShadow = activity.findViewById(R.id.mainBottomSheetShadow);
    if (bottomSheet != null && bottomSheetShadow != null) {
      // The sheet appears only when the first image is ready. Otherwise it is moved 800 down and
      // hidden, so a later slideIn can animate it up.
      boolean imagesAreReady = !selectedImages.isEmpty() && selectedImages.get(0).isReady();
      if (imagesAreReady) {
        bottomSheet.setVisibility(View.VISIBLE);
        bottomSheetShadow.setVisibility(View.VISIBLE);
        ResizeUi.slideIn(bottomSheet);
        ResizeUi.slideIn(bottomSheetShadow);
      } else {
        bottomSheet.setTranslationY(800);
        bottomSheetShadow.setTranslationY(800);

        bottomSheet.setVisibility(View.GONE);
        bottomSheetShadow.setVisibility(View.GONE);
      }
    }
  }
}
