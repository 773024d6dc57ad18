package app.ui.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.common.base.core.media.util.MediaUtils;
import app.experiment.fetch.ExperimentFetcher;
import app.settings.SettingKey;

/**
 * Opens the system picker for an image; the tag tells which view was clicked.
 */
public class ButtonClickListener implements View.OnClickListener {
    public static final int PICK_IMAGE_REQUEST = 1;

    public final Activity activity;
    public final String tag;

    public ButtonClickListener(Activity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        MediaUtils.logEvent("click_select_image", tag, null, null);
        Intent intent;
        if (ExperimentFetcher.isExperimentEnabled(SettingKey.USE_ACTION_OPEN_DOCUMENT)) {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        }
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_IMAGE_REQUEST);
    }
}
