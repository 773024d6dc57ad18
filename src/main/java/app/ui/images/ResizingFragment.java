package app.ui.images;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import c.b.k.h_2;

import com.reduceimages.R;

import app.image.source.ImageSource;
import app.ui.resize.ResizeUi;
import f.d.b.b.e.r.g_2;

import java.util.ArrayList;

public class ResizingFragment extends Fragment {
    public String imageUri;
    public ArrayList<ImageSource> tasks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments must hold IMAGE_URI_EXTRA; a null string makes Uri.parse throw.
        imageUri = getArguments().getString("IMAGE_URI_EXTRA");
        FragmentActivity activity = getActivity();
        Uri uri = Uri.parse(imageUri);
        ResizeResultCallback callback = new ResizeResultCallback(this);
        ArrayList<ImageSource> tasks = new ArrayList<>();
        tasks.add(new ImageSource(activity, uri, callback));
        this.tasks = tasks;
        // ResizeUi gets this same list, so later changes to tasks show there too. The old tabs are
        // cleared before the new selection is set up.
        ResizeUi.selectedImages = tasks;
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

    /**
     * Runs from onStart and again from ResizeResultCallback, so it can run more than once for one
     * image.
     */
    public final void startResizing() {
        g_2.c0(getActivity(), tasks);
        ResizeUi.setupTabs( (h_2) getActivity() );
        g_2.l0(getActivity(), true);
    }
}
