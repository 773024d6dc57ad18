package ads.nativeview;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.crash.report.logging.ErrorLogger;
import f.d.b.b.a.r;
import f.d.b.b.h.a.d5;

/**
 * Binds a native ad's assets into a template view. nativeAd must be a d5, since its headline,
 * body, call to action and icon are read through casts; any other class throws ClassCastException.
 */
public class NativeAdViews {

  /**
   * Makes image children added to the media view adjust their bounds.
   */
  public static ViewGroup.OnHierarchyChangeListener imageBoundsListener =
      new ViewGroup.OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
          // Only children added after this listener is attached are adjusted; children already
          // present keep their setting.
          if (child instanceof ImageView) {
            ((ImageView) child).setAdjustViewBounds(true);
          }
        }

        // Nothing to undo on removal. The listener holds no state, so one shared instance serves
        // every media view.
        @Override
        public void onChildViewRemoved(View parent, View child) {}
      };

  /**
   * Populates a {@link UnifiedNativeAdView} with the data from a native ad.
   *
   * @param nativeAd the object containing the ad's assets
   * @param adView the view to be populated
   */
  public static void bindNativeAd(final f.d.b.b.a.u.k_2 nativeAd,
                                  final UnifiedNativeAdView adView,
                                  final NativeAdConfig.TemplateType templateType,
                                  final NativeViewIds viewIds) {

    // Manually check whether the pricing assets are missing or not.
    boolean missingPriceRating = ((nativeAd.a() == null) || (nativeAd.a().equals(""))) &&
        ((nativeAd.b() == null) || nativeAd.b() == 0);

    // Manually check whether we have an icon to display or not.
    boolean noIcon = (((d5) nativeAd).c == null ||
        ((d5) nativeAd).c.b == null);

    // All three media views are looked up and hidden whatever the template, so the layout must
    // contain each id, and binding again hides whichever one was shown before.
    MediaView largeMediaView = (MediaView) adView.findViewById(viewIds.contentImageId);
    largeMediaView.setVisibility(View.GONE);

    MediaView videoMediaView = (MediaView) adView.findViewById(viewIds.appInstallImageId);
    videoMediaView.setVisibility(View.GONE);

    MediaView mainImageView = (MediaView) adView.findViewById(viewIds.smallImageId);
    mainImageView.setVisibility(View.GONE);

    // missingPriceRating is true only when price and rating are both absent: a price of "" with a
    // rating of 4.0 gives false. BIG_IMAGE always sets a media view; other templates set one only
    // when there is no icon.
    if (templateType == NativeAdConfig.TemplateType.BIG_IMAGE) {
      if (missingPriceRating) {
        adView.setMediaView(largeMediaView);
        largeMediaView.setVisibility(View.VISIBLE);
      } else {
        adView.setMediaView(videoMediaView);
        videoMediaView.setVisibility(View.VISIBLE);
      }

      if (viewIds.adjustImageBounds) {
        adView.getMediaView().setOnHierarchyChangeListener(imageBoundsListener);
      }
    } else {
      if (noIcon) {
        adView.setMediaView(mainImageView);
        mainImageView.setVisibility(View.VISIBLE);
      }
    }

    // Set other ad assets.
    // Set the appropriate view headline asset.
    adView.setHeadlineView(adView.findViewById(viewIds.headlineId));
    TextView headlineView = (TextView) adView.getHeadlineView();
    String headline;
    // A failed remote call is logged and leaves the text null, which shows as empty; binding
    // continues with the other assets.
    try {
      headline = ((d5) nativeAd).a.e();
    } catch (RemoteException e) {
      ErrorLogger.log("", e);
      headline = null;
    }
    headlineView.setText(headline);

    // Set the appropriate view text asset.
    View contentBodyView = adView.findViewById(viewIds.contentBodyId);
    View appInstallBodyView = adView.findViewById(viewIds.appInstallBodyId);

    // The body view follows the same missingPriceRating choice as the media view, so the two stay
    // paired.
    contentBodyView.setVisibility(View.GONE);
    appInstallBodyView.setVisibility(View.GONE);

    if (missingPriceRating) {
      adView.setBodyView(contentBodyView);
      contentBodyView.setVisibility(View.VISIBLE);
    } else {
      adView.setBodyView(appInstallBodyView);
      appInstallBodyView.setVisibility(View.VISIBLE);
    }

    TextView bodyView = (TextView) adView.getBodyView();
    String body;
    try {
      body = ((d5) nativeAd).a.g();
    } catch (RemoteException e) {
      ErrorLogger.log("", e);
      body = null;
    }
    bodyView.setText(body);

    // Set the app button view and text.
    adView.setCallToActionView(adView.findViewById(viewIds.callToActionId));
    Button callToActionView = (Button) adView.getCallToActionView();
    // Starts as null because the catch below does not assign it.
    String callToAction = null;
    try {
      callToAction = ((d5) nativeAd).a.h();
    } catch (RemoteException e) {
      ErrorLogger.log("", e);
    }
    callToActionView.setText(callToAction);

    // Set the app icon, if it's available.
    adView.setIconView(adView.findViewById(viewIds.iconId));
    // When hidden, the icon view keeps any drawable set by an earlier binding.
    if (!noIcon) {
      ((ImageView) adView.getIconView()).setImageDrawable(((d5) nativeAd).c.b);
      adView.getIconView().setVisibility(View.VISIBLE);
    } else {
      adView.getIconView().setVisibility(View.GONE);
    }

    // Set the app price, if it's available.
    adView.setPriceView(adView.findViewById(viewIds.priceId));
    if (nativeAd.a() != null && !nativeAd.a().isEmpty()) {
      adView.getPriceView().setVisibility(View.VISIBLE);
      ((TextView) adView.getPriceView()).setText(nativeAd.a());
    } else {
      adView.getPriceView().setVisibility(View.GONE);
    }

    // Set the app star rating, if it's available and at least 3.4.
    adView.setStarRatingView(adView.findViewById(viewIds.starsId));
    // A rating of 2.0 is hidden here, yet it still makes missingPriceRating false.
    if (nativeAd.b() == null || nativeAd.b().floatValue() < 3.4f) {
      adView.getStarRatingView().setVisibility(View.GONE);
    } else {
      ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.b().floatValue());
      adView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    nativeAd.c().a(new r.a() {
    });

    // Assign native ad object to the native view.
    adView.setNativeAd(nativeAd);
  }

}
