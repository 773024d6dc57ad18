/*
 * Runs whole resizes through AppRun.resize and checks what they produce: the saved file's decoded
 * size, the result screen's savings text, its open and share intents, restore after the process is
 * gone, and the way back to the resizing screen. Further tests cover EXIF-rotated input and a
 * source that cannot be decoded, with MediaStore's getBitmap replaced by DeviceMediaStore so that
 * it throws. Others cover the server-value switches for a preloaded and recycled bitmap, the
 * review prompt counted through Analytics log lines, the storage permission round trip, and
 * MediaUtils' scaling and saving edge cases. clearServer resets server values after every test so
 * they cannot leak into the next.
 */
package com.reduceimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;

import app.common.base.core.media.util.MediaUtils;
import app.image.job.ImageProcessingJob;
import app.image.job.JobQueue;
import app.prefs.PrefsStore;
import app.ui.images.ResizingFragment;
import app.ui.images.ResultFragment;
import app.ui.resize.PermissionCallback;

/** Resize, the result screen, the review prompt and the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class ResizeTest {
    @After
    public void clearServer() {
        AppRun.clearServerValues();
    }

    /**
     * Decodes the saved file through the content resolver; a null result from non-image bytes
     * would make the callers fail on getWidth.
     */
    static Bitmap read(MainActivity activity, Uri uri) throws Exception {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Counts Analytics log lines whose message starts with the event name followed by a space, so
     * an event whose name merely begins with this one is not counted.
     */
    static long analytics(String event) {
        return ShadowLog.getLogsForTag("Analytics").stream().filter(l -> l.msg.startsWith(event + " ")).count();
    }

    @Test
    public void simpleResizeSavesASmallerJpegAndTheResultScreenOpensAndShares() throws Exception {
        MainActivity activity = AppRun.picked(1200, 800, 0);
        // Small is 50%, so the 1200x800 source should come out as 600x400.
        activity.findViewById(R.id.buttonSmallSize).performClick();

        ImageProcessingJob job = AppRun.resize(activity);

        assertEquals(ImageProcessingJob.JobState.COMPLETED, job.state);
        Uri result = job.resultImage.uri;
        Bitmap bitmap = read(activity, result);
        assertEquals(600, bitmap.getWidth());
        assertEquals(400, bitmap.getHeight());
        assertTrue(job.resultImage.fileSize < job.source.fileSize);
        assertTrue(AppRun.shown(activity) instanceof ResultFragment);
        AppRun.waitFor(() -> ((android.view.ViewGroup) activity.findViewById(R.id.nativeAdHolder)).getChildCount() == 1);
        // The expected text is the percent of the source size saved: for example, 100 KB reduced
        // to 30 KB gives 70, passed as a float to the format string.
        float savings = 100f - job.resultImage.fileSize * 100f / job.source.fileSize;
        assertEquals(activity.getString(R.string.youMadeYourImagePercentSmaller, savings),
                ((TextView) activity.findViewById(R.id.savingsMessage)).getText().toString());

        activity.findViewById(R.id.openButton).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(result, open.getData());

        activity.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(result, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The share chooser must exclude the app itself, checked through the first excluded
        // component's class name.
        ComponentName[] excluded = (ComponentName[]) chooser.getParcelableArrayExtra(Intent.EXTRA_EXCLUDE_COMPONENTS);
        assertEquals(MainActivity.class.getName(), excluded[0].getClassName());

        // With checkActivities on, Robolectric refuses to start an activity that nothing resolves,
        // so the open click must fall back to the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.openButton).performClick();
        assertEquals(activity.getString(R.string.deviceCantOpenImage), ShadowToast.getTextOfLatestToast());

        // Restored in a new process, the result screen has no jobs left, so no spinner runs on.
        Bundle saved = new Bundle();
        // The first activity's state is saved from the stopped controller and the static queue is
        // emptied, so the restored result screen finds no jobs; its spinner alpha must then be
        // exactly 0.
        AppRun.controller.pause().stop().saveInstanceState(saved);
        JobQueue.jobs.clear();
        MainActivity restored = Robolectric.buildActivity(MainActivity.class).setup(saved).get();
        AppRun.waitFor(() -> AppRun.shown(restored) instanceof ResultFragment);
        assertEquals(0f, restored.findViewById(R.id.resizingSpinner).getAlpha(), 0);
        // Brings the first activity back to the foreground so that the back press below acts on
        // it.
        AppRun.controller.restart().resume();

        activity.getOnBackPressedDispatcher().onBackPressed();
        AppRun.waitFor(() -> AppRun.shown(activity) instanceof ResizingFragment);
    }

    @Test
    public void advancedPixelsAndExifOrientationGiveTheirSizes() throws Exception {
        MainActivity activity = AppRun.picked(1200, 800, 0);
        activity.findViewById(R.id.advanced_tab).performClick();
        // One units click switches to px; a width of 300 with the ratio locked gives 300 * 800 /
        // 1200 = 200 high.
        activity.findViewById(R.id.unitsButton).performClick();
        ((EditText) activity.findViewById(R.id.widthEditField)).setText("300");
        Bitmap bitmap = read(activity, AppRun.resize(activity).resultImage.uri);
        assertEquals(300, bitmap.getWidth());
        assertEquals(200, bitmap.getHeight());

        // Orientation 6 turns the picture 90 degrees, so the 50% result of 600x400 is saved as
        // 400x600.
        activity = AppRun.picked(1200, 800, 6);
        activity.findViewById(R.id.buttonSmallSize).performClick();
        bitmap = read(activity, AppRun.resize(activity).resultImage.uri);
        assertEquals(400, bitmap.getWidth());
        assertEquals(600, bitmap.getHeight());
    }

    /** As on a device: MediaStore's getBitmap fails where the image can't be read. */
    @Implements(MediaStore.Images.Media.class)
    public static class DeviceMediaStore {
        @Implementation
        public static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("Can't decode " + uri);
                }
                return bitmap;
            }
        }
    }

    @Test
    @Config(shadows = DeviceMediaStore.class)
    public void unreadableImageEndsInTheResizeErrorDialog() throws Exception {
        MainActivity activity = AppRun.start();
        // No image exists behind this URI; the job must end FAILED, and the error dialog is polled
        // because it may appear after the job ends.
        AppRun.pick(activity, Uri.parse("content://media/external/images/media/987654"));

        ImageProcessingJob job = AppRun.resize(activity);

        assertEquals(ImageProcessingJob.JobState.FAILED, job.state);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.resize_error),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void cachedImageResizesTwiceWhenItsBitmapIsRecycled() throws Exception {
        MainActivity activity = AppRun.picked(1200, 800, 0);
        // Both switches are set before the first resize, and a second resize of the same source
        // must still complete.
        AppRun.serverValues("pre_load_image=true\nrecycle_bitmap_when_using_cache_too=true\n");

        assertEquals(ImageProcessingJob.JobState.COMPLETED, AppRun.resize(activity).state);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppRun.waitFor(() -> AppRun.shown(activity) instanceof ResizingFragment);
        assertEquals(ImageProcessingJob.JobState.COMPLETED, AppRun.resize(activity).state);
    }

    @Test
    public void reviewIsAskedOnceFromTheThirdCompletedBatch() throws Exception {
        MainActivity activity = AppRun.picked(1200, 800, 0);
        // Preset to 2 so that this resize is the third; the test then expects one
        // rate_app_with_google_failed event and the google_in_app_dialog_shown flag set.
        PrefsStore.getPrefs(activity).edit().putInt("number_of_images_reduced", 2).commit();

        AppRun.resize(activity);
        // Advancing the main looper 5 seconds lets delayed prompt work run before the count is
        // polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppRun.waitFor(() -> analytics("rate_app_with_google_failed") == 1);
        assertTrue(PrefsStore.getPrefs(activity).getBoolean("google_in_app_dialog_shown", false));

        activity.getOnBackPressedDispatcher().onBackPressed();
        AppRun.waitFor(() -> AppRun.shown(activity) instanceof ResizingFragment);
        AppRun.resize(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After a fourth resize the count stays at 1, so the stored flag must stop a second
        // prompt.
        assertEquals(1, analytics("rate_app_with_google_failed"));
    }

    @Test
    public void storagePermissionRequestResumesTheResizeWhenGranted() throws Exception {
        MainActivity activity = AppRun.picked(1200, 800, 0);
        // The permission is denied first, so the check must request it and return false.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        assertFalse(PermissionCallback.requestPermissionIfNotGranted(activity));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The request is expected to push a PermissionCallback holding this activity onto its
        // stack, to resume the resize later.
        assertSame(activity, ((PermissionCallback) activity.stack.get(0)).activity);

        // 3456 is the request code the callback is expected to answer; a grant must empty the
        // stack and carry the resize through to the result screen.
        activity.onRequestPermissionsResult(3456, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.stack.isEmpty());
        AppRun.waitFor(() -> AppRun.shown(activity) instanceof ResultFragment);
    }

    @Test
    public void scaleKeepsAnUnchangedBitmapAndSaveFailsOnABadOne() {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // A scale of 1 on both axes with no rotation must return the same Bitmap object rather
        // than a copy.
        assertSame(bitmap, MediaUtils.scaleBitmap(bitmap, 1f, 1f, 0));
        // 40x20 halved is 20x10, and turning it 270 degrees swaps that to 10 wide and 20 high.
        Bitmap turned = MediaUtils.scaleBitmap(bitmap, 0.5f, 0.5f, 270);
        assertEquals(10, turned.getWidth());
        assertEquals(20, turned.getHeight());

        bitmap.recycle();
        // Saving a recycled bitmap must return null rather than throw.
        assertNull(MediaUtils.saveBitmap(AppRun.start(), bitmap, 60, "bad.jpg"));
    }
}
