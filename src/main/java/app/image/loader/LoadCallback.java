package app.image.loader;

/**
 * A callback for image loading.
 */
public interface LoadCallback {
}
