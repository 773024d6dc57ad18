package com.reduceimages;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import androidx.fragment.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.experiment.fetch.ExperimentFetcher;
import app.experiment.fetch.FetchRetryThread;
import app.image.job.ImageProcessingJob;
import app.image.job.JobQueue;
import app.image.source.ImageSource;
import app.prefs.PrefsStore;
import app.ui.resize.ResizeUi;

/**
 * Runs the app as a user would: starts MainActivity and waits on its threads and main looper.
 */
public class AppRun {
    /** Drives the activity that start() began through its lifecycle. */
    static ActivityController<MainActivity> controller;

    public static MainActivity start() {
        PrefsStore.prefs = null;
        JobQueue.resultListener = null;
        stopRetries();
        ResizeUi.selectedTab = app.image.source.LoadConfig.LoadMode.SIMPLE;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor(() -> shown(activity) instanceof app.ui.images.ImageSelectionFragment
                && activity.findViewById(R.id.nativeAdHolder) != null
                && ((android.view.ViewGroup) activity.findViewById(R.id.nativeAdHolder)).getChildCount() > 0);
        return activity;
    }

    /** Ends the fetch retries that earlier runs left sleeping, so that none fetches later. */
    public static void stopRetries() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof FetchRetryThread) {
                thread.interrupt();
            }
        }
    }

    /** Serves these key=value lines as the Remote Config server's values, fetched and activated. */
    public static void serverValues(String values) throws Exception {
        File file = File.createTempFile("server", ".properties");
        Files.write(file.toPath(), values.getBytes());
        System.setProperty("remoteconfig.server", file.getPath());
        ExperimentFetcher.fetchAttempts = 0;
        ExperimentFetcher.fetchConfig(ExperimentFetcher.getConfig());
        waitFor(() -> !ExperimentFetcher.getConfig().h.c.isEmpty());
    }

    public static void clearServerValues() {
        System.clearProperty("remoteconfig.server");
        ExperimentFetcher.getConfig().h.c.clear();
    }

    /** Taps Resize and waits until the job has ended and the result screen shows its outcome. */
    public static ImageProcessingJob resize(MainActivity activity) {
        activity.findViewById(R.id.resizeButton).performClick();
        waitFor(() -> !JobQueue.jobs.isEmpty() && (JobQueue.getFailureMessage() != null
                || JobQueue.jobs.get(0).state == ImageProcessingJob.JobState.COMPLETED
                && JobQueue.jobs.get(0).resultImage.isReady()
                && activity.findViewById(R.id.resultGroup) != null
                && activity.findViewById(R.id.resultGroup).getVisibility() == android.view.View.VISIBLE));
        return JobQueue.jobs.get(0);
    }

    /** A JPEG of that size in the media store, with an EXIF orientation when it is above 0. */
    public static Uri jpeg(Context context, int width, int height, int orientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, Color.rgb(x * 255 / width, y * 255 / height, (x ^ y) & 255));
            }
        }
        File file = File.createTempFile("picked", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        if (orientation > 0) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write(Files.readAllBytes(file.toPath()));
        }
        return uri;
    }

    /**
     * Taps the select button and answers the picker with the uri, or cancels it with null. As under the
     * system picker, the activity is paused and stopped while the picker shows, and restarted and resumed
     * around its answer.
     */
    public static Intent pick(MainActivity activity, Uri uri) {
        activity.findViewById(R.id.selectImageButton).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        controller.pause().stop().saveInstanceState(new Bundle()).restart();
        shadowOf(activity).receiveResult(picker, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(uri));
        controller.resume();
        if (uri != null) {
            waitFor(() -> ResizeUi.tabs.size() == 2
                    && activity.findViewById(R.id.mainBottomSheet) != null
                    && activity.findViewById(R.id.mainBottomSheet).getVisibility() == android.view.View.VISIBLE);
        }
        return picker;
    }

    /** Starts the app and picks a new JPEG of that size and orientation: the ready resizing screen. */
    public static MainActivity picked(int width, int height, int orientation) throws Exception {
        MainActivity activity = start();
        pick(activity, jpeg(activity, width, height, orientation));
        return activity;
    }

    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    /** Idles the main looper until the condition holds, for at most 20 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
