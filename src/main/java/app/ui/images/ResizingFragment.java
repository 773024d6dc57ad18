/*
 * Holds the single image chosen for resizing. onCreate reads its URI from the arguments, wraps it
 * in an ImageSource carrying a ResizeResultCallback, and shares the list with ResizeUi.
 * startResizing shows the preview, sets up the tabs and calls showBackArrow with true. It runs at
 * every onStart and again when ResizeResultCallback receives the image info.
 */
package app.ui.images;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.reduceimages.R;

import app.image.source.ImageSource;
import app.ui.resize.ResizeUi;
import app.common.base.core.media.util.MediaUtils;

import java.util.ArrayList;

public class ResizingFragment extends Fragment {
    public String imageUri;
    public ArrayList<ImageSource> images;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments must hold IMAGE_URI_EXTRA; images is filled only here, so startResizing
        // relies on onCreate having run first.
        imageUri = getArguments().getString("IMAGE_URI_EXTRA");
        FragmentActivity activity = getActivity();
        Uri uri = Uri.parse(imageUri);
        ResizeResultCallback callback = new ResizeResultCallback(this);
        ArrayList<ImageSource> images = new ArrayList<>();
        images.add(new ImageSource(activity, uri, callback));
        this.images = images;
        // ResizeUi gets this same list, so later changes to images show there too. The old tabs are
        // cleared before the new selection is set up.
        ResizeUi.selectedImages = images;
        ResizeUi.tabs.clear();

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.resizing_fragment, container, false);
    }

    @Override
    public void onStart() {
        startResizing();

        super.onStart();
    }

    public final void startResizing() {
        MediaUtils.showPreview(getActivity(), images);
        // The cast requires the host activity to be an AppCompatActivity.
        ResizeUi.setupTabs( (AppCompatActivity) getActivity() );
        MediaUtils.showBackArrow(getActivity(), true);
    }
}
