package app.image.loader;

/**
 * A callback for image loading.
 */
public interface LoadCallback {
    void onError(String message);

    void resizeAndSave(android.graphics.Bitmap bitmap);
}
