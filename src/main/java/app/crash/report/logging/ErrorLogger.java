package app.crash.report.logging;

import android.util.Log;

/**
 * Writes errors and messages for the crash report to the log.
 */
public class ErrorLogger {
    public static final String TAG = "ErrorLogger";

    public static void log(Throwable error) {
        Log.e(TAG, String.valueOf(error), error);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void log(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
