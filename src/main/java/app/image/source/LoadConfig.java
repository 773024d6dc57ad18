package app.image.source;

import app.resize.ResizeMode;

/**
 * A resize tab: its mode, its button and its resize form, all three fixed at construction.
 */
public class LoadConfig {
    public enum LoadMode {SIMPLE, ADVANCED}

    public final LoadMode loadMode;
    public final int buttonId;
    public final ResizeMode resizeMode;

    public LoadConfig(LoadMode loadMode, int buttonId, ResizeMode resizeMode) {
        this.loadMode = loadMode;
        this.buttonId = buttonId;
        this.resizeMode = resizeMode;
    }
}
