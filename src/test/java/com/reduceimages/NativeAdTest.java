/*
 * Checks how NativeAdViews.bindNativeAd fills the unified ad layout. Each test inflates
 * R.layout.ad_unified in a started activity, binds one ad with a template type and the shared
 * AdViewConfig, then reads the children's visibility and the asset views the ad view was given.
 * The first test passes null, an empty string and null with the small template, and expects the
 * small media view and the content body, with icon, price and stars gone. The second passes an
 * image wrapping a ColorDrawable, "1.99" and 2.0 with the big template, and expects the big image,
 * install body, icon and price shown, but still no stars.
 */
package com.reduceimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.nativeview.NativeAdConfig;
import ads.nativeview.NativeAdViews;
import app.ads.AdViewConfig;
import f.d.b.b.h.a.d5;

/** Binding a native ad, its media, body, price, rating and icon rules. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    /**
     * Both tests share these strings; the first reads "Headline" and "Install" back from the ad
     * view's headline and call-to-action views.
     */
    static final d5.Assets TEXTS = new d5.Assets() {
        public String e() { return "Headline"; }
        public String g() { return "Body"; }
        public String h() { return "Install"; }
    };

    /**
     * Inflates with a null parent, so the layout root comes back unattached and can be cast
     * straight to UnifiedNativeAdView before bindNativeAd shows, hides and assigns its children.
     */
    static UnifiedNativeAdView bind(MainActivity activity, d5 ad, NativeAdConfig.TemplateType type) {
        UnifiedNativeAdView view = (UnifiedNativeAdView) LayoutInflater.from(activity).inflate(R.layout.ad_unified, null);
        NativeAdViews.bindNativeAd(ad, view, type, AdViewConfig.adViewConfig);
        return view;
    }

    /**
     * A missing id makes findViewById return null, and the call then fails the test with a
     * NullPointerException rather than reporting a visibility.
     */
    static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void smallAdWithoutIconPriceOrRatingShowsTheSmallMediaAndContentBody() {
        MainActivity activity = AppRun.start();
        // The empty string in the price position is expected to hide the price row just as a
        // missing value would.
        UnifiedNativeAdView view = bind(activity, new d5(TEXTS, null, "", null), NativeAdConfig.TemplateType.SMALL_IMAGE);

        assertEquals(View.GONE, shown(view, R.id.appinstall_app_icon));
        assertSame(view.findViewById(R.id.ad_small_image), view.getMediaView());
        assertEquals(View.VISIBLE, shown(view, R.id.ad_small_image));
        assertEquals(View.VISIBLE, shown(view, R.id.appcontent_body));
        assertEquals(View.GONE, shown(view, R.id.appinstall_body));
        assertEquals(View.GONE, shown(view, R.id.appinstall_price));
        assertEquals(View.GONE, shown(view, R.id.appinstall_stars));
        assertEquals("Headline", ((TextView) view.getHeadlineView()).getText().toString());
        assertEquals("Install", ((TextView) view.getCallToActionView()).getText().toString());
    }

    @Test
    public void bigAdWithPriceAndLowRatingShowsVideoMediaAndHidesTheRating() {
        MainActivity activity = AppRun.start();
        // A rating of 2.0 is given, yet the stars are expected gone, so a low rating is treated
        // like none; "1.99" must appear verbatim in the price view.
        d5 ad = new d5(TEXTS, new d5.Image(new ColorDrawable()), "1.99", 2.0);
        UnifiedNativeAdView view = bind(activity, ad, NativeAdConfig.TemplateType.BIG_IMAGE);

        assertEquals(View.VISIBLE, shown(view, R.id.appinstall_app_icon));
        assertEquals(View.VISIBLE, shown(view, R.id.appinstall_big_image));
        assertEquals(View.GONE, shown(view, R.id.ad_small_image));
        assertEquals(View.VISIBLE, shown(view, R.id.appinstall_body));
        assertEquals("1.99", ((TextView) view.getPriceView()).getText().toString());
        assertEquals(View.GONE, shown(view, R.id.appinstall_stars));
        // assertSame checks that bindNativeAd handed this very object to setNativeAd, not a copy
        // or wrapper.
        assertSame(ad, view.nativeAd);
    }
}
