/*
 * Reads an image's pixel dimensions on its own thread by decoding only its bounds. It stores them
 * as an ImageSize in the shared ImageInfo and then checks whether the callback can be delivered.
 */
package app.image.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

import app.common.base.core.media.model.ImageSize;
import app.crash.report.logging.ErrorLogger;

/**
 * Stores the image size into {@link ImageInfo}.
 */
public class ImageSizeFetcher extends Thread {
    public final ImageInfo result;
    public final Context context;
    public final Uri uri;
    public final ImageInfo.ImageInfoCallback callback;

    public ImageSizeFetcher(ImageInfo result, Context context, Uri uri,
                            ImageInfo.ImageInfoCallback callback) {
        this.result = result;
        this.context = context;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        // decode only the bounds, not the pixels
        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
        bmpFactoryOptions.inJustDecodeBounds = true;

        try {
            ContentResolver resolver = context.getContentResolver();
            // try-with-resources closes the stream even when decoding throws.
            try (InputStream imageIn = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(imageIn, null, bmpFactoryOptions);
            }
        } catch (Throwable error) {
            ErrorLogger.log(error);
        }

        // This is set outside the try, so a failed open or decode still marks the size as known.
        // The stored dimensions are then whatever the options hold, rather than real bounds.
        result.size = new ImageSize(bmpFactoryOptions.outWidth, bmpFactoryOptions.outHeight);

        ImageInfo.deliverIfReady(result, callback);
    }
}
