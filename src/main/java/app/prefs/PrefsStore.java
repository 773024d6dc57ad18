/*
 * Caches one SharedPreferences instance in a static field on first use and stores named integer
 * counters in it.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

    public static SharedPreferences getPrefs(Context context) {
        if (prefs != null) {
            return prefs;
        }
        prefs = context.getSharedPreferences(
                "com.reduceimages", Context.MODE_PRIVATE);
        return prefs;
    }

    /**
     * Synchronized, so two concurrent increments never read the same count; apply writes
     * asynchronously.
     */
    public static synchronized void incrementCounter(Context context,String name) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = getPrefs(context).edit();
        int count = prefs.getInt(name, 0);
        editor.putInt(name, count + 1);
        editor.apply();
    }

    public static SharedPreferences prefs;
}
