/*
 * Queries the content provider on its own thread for the image's display name and writes it into
 * the shared ImageInfo. It then asks ImageInfo to post the callback, which happens only once both
 * the size and the file size are set.
 */
package app.image.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import app.crash.report.logging.ErrorLogger;

/**
 * Stores the display name into {@link ImageInfo}.
 */
public class DisplayNameFetcher extends Thread {
    public final ImageInfo result;
    public final Context context;
    public final Uri uri;
    public final ImageInfo.ImageInfoCallback callback;

    public DisplayNameFetcher(ImageInfo result, Context context, Uri uri,
                              ImageInfo.ImageInfoCallback callback) {
        this.result = result;
        this.context = context;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String[] projection = {MediaStore.Images.Media.DISPLAY_NAME};
            ContentResolver resolver = context.getContentResolver();
            Cursor cursor = resolver.query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    // An empty cursor leaves displayName at its default.
                    if (cursor.moveToFirst()) {
                        String displayName = cursor.getString(0);
                        result.displayName = displayName;
                    }
                } catch (Throwable error) {
                    ErrorLogger.log(error);
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception error) {
            ErrorLogger.log(error);
        }

        // This call runs even when the query failed. Delivery waits only on size and file size, so
        // the callback can run with the default name if this thread finishes last.
        ImageInfo.deliverIfReady(result, callback);
    }
}
