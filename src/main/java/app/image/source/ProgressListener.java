/*
 * Copies each reported detail onto its ImageSource and then forwards the same values to the
 * wrapped callback.
 */
package app.image.source;

import app.common.base.core.media.model.ImageSize;
import app.image.loader.ImageInfo;

public class ProgressListener implements ImageInfo.ImageInfoCallback {

    public final ImageSource source;
    public final ImageInfo.ImageInfoCallback listener;

    public ProgressListener(ImageSource source, ImageInfo.ImageInfoCallback listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public void onImageInfo(ImageSize size, long fileSize, int orientation, String displayName) {
        source.size = size;
        source.fileSize = fileSize;
        source.orientation = orientation;
        source.displayName = displayName;

        // Runs after the fields are set, so the callback sees an up-to-date source.isReady().
        listener.onImageInfo(size, fileSize, orientation, displayName);

    }

}
