// Stand-in for Google Mobile Ads' UnifiedNativeAdView (not served; ad services are not rebuilt):
// a plain frame that remembers which child shows which asset, and its ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import f.d.b.b.a.u.k_2;

public class UnifiedNativeAdView extends FrameLayout {
  public MediaView mediaView;
  public View headlineView, bodyView, callToActionView, iconView, priceView, starRatingView;
  public k_2 nativeAd;

  public UnifiedNativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setMediaView(MediaView view) { mediaView = view; }
  public MediaView getMediaView() { return mediaView; }
  public void setHeadlineView(View view) { headlineView = view; }
  public View getHeadlineView() { return headlineView; }
  public void setBodyView(View view) { bodyView = view; }
  public View getBodyView() { return bodyView; }
  public void setCallToActionView(View view) { callToActionView = view; }
  public View getCallToActionView() { return callToActionView; }
  public void setIconView(View view) { iconView = view; }
  public View getIconView() { return iconView; }
  public void setPriceView(View view) { priceView = view; }
  public View getPriceView() { return priceView; }
  public void setStarRatingView(View view) { starRatingView = view; }
  public View getStarRatingView() { return starRatingView; }
  /**
   * Here the ad is only stored; the Mobile Ads SDK's setNativeAd also registers the view with the
   * ad for impression and click tracking.
   */
  public void setNativeAd(k_2 ad) { nativeAd = ad; }
}
