/*
 * Receives the outcome of loading a job's source image. On a load error it fails the job. On a
 * decoded bitmap it scales it, saves it, and wraps the saved uri in a new ImageSource whose
 * fetched details feed job.jobListener. It keeps performance traces in static fields shared with
 * ImageProcessingJob and MediaUtils. The resize path ends with JobQueue.dispatchResults so the
 * batch can report.
 */
package app.image.job;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import app.common.base.core.media.util.MediaUtils;
import app.common.perf.trace.TraceStarter;
import app.crash.report.logging.ErrorLogger;
import app.cache.BitmapCache;
import app.image.loader.LoadCallback;
import app.settings.SettingKey;
import app.image.source.ImageSource;
import app.image.source.ResizeOptions;

import com.google.firebase.perf.metrics.Trace;

import app.experiment.fetch.ExperimentFetcher;

/**
 * Resizes and saves the image once it has been loaded.
 */
public class ResizeCallback implements LoadCallback {

    public final Context context;
    public final ImageSource source;
    public final ImageProcessingJob job;

    public ResizeCallback(ImageProcessingJob job, Context context, ImageSource source) {
        this.job = job;
        this.context = context;
        this.source = source;
    }

    @Override
    public void onError(String message) {
        // The user always sees this fixed text; the loader's message goes only to the event log
        // and the debug log.
        job.fail("We couldn't load the original image. It's probably too large for your device.");
        Trace localTrace = ImageProcessingJob.loadTrace;
        if (localTrace != null) {
            ImageProcessingJob.loadTrace = null;
        }
        MediaUtils.logEvent("error_while_loading_for_resize", message, null, null);
        Log.d("ImageProcessingJob", message);
    }

    @Override
    public void resizeAndSave(Bitmap bitmap) {
        MediaUtils.resizeTrace = TraceStarter.start("ImageProcessingJob.resizeAndSave");
        // Set before any work, so batch scans see this job as unfinished while it resizes.
        job.state = ImageProcessingJob.JobState.RESIZING;
        try {
            ResizeOptions options = job.options;
            int orientation = source.orientation;
            Trace resizerTrace = TraceStarter.start("ImageResizer.getResizedBitmap");
            Bitmap resized;
            // Here width and height are percents: 50 gives a factor of 0.5 per axis, and the
            // defaults of 100 keep the size.
            if (options.mode == ResizeOptions.ResizeMode.PERCENTAGE) {
                resized = MediaUtils.scaleBitmap(bitmap, options.width / 100.0F, options.height / 100.0F, orientation);
                resizerTrace.stop();
            } else {
                // The float cast avoids integer division: a target of 800 on a 1600-wide bitmap
                // gives 0.5, not 0.
                resized = MediaUtils.scaleBitmap(bitmap, (float) options.targetWidth / bitmap.getWidth(), (float) options.targetHeight / bitmap.getHeight(), orientation);
                resizerTrace.stop();
            }
            Uri uri = MediaUtils.saveBitmap(context, resized, job.options.quality, source.displayName);
            // Starts fetchers for the saved file; when all results have their details,
            // job.jobListener refreshes the result panel.
            ImageSource result = new ImageSource(context, uri, job.jobListener);
            job.resultImage = result;
            ImageSource original = job.source;
            result.originalFileSize = original.fileSize;
            // A null uri from saveBitmap means saving failed.
            if (result.uri != null) {
                job.state = ImageProcessingJob.JobState.COMPLETED;
            } else {
                job.fail("We couldn't resize your image. It's probably too large for your device. Please try resizing it to a smaller size.");
                MediaUtils.logEvent("error_while_resizing_or_saving_uri_null", null, null, null);
            }
            Trace resizeTrace = MediaUtils.resizeTrace;
            if (resizeTrace != null) {
                resizeTrace.stop();
            }
            SettingKey recycleKey = SettingKey.RECYCLE_BITMAP_WHEN_USING_CACHE_TOO;
            // If scaling returned the same object, nothing is recycled or evicted. Width and
            // height are read first so the cache key uses the loaded dimensions.
            if (resized != bitmap) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                if (!ExperimentFetcher.isExperimentEnabled(SettingKey.PRE_LOAD_IMAGE) || ExperimentFetcher.isExperimentEnabled(recycleKey)) {
                    bitmap.recycle();
                }
                if (ExperimentFetcher.isExperimentEnabled(recycleKey)) {
                    BitmapCache.bitmapCache.remove(BitmapCache.cacheKey(source.uri, width, height));
                }
            }
        } catch (Throwable e) {
            job.fail("We couldn't resize your image. It's probably too large for your device. Please try resizing it to a smaller size.");
            ErrorLogger.log(e);
            MediaUtils.logEvent("error_while_resizing_or_saving", e.getMessage(), null, null);
            Trace resizeTrace = MediaUtils.resizeTrace;
            if (resizeTrace != null) {
                resizeTrace.stop();
            }
        }
        JobQueue.dispatchResults();
        // Stopped only here, so the load trace spans loading through saving; it is then cleared
        // for the next job.
        Trace loadTrace = ImageProcessingJob.loadTrace;
        if (loadTrace != null) {
            loadTrace.stop();
            ImageProcessingJob.loadTrace = null;
        }
    }


}
