/*
 * Opens the image through the content resolver on its own thread, records its length in the shared
 * ImageInfo, and then lets ImageInfo post the callback if the image size is also known.
 */
package app.image.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import app.crash.report.logging.ErrorLogger;

/**
 * Stores the file size into {@link ImageInfo}.
 */
public class FileSizeFetcher extends Thread {
    public final ImageInfo result;
    public final Context context;
    public final Uri uri;
    public final ImageInfo.ImageInfoCallback callback;

    public FileSizeFetcher(ImageInfo result, Context context, Uri uri,
                           ImageInfo.ImageInfoCallback callback) {
        this.result = result;
        this.context = context;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            ContentResolver resolver = context.getContentResolver();
            AssetFileDescriptor desc = resolver.openAssetFileDescriptor(uri, "r");

            long fileSize = desc.getLength();

            result.fileSize = fileSize;
            desc.close();
        } catch (Exception error) {
            // -2 differs from the -1 "not yet known" default, so deliverIfReady still treats the
            // file size as settled and a failed read does not hold the callback back.
            result.fileSize = -2;

            ErrorLogger.log(error);
        }
        ImageInfo.deliverIfReady(result, callback);
    }
}
