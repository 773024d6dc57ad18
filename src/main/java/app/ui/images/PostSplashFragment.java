/*
 * Fragment that only inflates the post-splash layout; it keeps no state, and its onCreate adds
 * nothing to the default.
 */
package app.ui.images;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.reduceimages.R;

public class PostSplashFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.post_splash_dummy_fragment, container, false);
    }
}
