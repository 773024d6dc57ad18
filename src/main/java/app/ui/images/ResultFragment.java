/*
 * Fragment that inflates the result layout and builds a new ResultPanel for itself on every
 * onResume, so the panel is rebuilt each time the screen comes back.
 */
package app.ui.images;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.reduceimages.R;

import app.ui.result.ResultPanel;

public class ResultFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.result_fragment, container, false);
    }

    @Override
    public void onResume() {
        // The panel is not kept in a field.
        new ResultPanel(this);
        super.onResume();
    }
}
