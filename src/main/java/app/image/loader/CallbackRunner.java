/*
 * Wraps a finished ImageInfo and its callback in a Runnable, so that posting it to a Handler
 * passes the four fields to the callback on that handler's thread.
 */
package app.image.loader;

public class CallbackRunner implements Runnable {
    public final ImageInfo result;
    public final ImageInfo.ImageInfoCallback callback;

    public CallbackRunner(ImageInfo result, ImageInfo.ImageInfoCallback callback) {
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onImageInfo(result.size, result.fileSize, result.orientation,
                result.displayName);
    }
}
