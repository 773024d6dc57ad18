package app.image.source;

import app.resize.ResizeMode;

/**
 * Immutable load settings; all three fields are fixed at construction.
 */
public class LoadConfig {
    public enum LoadMode {SIMPLE, ADVANCED}

    public final LoadMode loadMode;
    public final int maxSize;
    public final ResizeMode filter;

    public LoadConfig(LoadMode loadMode, int maxSize, ResizeMode filter) {
        this.loadMode = loadMode;
        this.maxSize = maxSize;
        this.filter = filter;
    }
}
