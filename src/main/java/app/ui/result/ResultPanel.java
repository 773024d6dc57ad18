/*
 * Drives the result screen while resize jobs finish. The constructor loads the native ad, shows
 * the back arrow, registers a ResultListener on JobQueue, dispatches results, wires the open and
 * share buttons and draws the first state. ResultUpdater and ResizeErrorTask later change
 * selectedImages or spinnerHidden and call updateView again. For that reason updateView derives
 * every view state from those two fields.
 */
package app.ui.result;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.nativeview.NativeAdConfig;

import app.ads.AdViewConfig;
import app.image.job.JobQueue;
import app.image.source.ImageSource;

import com.reduceimages.R;

import app.common.base.core.media.util.MediaUtils;

import java.util.ArrayList;

/**
 * Helper methods and state-tracking for the result panel.
 */
@SuppressWarnings("WeakerAccess")
public class ResultPanel {

  public ArrayList<ImageSource> selectedImages = new ArrayList<>();
  public boolean spinnerHidden = false;

  public ResultPanel(Fragment fragment) {
    NativeAdConfig.loadNativeAd(fragment.getActivity(), NativeAdConfig.TemplateType.SMALL_IMAGE, f.d.b.b.a.f_2.l, AdViewConfig.adViewConfig);
    MediaUtils.showBackArrow(fragment.getActivity(), true);
    FragmentActivity fragmentActivity = fragment.getActivity();

    // Replaces any earlier panel's listener on the shared queue, before results are dispatched.
    JobQueue.resultListener = new ResultListener(this, fragmentActivity);
    JobQueue.dispatchResults();
    Activity activity = fragment.getActivity();

    Button openButton = (Button) activity.findViewById(R.id.openButton);
    Button shareButton = (Button) activity.findViewById(R.id.shareButton);

    // Both buttons must be present. If either one is missing, neither gets a listener.
    if (openButton != null && shareButton != null) {
      openButton.setOnClickListener(new OpenResultClickListener(this, activity));
      shareButton.setOnClickListener(new ShareClickListener(this, activity));
    }

    updateView(fragment.getActivity());
  }

  public final void updateView(final Activity activity) {
    View progressView = activity.findViewById(R.id.resizingProgressGroup);
    View resultsView = activity.findViewById(R.id.resultGroup);
    TextView savingsMessage = (TextView) activity.findViewById(R.id.savingsMessage);

    // A non-empty list counts as finished. Only the first image's file sizes feed the savings
    // message.
    boolean done = !selectedImages.isEmpty();
    if (done) {
      ImageSource selectedImage = selectedImages.get(0);
      float savings = 0f;
      // The zero checks avoid division by zero. For example, a file size of 40 against an original
      // of 160 gives 75 percent.
      if (selectedImage.originalFileSize != 0 && selectedImage.fileSize != 0) {
        savings = 100f - (((float) selectedImage.fileSize / (float) selectedImage.originalFileSize) * 100f);
      }
      if (savingsMessage != null) {
        // Zero or negative savings, such as a result larger than its original, clear the message
        // instead of showing a percent.
        if (savings > 0) {
          savingsMessage.setText(
              activity.getString(
                  R.string.youMadeYourImagePercentSmaller,
                  savings));
        } else {
          savingsMessage.setText("");
        }
      }
      MediaUtils.showPreview(activity, selectedImages);
    }
    // The progress and results views are always opposite: when done, progress is hidden and
    // results are shown, and before that it is the other way round.
    if (progressView != null) {
      progressView.setVisibility(done ? View.GONE : View.VISIBLE);
    }
    // The spinner and message are hidden with alpha 0 but left in the layout.
    if (spinnerHidden) {
      // Hide the progress spinner and message.
      View spinner = activity.findViewById(R.id.resizingSpinner);
      View resizingText = activity.findViewById(R.id.resizingMessage);
      if (spinner != null && resizingText != null) {
        spinner.setAlpha(0.0f);
        resizingText.setAlpha(0.0f);
      }
    }
    if (resultsView != null) {
      resultsView.setVisibility(done ? View.VISIBLE : View.GONE);
    }
  }
}
