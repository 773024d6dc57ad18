/*
 * Drives image selection on a Robolectric MainActivity through AppRun helpers. The picker intent
 * must ask for any image type with GET_CONTENT. A returned URI must open ResizingFragment as a
 * single back-stack entry with an up arrow, and navigating up must bring back
 * ImageSelectionFragment without it. A null result must leave the selection screen and an empty
 * back stack. Further tests read the static ImageSource state, preview and tabs for a picked
 * 1200x800 image, and the failure values the info callback reports for a content URI that cannot
 * be read.
 */
package com.reduceimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.common.base.core.media.model.ImageSize;
import app.image.loader.ImageInfo;
import app.image.source.ImageSource;
import app.ui.images.ImageSelectionFragment;
import app.ui.images.ResizingFragment;
import app.ui.resize.ResizeUi;

/** Pick an image, and the resizing screen. */
@RunWith(RobolectricTestRunner.class)
public class PickImageTest {
    /**
     * True only while DISPLAY_HOME_AS_UP is set in the action bar's options, which the resizing
     * screen turns on and the selection screen turns off.
     */
    static boolean backArrow(MainActivity activity) {
        return (activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Test
    public void pickedImageOpensTheResizingScreenOnTheBackStack() throws Exception {
        MainActivity activity = AppRun.start();
        Uri uri = AppRun.jpeg(activity, 1200, 800, 0);

        Intent picker = AppRun.pick(activity, uri);

        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        ResizingFragment fragment = (ResizingFragment) AppRun.shown(activity);
        // The URI reaches the fragment as a string argument under IMAGE_URI_EXTRA, so its string
        // form must match exactly.
        assertEquals(uri.toString(), fragment.getArguments().getString("IMAGE_URI_EXTRA"));
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(backArrow(activity));

        activity.onSupportNavigateUp();
        // Polled rather than asserted at once, because the selection screen may not be current
        // straight after onSupportNavigateUp returns.
        AppRun.waitFor(() -> AppRun.shown(activity) instanceof ImageSelectionFragment);
        assertTrue(!backArrow(activity));
    }

    @Test
    public void resizingScreenShowsPreviewDetailsAndTabs() throws Exception {
        MainActivity activity = AppRun.picked(1200, 800, 0);

        // Read from static ResizeUi state, where the single picked image is expected at index 0
        // with the 1200x800 size given to picked and a non-empty file.
        ImageSource source = ResizeUi.selectedImages.get(0);
        assertEquals(1200, source.size.width);
        assertEquals(800, source.size.height);
        assertTrue(source.fileSize > 0);
        // The display name is polled because it may arrive after the size; "picked.jpg" is the
        // name the test expects for the image AppRun supplies.
        AppRun.waitFor(() -> "picked.jpg".equals(source.info.displayName));
        SimpleDraweeView preview = activity.findViewById(R.id.imagePreview);
        // Both conditions are waited for together: the drawee must hold an image and the loading
        // spinner must be gone.
        AppRun.waitFor(() -> preview.getHierarchy().hasImage()
                && activity.findViewById(R.id.image_preview_spinner).getVisibility() == View.GONE);

        Button simpleTab = activity.findViewById(R.id.simple_tab);
        Button advancedTab = activity.findViewById(R.id.advanced_tab);
        assertTrue(simpleTab.isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.simple_form).getVisibility());
        // The click must swap the selected state, give the advanced tab the accent text color and
        // swap which form is visible.
        advancedTab.performClick();
        assertTrue(advancedTab.isSelected() && !simpleTab.isSelected());
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), advancedTab.getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.advanced_form).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.simple_form).getVisibility());
    }

    @Test
    public void cancelledPickChangesNothing() {
        MainActivity activity = AppRun.start();
        AppRun.pick(activity, null);
        AppRun.waitFor(() -> true);
        assertTrue(AppRun.shown(activity) instanceof ImageSelectionFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void fetchersReportFailureValuesForAnUnreadableImage() {
        MainActivity activity = AppRun.start();
        AtomicReference<Object[]> report = new AtomicReference<>();
        ImageInfo.ImageInfoCallback callback = (size, fileSize, orientation, name) ->
                report.set(new Object[]{size, fileSize, orientation, name});
        // Constructed only so its fetchers run; no image exists behind this URI, so each must
        // report its failure value to the callback.
        new ImageSource(activity, Uri.parse("content://media/external/images/media/987654"), callback);

        AppRun.waitFor(() -> report.get() != null);
        ImageSize size = (ImageSize) report.get()[0];
        // The expected failure values are a width of zero or less, a file size of -2 and an
        // orientation of 0; the name is not checked.
        assertTrue(size.width <= 0);
        assertEquals(-2L, report.get()[1]);
        assertEquals(0, report.get()[2]);
    }
}
