/*
 * Builds one shared NativeViewIds at class load that maps each part of the native ad layout to its
 * view id. ResultPanel passes it to NativeAdConfig.loadNativeAd. The holder and layout ids are
 * fixed at construction, and the other ids are set as fields afterwards.
 */
package app.ads;

import com.reduceimages.R;

import ads.nativeview.NativeViewIds;

public class AdViewConfig {

	public static final NativeViewIds adViewConfig;

	// View ids of the native ad layout.
	static {
		NativeViewIds viewIds = new NativeViewIds(R.id.nativeAdHolder, R.layout.ad_unified);
		viewIds.headlineId = R.id.appinstall_headline;
		viewIds.appInstallBodyId = R.id.appinstall_body;
		viewIds.priceId = R.id.appinstall_price;
		viewIds.starsId = R.id.appinstall_stars;
		viewIds.iconId = R.id.appinstall_app_icon;
		viewIds.appInstallImageId = R.id.appinstall_big_image;
		viewIds.contentBodyId = R.id.appcontent_body;
		viewIds.contentImageId = R.id.contentad_big_image;
		viewIds.callToActionId = R.id.ad_call_to_action;
		viewIds.smallImageId = R.id.ad_small_image;
		adViewConfig = viewIds;
	}

}
