/*
 * Exercises the Simple and Advanced resize forms on a picked 1200x800 image, reading state back
 * through the buttons, edit fields, dialogs and the mode returned by the static
 * ResizeUi.getActiveTab. Simple presets behave as two radio groups whose choices map to a percent
 * width and height and a quality. Advanced fields convert between percent and pixels through the
 * source size, follow the aspect-ratio lock and write into the mode's settings. The remaining
 * tests cover the lock tooltip counted in prefs, refusal of an empty size with the error dialog
 * and no queued job, and the memory check that refuses enlargements.
 */
package com.reduceimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.image.job.JobQueue;
import app.prefs.PrefsStore;
import app.resize.AdvancedResizeMode;
import app.resize.SimpleResizeMode;
import app.ui.resize.ResizeUi;

/** The Simple and Advanced settings, and the checks before a resize. */
@RunWith(RobolectricTestRunner.class)
public class ResizeSettingsTest {
    /**
     * Each array is one preset group; assertOnlySelected expects exactly one id in a group to be
     * selected.
     */
    static final int[] SIZE_BUTTONS = {R.id.buttonVerySmallSize, R.id.buttonSmallSize, R.id.buttonMediumSize, R.id.buttonOriginalSize};
    static final int[] QUALITY_BUTTONS = {R.id.lowQualityButton, R.id.mediumQualityButton, R.id.highQualityButton};

    /**
     * Clicks the tab first, since getActiveTab is expected to return the mode of the tab last
     * chosen; the cast fails if the click did not switch it.
     */
    static AdvancedResizeMode advanced(MainActivity activity) {
        activity.findViewById(R.id.advanced_tab).performClick();
        return (AdvancedResizeMode) ResizeUi.getActiveTab();
    }

    /**
     * Checks both the selected flag and white text on every button, so a button selected without
     * the color change, or colored without being selected, fails the test.
     */
    static void assertOnlySelected(MainActivity activity, int[] ids, int selected) {
        for (int id : ids) {
            Button button = activity.findViewById(id);
            assertEquals(id == selected, button.isSelected());
            assertEquals(id == selected, button.getCurrentTextColor() == Color.WHITE);
        }
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Fails unless the latest dialog is still showing, then reads its text from the standard
     * android.R.id.message view.
     */
    static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void simplePresetsKeepExactlyOneSizeAndOneQualitySelected() throws Exception {
        MainActivity activity = AppRun.picked(1200, 800, 0);
        // Before any click, medium size and medium quality are the defaults.
        assertOnlySelected(activity, SIZE_BUTTONS, R.id.buttonMediumSize);
        assertOnlySelected(activity, QUALITY_BUTTONS, R.id.mediumQualityButton);

        activity.findViewById(R.id.buttonSmallSize).performClick();
        activity.findViewById(R.id.highQualityButton).performClick();

        assertOnlySelected(activity, SIZE_BUTTONS, R.id.buttonSmallSize);
        assertOnlySelected(activity, QUALITY_BUTTONS, R.id.highQualityButton);
        SimpleResizeMode simple = (SimpleResizeMode) ResizeUi.getActiveTab();
        // Small maps to 50% on both axes and high quality maps to 95.
        assertEquals(50, simple.settings.width);
        assertEquals(50, simple.settings.height);
        assertEquals(95, simple.settings.quality);
    }

    @Test
    public void advancedFieldsConvertUnitsAndKeepTheLockedRatio() throws Exception {
        MainActivity activity = AppRun.picked(1200, 800, 0);
        AdvancedResizeMode mode = advanced(activity);
        EditText width = activity.findViewById(R.id.widthEditField);
        EditText height = activity.findViewById(R.id.heightEditField);
        // The advanced form opens in percent units at 75%.
        assertEquals("75", width.getText().toString());
        assertEquals("%", text(activity, R.id.unitsButton));

        activity.findViewById(R.id.unitsButton).performClick();
        assertEquals("px", text(activity, R.id.unitsButton));
        // Switching to px converts through the source size: 75% of 1200 is 900, and 75% of 800 is
        // 600.
        assertEquals("900", width.getText().toString());
        assertEquals("600", height.getText().toString());

        width.setText("600");
        // With the ratio locked, a width of 600 px gives 600 * 800 / 1200 = 400 px high.
        assertEquals("400", height.getText().toString());

        activity.findViewById(R.id.lockImage).performClick();
        assertEquals("Aspect ratio unlocked", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.accessibilityAspectRatioUnlocked),
                activity.findViewById(R.id.lockImage).getContentDescription());
        // Once unlocked, a height change leaves the width at 600, and targetHeight takes the 300
        // px.
        height.setText("300");
        assertEquals("600", width.getText().toString());
        assertEquals(300, mode.settings.targetHeight);

        activity.findViewById(R.id.unitsButton).performClick();
        // Back in percent, 600 / 1200 = 50% and 300 / 800 = 37.5%, which is shown as 38.
        assertEquals("50", width.getText().toString());
        assertEquals("38", height.getText().toString());

        SeekBar quality = activity.findViewById(R.id.qualitySeekbar);
        // The listener is fired directly with fromUser true, so the mode must update both its
        // quality and the label from this callback alone.
        shadowOf(quality).getOnSeekBarChangeListener().onProgressChanged(quality, 80, true);
        assertEquals(80, mode.settings.quality);
        assertEquals("80%", text(activity, R.id.qualitySeekbarText));
    }

    @Test
    public void lockTooltipShowsOnce() throws Exception {
        MainActivity activity = AppRun.picked(1200, 800, 0);
        advanced(activity);
        // The pref is expected to hold 1 after the first visit to the advanced tab, polled because
        // the tooltip may show later.
        AppRun.waitFor(() -> PrefsStore.getPrefs(activity).getInt("tooltip_lock_ratio_icon", 0) == 1);
        assertTrue(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
        shadowOf(activity.getApplication()).getLatestPopupWindow().dismiss();

        activity.findViewById(R.id.simple_tab).performClick();
        advanced(activity);
        AppRun.waitFor(() -> true);
        // A second visit must show no new popup and leave the count at 1.
        assertFalse(shadowOf(activity.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(1, PrefsStore.getPrefs(activity).getInt("tooltip_lock_ratio_icon", 0));
    }

    @Test
    public void emptyZeroOrNegativeSizeIsRefusedWithTheErrorDialog() throws Exception {
        MainActivity activity = AppRun.picked(1200, 800, 0);
        AdvancedResizeMode mode = advanced(activity);
        EditText width = activity.findViewById(R.id.widthEditField);
        // jobs is static and may still hold jobs from earlier tests, which would break the final
        // isEmpty check.
        JobQueue.jobs.clear();

        // A negative width is expected to be ignored: the settings keep 75 and validation still
        // succeeds.
        width.setText("-5");
        assertEquals(75, mode.settings.width);
        assertTrue(mode.validate(activity).success);

        // Clearing the field writes 0 back into it; resizing then shows both error strings joined
        // by a space and queues no job.
        width.setText("");
        assertEquals("0", width.getText().toString());
        activity.findViewById(R.id.resizeButton).performClick();
        assertEquals(activity.getString(R.string.resultMustBeLargerThanZero) + " "
                + activity.getString(R.string.pleaseTryAgainWithLargerNumbers), latestDialogMessage());
        assertTrue(JobQueue.jobs.isEmpty());
    }

    @Test
    public void sizeBeyondMemoryIsRefusedWithTheMemoryWarning() throws Exception {
        MainActivity activity = AppRun.picked(1200, 800, 0);
        AdvancedResizeMode mode = advanced(activity);
        // At the default 75% the image shrinks, so no extra memory is required and the resize is
        // allowed.
        assertEquals(0, mode.getRequiredMemory());
        assertTrue(mode.isResizeAllowed(activity));
        // Shrinking needs no headroom; pixels past the original are checked against it.
        AppRun.serverValues("recommended_memory_multiplier=0\n");
        // With the multiplier at 0, available memory reads 0, and a shrink still passes because
        // its required 0 is not more than that.
        assertEquals(0, mode.getAvailableMemory());
        assertTrue(mode.isResizeAllowed(activity));
        // Cleared before the enlargements below so they are checked with the default multiplier.
        AppRun.clearServerValues();

        // In px, a width of 100000 far exceeds the 1200 original and must be refused.
        activity.findViewById(R.id.unitsButton).performClick();
        ((EditText) activity.findViewById(R.id.widthEditField)).setText("100000");
        assertFalse(mode.isResizeAllowed(activity));
        // Back in percent, 10000 means 100 times the original width, which must also be refused.
        activity.findViewById(R.id.unitsButton).performClick();

        ((EditText) activity.findViewById(R.id.widthEditField)).setText("10000");
        assertFalse(mode.isResizeAllowed(activity));
        activity.findViewById(R.id.resizeButton).performClick();

        // The warning is expected to carry getSizeChangePercent rounded up; it must be positive
        // for an enlargement, and the resizing screen must stay current.
        int over = (int) Math.ceil(mode.getSizeChangePercent());
        assertTrue(over > 0);
        assertEquals(activity.getString(R.string.memory_warning_error, over), latestDialogMessage());
        assertTrue(AppRun.shown(activity) instanceof app.ui.images.ResizingFragment);
    }
}
