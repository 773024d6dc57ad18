package app.ads;

import ads.nativeview.NativeAdConfig;

/**
 * Has no body of its own; it only supplies the NativeAdConfig.AdEvents type.
 */
public final class AdEventListener implements NativeAdConfig.AdEvents {
}
