package app.image.source;

import app.common.base.core.media.model.ImageSize;
import app.image.loader.ImageInfo;

/**
 * Stores each fetcher report on the ImageSource before forwarding, so isReady sees the new values
 * when the listener runs.
 */
public class ProgressListener implements ImageInfo.ImageInfoCallback {

    public final ImageSource job;
    public final ImageInfo.ImageInfoCallback listener;

    public ProgressListener(ImageSource job, ImageInfo.ImageInfoCallback listener) {
        this.job = job;
        this.listener = listener;
    }

    @Override
    public void onImageInfo(ImageSize size, long time, int status, String message) {
        job.result = size;
        job.time = time;
        job.status = status;
        job.message = message;

        listener.onImageInfo(size, time, status, message);

    }

}
