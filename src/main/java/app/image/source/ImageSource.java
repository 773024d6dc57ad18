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
    public ImageInfo session;

    /**
     * Starts four fetcher threads that share one ProgressListener; the fields hold whichever
     * report arrived last.
     */
    public ImageSource(Context context, Uri uri, ImageInfo.ImageInfoCallback callback) {
        this.uri = uri;
        this.session = new ImageInfo();
        ProgressListener progressCallback = new ProgressListener(this, callback);
        new ImageSizeFetcher(session, context, uri, progressCallback).start();
        new FileSizeFetcher(session, context, uri, progressCallback).start();
        new OrientationFetcher(session, context, uri, progressCallback).start();
        new DisplayNameFetcher(session, context, uri, progressCallback).start();
    }

    public ImageSize result;
    public long time;
    public int status;
    public String message;

    public long startTime;

    /**
     * Needs a size and a time that is non-negative or exactly -2; a time of -1 counts as not
     * ready.
     */
    public boolean isReady() {
        return result != null && (time >= 0 || time == -2L);
    }
}
