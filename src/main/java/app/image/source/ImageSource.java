package app.image.source;

import android.content.Context;
import android.net.Uri;

import app.common.base.core.media.model.ImageSize;
import app.image.loader.DisplayNameFetcher;
import app.image.loader.FileSizeFetcher;
import app.image.loader.ImageInfo;
import app.image.loader.ImageSizeFetcher;
import app.image.loader.OrientationFetcher;

/**
 * Represents an source file that needs to be resized/mutated.
 */
public class ImageSource {


    public final Uri uri;
    public ImageInfo info;

    /**
     * Starts four fetcher threads that share one ProgressListener; the fields hold whichever
     * report arrived last.
     */
    public ImageSource(Context context, Uri uri, ImageInfo.ImageInfoCallback callback) {
        this.uri = uri;
        this.info = new ImageInfo();
        ProgressListener progressCallback = new ProgressListener(this, callback);
        new ImageSizeFetcher(info, context, uri, progressCallback).start();
        new FileSizeFetcher(info, context, uri, progressCallback).start();
        new OrientationFetcher(info, context, uri, progressCallback).start();
        new DisplayNameFetcher(info, context, uri, progressCallback).start();
    }

    public ImageSize size;
    public long fileSize;
    public int orientation;
    public String displayName;

    public long originalFileSize;

    /**
     * Needs a size and a file size that is non-negative or exactly -2; a file size of -1 counts
     * as not ready.
     */
    public boolean isReady() {
        return size != null && (fileSize >= 0 || fileSize == -2L);
    }
}
