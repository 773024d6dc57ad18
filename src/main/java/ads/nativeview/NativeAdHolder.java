/*
 * Bundles an activity, held weakly, with an ad, template type, view ids and options; only loader
 * is assigned after construction.
 */
package ads.nativeview;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class NativeAdHolder {
  public final WeakReference<Activity> activityRef;
  public final NativeAdConfig.TemplateType templateType;
  public final f.d.b.b.a.f_2 nativeAd;
  public final NativeViewIds viewIds;
  public final NativeAdConfig.ViewOptions options;
  public AdLoader loader;

  public NativeAdHolder(Activity context, NativeAdConfig.TemplateType templateType, f.d.b.b.a.f_2 nativeAd,
                        NativeViewIds viewIds, NativeAdConfig.ViewOptions options) {
    // Held weakly, so activityRef.get() can return null once the activity is collected.
    this.activityRef = new WeakReference<Activity>(context);
    this.templateType = templateType;
    this.nativeAd = nativeAd;
    this.viewIds = viewIds;
    this.options = options;
  }

  /**
   * True exactly when loader is non-null.
   */
  public boolean isLoaded() {
    return loader != null;
  }
}
