package ads.nativeview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import f.d.b.b.a.u.k_2;
import f.d.b.b.h.a.d5;

/**
 * Loads one native ad for a holder and binds it into the holder's view once it arrives.
 */
public class AdLoader {
  public final NativeAdHolder holder;

  public AdLoader(NativeAdHolder holder) {
    this.holder = holder;
  }

  public void load() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      public void run() {
        Activity activity = holder.activityRef.get();
        if (activity != null) {
          onAdLoaded(activity, d5.load(activity, holder.nativeAd));
        }
      }
    });
  }

  public void onAdLoaded(Activity activity, k_2 ad) {
    ViewGroup adHolder = activity.findViewById(holder.viewIds.holderId);
    if (adHolder == null || activity.isFinishing()) {
      return;
    }
    UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity)
        .inflate(holder.viewIds.layoutId, adHolder, false);
    NativeAdViews.bindNativeAd(ad, adView, holder.templateType, holder.viewIds);
    adHolder.removeAllViews();
    adHolder.addView(adView);
  }
}
