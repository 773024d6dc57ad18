package com.reduceimages;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;

import app.common.base.core.media.util.MediaUtils;
import app.common.perf.trace.TraceStarter;
import app.experiment.fetch.ExperimentFetcher;
import app.main.StartupTask;
import app.nav.StackEntry;
import app.nav.StackListener;
import app.nav.StackMode;
import app.settings.SettingsDefaults;
import app.ui.click.ButtonClickListener;
import app.ui.images.ImageSelectionFragment;
import app.ui.images.PostSplashFragment;
import app.ui.images.ResizingFragment;
import app.ui.resize.PermissionCallback;
import app.ui.resize.ProgressViewListener;
import app.ui.resize.ResizeUi;

/**
 * The start: sets up the services, shows the splash and then the image selection.
 */
public class MainActivity extends AppCompatActivity implements StackListener {
    /**
     * Entries pushed while they wait, such as a pending permission request.
     */
    public final ArrayList<StackEntry> stack = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FirebaseApp.initializeApp(this);
        ExperimentFetcher.setup(R.xml.remote_config_defaults, SettingsDefaults.defaultKeys,
                SettingsDefaults.emptyKeys, new ExperimentFetcher.FetchCallback() {}, false);
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setRequestListeners(Collections.singleton(new ProgressViewListener(this)))
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build();
        // Without native code, so that requests also finish where Fresco's libraries are missing.
        Fresco.initialize(this, config, null, false);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mainContainer, new PostSplashFragment()).commitNow();
            new StartupTask(this).start();
        } else {
            findViewById(R.id.splash).setVisibility(View.GONE);
        }
    }

    /**
     * Ends the splash and shows the image selection.
     */
    public static void animateSplashScreen(final MainActivity activity) {
        final View splash = activity.findViewById(R.id.splash);
        splash.animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
            public void run() {
                splash.setVisibility(View.GONE);
            }
        });
        MediaUtils.showFragment(activity, new ImageSelectionFragment(), StackMode.DONT_ADD_TO_STACK, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ButtonClickListener.PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            MediaUtils.detailsTrace = TraceStarter.start("ImageSource.details");
            Bundle arguments = new Bundle();
            arguments.putString("IMAGE_URI_EXTRA", data.getData().toString());
            ResizingFragment fragment = new ResizingFragment();
            fragment.setArguments(arguments);
            MediaUtils.showFragment(this, fragment, StackMode.ADD_TO_STACK, 0);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        getSupportFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void onStackEntry(StackEntry entry) {
        stack.add(entry);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 3456) {
            return;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i) instanceof PermissionCallback) {
                PermissionCallback callback = (PermissionCallback) stack.remove(i);
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ResizeUi.resizeImages(callback.activity);
                }
                return;
            }
        }
    }
}
