package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import app.cache.BitmapCache;
import app.experiment.fetch.ExperimentFetcher;
import app.image.source.ImageSource;
import app.image.source.ResizeOptions;
import app.settings.SettingKey;
import app.common.base.core.media.util.MediaUtils;
import app.crash.report.logging.ErrorLogger;

/**
 * Loads the {@link Bitmap} of an {@link ImageSource}, using the in-memory cache when
 * enabled, and passes the result or an error to the callback.
 */
public final class ImageLoaderThread extends Thread {
    public final ImageSource source;
    public final Context context;
    public final ResizeOptions options;
    public final LoadCallback callback;

    public ImageLoaderThread(ImageSource source, Context context,
                             ResizeOptions resizeOptions, LoadCallback callback) {
        this.source = source;
        this.context = context;
        this.options = resizeOptions;
        this.callback = callback;
    }

    @Override
    public void run() {

        SettingKey preLoadImage = SettingKey.PRE_LOAD_IMAGE;

        try {
            Bitmap bitmap = null;
            boolean fromInMemoryCache = false;

            // The lookup uses the size stored in source.size, but the write below uses the decoded
            // bitmap's size. A later hit needs the two to match.
            if (ExperimentFetcher.isExperimentEnabled(preLoadImage)) {
                fromInMemoryCache = true;
                bitmap = BitmapCache.bitmapCache.get(
                        BitmapCache.cacheKey(source.uri, source.size.width, source.size.height));
            }

            // Fallback order is cache, then MediaUtils.decodeBitmap, then MediaStore. Each failure is logged as an
            // event before the next try.
            if (bitmap == null) {
                if (fromInMemoryCache) {
                    MediaUtils.logEvent("loading_from_cache_failed", null, null, null);
                }
                bitmap = MediaUtils.decodeBitmap(context, source, options);

                // fall back to MediaStore
                if (bitmap == null) {
                    MediaUtils.logEvent("loading_from_resource_failed", null, null, null);
                    bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(),
                            source.uri);
                    if (bitmap == null) {
                        MediaUtils.logEvent("loading_completely_failed", null, null, null);
                    } else {
                        MediaUtils.logEvent("loading_from_media_store_success", null, null, null);
                    }
                } else {
                    MediaUtils.logEvent("loading_from_resource_success", null, null, null);
                }
            } else {
                if (fromInMemoryCache) {
                    MediaUtils.logEvent("loading_from_cache_success", null, null, null);
                }
            }

            // With a null callback, as from ResizeResultCallback, nobody is notified. The bitmap
            // is kept only if it goes into the cache.
            if (bitmap != null) {
                if (ExperimentFetcher.isExperimentEnabled(preLoadImage)) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    BitmapCache.bitmapCache.put(BitmapCache.cacheKey(source.uri, width, height), bitmap);
                }
                if (callback != null) {
                    callback.resizeAndSave(bitmap);
                }
            } else {
                if (callback != null) {
                    callback.onError("Couldn't open image");
                }
            }
        } catch (Throwable error) {
            // Any throwable, including running out of memory while decoding, gets the same message
            // as a null bitmap.
            if (callback != null) {
                callback.onError("Couldn't open image");
            }

            ErrorLogger.log(error);
        }
    }
}
