package app.image.job;

/**
 * Listener to get notified when a resize job completes
 */
public interface ResultListener {


}
