package app.ui.images;

import android.content.Context;

import com.google.firebase.perf.metrics.Trace;

import app.image.loader.ImageInfo;
import app.image.loader.ImageLoaderThread;
import app.image.source.ImageSource;
import app.common.base.core.media.model.ImageSize;
import app.common.base.core.media.util.MediaUtils;

/**
 * Invoked on the main thread via CallbackRunner. It loads only the first image, with no options and
 * no load callback.
 */
public class ResizeResultCallback implements ImageInfo.ImageInfoCallback {
    public final ResizingFragment fragment;

    public ResizeResultCallback(ResizingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageInfo(ImageSize size, long fileSize, int orientation, String displayName) {
        Context context = fragment.getContext();
        ImageSource image = fragment.images.get(0);
        new ImageLoaderThread(image, context, null, null).start();
        fragment.startResizing();

        // stop the pending performance trace, if any
        Trace trace = MediaUtils.detailsTrace;
        if (trace != null) {
            trace.stop();
            // Clearing the field keeps a later delivery from stopping the same trace a second
            // time.
            MediaUtils.detailsTrace = null;
        }
    }
}
