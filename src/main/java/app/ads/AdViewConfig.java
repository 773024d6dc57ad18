package app.ads;

import com.reduceimages.R;

import ads.nativeview.NativeViewIds;

public class AdViewConfig {

	public static final NativeViewIds adViewConfig;

	// View ids of the native ad layout.
	static {
		// Holder view and layout go to the constructor; the other ids are assigned field by field.
		NativeViewIds viewIds = new NativeViewIds(R.id.nativeAdHolder, R.layout.ad_unified);
		viewIds.g = R.id.appinstall_headline;
		viewIds.h = R.id.appinstall_body;
		viewIds.i = R.id.appinstall_price;
		viewIds.j = R.id.appinstall_stars;
		viewIds.k = R.id.appinstall_app_icon;
		viewIds.f = R.id.appinstall_big_image;
		viewIds.m = R.id.appcontent_body;
		viewIds.l = R.id.contentad_big_image;
		viewIds.d = R.id.ad_call_to_action;
		viewIds.c = R.id.ad_small_image;
		// Assigned last, so the shared config is set only after every id is in place.
		adViewConfig = viewIds;
	}

}
