package app.ads;

import ads.nativeview.d_2;

/**
 * Has no body of its own; it only supplies the d_2.d_3 type.
 */
public final class AdEventListener implements d_2.d_3 {
}
