package app.image.job;

import android.content.Context;

import app.common.base.core.media.model.ImageSize;
import app.common.perf.trace.TraceStarter;
import app.image.loader.ImageInfo;
import app.image.loader.ImageLoaderThread;
import app.image.source.ImageSource;
import app.image.source.ResizeOptions;

import com.google.firebase.perf.metrics.Trace;

/**
 * An atom of work that can be performed immediately.
 * <p>
 * Handles load, resize and save workflow.
 */
public class ImageProcessingJob {

    /**
     * A job moves PENDING, LOADING, RESIZING, then COMPLETED or FAILED.
     */
    public enum JobState {

        PENDING, // Job hasn't started yet
        LOADING, // Current phase is fetching image from uri and reading properties of the image as available
        RESIZING, // Current phase is resizing image
        COMPLETED, // Resized image was saved
        FAILED; // Loading, resizing or saving failed

    }

    /**
     * Static and shared by all jobs, so each new job's constructor replaces the previous trace.
     */
    public static Trace loadTrace;
    public final ImageSource source;
    public ImageSource resultImage;
    public final JobListener manager;
    public final ResizeOptions options;
    public JobState state;
    public String errorMessage;

    /**
     * Creates @ImageProcessingJob using the uri specifed in @ImageSource and performs the resizing tasks required.
     */
    public ImageProcessingJob(final Context context, final ImageSource source, final ResizeOptions options, JobListener manager) {
        this.source = source;
        this.options = options;
        this.manager = manager;
        this.state = JobState.PENDING;

        // load image first
        loadTrace = TraceStarter.start("ImageProcessingJob.loadImageFromUri");
        // Set before the loader thread starts so callbacks always see at least LOADING.
        state = JobState.LOADING;
        ResizeCallback callback = new ResizeCallback(this, context, source);
        // Without a uri the job fails synchronously, inside this constructor.
        if (source.uri == null) {
            callback.onError("No image provided to load");
        } else {
            new ImageLoaderThread(source, context, options, callback).start();
        }
    }

    // Notifies the result panel once every job's result image has its details
    public ImageInfo.ImageInfoCallback jobListener = new ImageInfo.ImageInfoCallback() {
        @Override
        public void onImageInfo(ImageSize size, long fileSize, int orientation, String displayName) {
            boolean loaded = true;

            synchronized (JobQueue.jobs) {
                for (ImageProcessingJob job : JobQueue.jobs) {
                    if (job.resultImage == null || !job.resultImage.isReady()) {
                        loaded = false;
                        break;
                    }
                }
            }

            if (loaded) {
                ResultListener rl = JobQueue.resultListener;
                if (rl != null) {
                    // Assumes the registered listener is app.ui.result.ResultListener; any other type
                    // throws ClassCastException.
                    app.ui.result.ResultListener panel = (app.ui.result.ResultListener) rl;
                    panel.resultPanel.updateView(panel.activity);
                }
            }
        }
    };


    /**
     * State is set before dispatching so the queue scan sees FAILED and this message.
     */
    public final void fail(String errorMessage) {
        state = JobState.FAILED;
        this.errorMessage = errorMessage;
        JobQueue.dispatchResults();

    }

    public interface JobListener {
    }


}
