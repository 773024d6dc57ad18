/*
 * Shows the image selection screen by inflating its layout. Each time the fragment starts, it
 * loads a small-image native ad, calls showBackArrow with false, and gives the illustration and
 * the button their own click listeners.
 */
package app.ui.images;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.reduceimages.R;

import ads.nativeview.NativeAdConfig;
import app.ads.AdViewConfig;
import app.ui.click.ButtonClickListener;
import app.common.base.core.media.util.MediaUtils;

public class ImageSelectionFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.image_selection_fragment, container, false);
    }

    @Override
    public void onStart() {
        NativeAdConfig.loadNativeAd(
                getActivity(),
                NativeAdConfig.TemplateType.SMALL_IMAGE,
                f.d.b.b.a.f_2.l,
                AdViewConfig.adViewConfig);

        MediaUtils.showBackArrow(getActivity(), false);

        Activity activity = getActivity();
        if(activity != null) {
            // The views are looked up on the activity, not on this fragment's view, so they must
            // already be in the activity's hierarchy when onStart runs.
            View icon = activity.findViewById(R.id.selectImageIcon);
            View button = activity.findViewById(R.id.selectImageButton);

            // The string given to each listener tells the two click sources apart.
            icon.setOnClickListener(new ButtonClickListener(activity, "illustration"));
            button.setOnClickListener(new ButtonClickListener(activity, "button"));
        }

        super.onStart();
    }
}
