/*
 * Holds an outcome as a success flag and an associated path.
 */
package app.image.source;

public class ImageResult {

    public final String path;
    public final boolean success;

    public ImageResult(boolean success, String path) {
        this.success = success;
        this.path = path;
    }
}
