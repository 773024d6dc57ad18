package app.image.loader;

import android.os.Handler;
import android.os.Looper;

import app.common.base.core.media.model.ImageSize;

/**
 * Image metadata filled in by separate fetcher threads.
 *
 * The callback is posted to the main thread once both the image size and the
 * file size are known.
 */
public class ImageInfo {
    public volatile ImageSize size = null;
    /**
     * -1 means not fetched yet. FileSizeFetcher writes -2 on failure so delivery is never blocked.
     */
    public volatile long fileSize = -1L;
    public volatile int orientation = 0;
    public volatile String displayName = "";

    public static void deliverIfReady(ImageInfo info, ImageInfoCallback callback) {
        // All four fetchers call this. Any call after both fields are set posts again, so the
        // callback can run more than once per ImageInfo.
        if (info.size != null && info.fileSize != -1L) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            CallbackRunner callbackRunner = new CallbackRunner(info, callback);
            mainHandler.post(callbackRunner);
        }
    }

    public ImageInfo() {
    }

    public static interface ImageInfoCallback {
        public void onImageInfo(ImageSize size, long fileSize, int orientation, String displayName);
    }
}
