/*
 * Shares the finished images through the system chooser. An empty list shows a short toast
 * instead. One image is sent with ACTION_SEND and a single stream extra, and several are sent with
 * ACTION_SEND_MULTIPLE and a list of uris. The click is logged in every case, including the empty
 * one.
 */
package app.ui.result;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import app.image.source.ImageSource;

import com.reduceimages.R;

import app.common.base.core.media.util.MediaUtils;

import java.util.ArrayList;

/**
 * Listens for clicks on the result share button.
 */
public class ShareClickListener implements View.OnClickListener {
  public final ResultPanel resultPanel;
  public final Activity activity;

  public ShareClickListener(ResultPanel resultPanel, Activity activity) {
    this.resultPanel = resultPanel;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    ArrayList<ImageSource> selectedImages = resultPanel.selectedImages;
    if (selectedImages.isEmpty()) {
      Toast.makeText(activity,
          activity.getString(R.string.noImagesCouldBeShared),
          Toast.LENGTH_SHORT)
          .show();
    } else {
      // Open chooser for sharing results.
      Intent intent;
      // ACTION_SEND takes one Uri in EXTRA_STREAM, while ACTION_SEND_MULTIPLE takes an ArrayList
      // of Uris, so the two branches build the extra differently.
      if (selectedImages.size() == 1) {
        intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, selectedImages.get(0).uri);
      } else {
        // Multiple images selected
        intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> imageUris = new ArrayList<>();
        for (int i = 0; i < selectedImages.size(); ++i) {
          imageUris.add(selectedImages.get(i).uri);
        }
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
      }
      intent.setType("image/jpeg");
      Intent shareIntent =
          Intent.createChooser(intent, activity.getString(R.string.share));
      // VERSION_CODES.N is API 24. The component left out of the chooser is this activity's own
      // class.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Do not share to ourselves, on newer APIs.
        shareIntent.putExtra(
            Intent.EXTRA_EXCLUDE_COMPONENTS,
            new ComponentName[]{new ComponentName(activity, activity.getClass())});
      }
      activity.startActivity(shareIntent);
    }
    MediaUtils.logEvent("click_share_result", null, null, null);
  }
}
