/*
 * Reads the EXIF orientation tag of an image on its own thread and turns it into a rotation of 0,
 * 90, 180 or 270 degrees. It stores that in the shared ImageInfo and then checks for delivery,
 * which does not wait on orientation.
 */
package app.image.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.InputStream;
import app.crash.report.logging.ErrorLogger;

/**
 * Stores the orientation into {@link ImageInfo}.
 */
public class OrientationFetcher extends Thread {
    public final ImageInfo result;
    public final Context context;
    public final Uri uri;
    public final ImageInfo.ImageInfoCallback callback;

    public OrientationFetcher(ImageInfo result, Context context, Uri uri,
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
            ExifInterface exifInterface;
            // ExifInterface parses the tags while it is being constructed, so the stream can be
            // closed before the tag is read below.
            try (InputStream imageIn = resolver.openInputStream(uri)) {
                exifInterface = new ExifInterface(imageIn);
            }
            // A missing tag defaults to ORIENTATION_NORMAL, which maps to 0 degrees below.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // EXIF orientation code to rotation in degrees
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    orientation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    orientation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    orientation = 270;
                    break;
                // Every other code falls here and becomes 0, including the mirrored and transposed
                // ones. For example, ORIENTATION_FLIP_HORIZONTAL gives 0 degrees, so flips are
                // dropped.
                default:
                    orientation = 0;
            }

            result.orientation = orientation;
            Log.d("ImageMetadataFetcher", "Image Orientation: " + result.orientation);
        } catch (Exception error) {
            // Any failure to open or parse the file also leaves a rotation of 0.
            result.orientation = 0;

            ErrorLogger.log(error);
        }
        ImageInfo.deliverIfReady(result, callback);
    }
}
