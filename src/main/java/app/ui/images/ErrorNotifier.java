package app.ui.images;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.reduceimages.R;

/**
 * Shows the resize screens' errors in a dialog.
 */
public class ErrorNotifier {

    public enum ErrorType {INVALID_OPTIONS, MEMORY_WARNING, RESIZE_ERROR}

    /**
     * A null message shows the generic text of its type.
     */
    public static void showError(AppCompatActivity activity, ErrorType type, String message) {
        int title = type == ErrorType.MEMORY_WARNING ? R.string.memory_warning_title : R.string.error_title;
        if (message == null) {
            message = activity.getString(type == ErrorType.RESIZE_ERROR ? R.string.resize_error : R.string.generic_error);
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
