/*
 * Resize settings. By default they give a 100 percent scale at full quality, with no pixel targets
 * set.
 */
package app.image.source;

public class ResizeOptions {

    public enum ResizeMode {PIXELS, PERCENTAGE}

    public int width = 100, height = 100;
    public int targetWidth = -1, targetHeight = -1;
    public int quality = 100;
    public ResizeMode mode = ResizeMode.PERCENTAGE;
}
