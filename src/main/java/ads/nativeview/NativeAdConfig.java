package ads.nativeview;

import android.app.Activity;

/**
 * Loads a native ad into a screen's ad holder.
 */
public class NativeAdConfig {

  public enum TemplateType {SMALL_IMAGE, BIG_IMAGE}

  /**
   * Display options of a loaded ad.
   */
  public static class ViewOptions {
  }

  /**
   * Receives the events of a loaded ad.
   */
  public interface AdEvents {
  }

  public static NativeAdHolder loadNativeAd(Activity activity, TemplateType templateType,
                                            f.d.b.b.a.f_2 adSize, NativeViewIds viewIds) {
    NativeAdHolder holder = new NativeAdHolder(activity, templateType, adSize, viewIds, new ViewOptions());
    if (activity == null) {
      return holder;
    }
    holder.loader = new AdLoader(holder);
    holder.loader.load();
    return holder;
  }
}
