// Stand-in for Firebase Remote Config's value getter (not served): activated values (c) and
// defaults (d), the words read as true (e) and false (f_3).
package f.d.d.v.r;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class m_2 {
  public static final String TAG = "RemoteConfig";
  public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
  public static final Pattern f_3 = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

  public final Map<String, String> c = new ConcurrentHashMap<>();
  public final Map<String, String> d = new ConcurrentHashMap<>();

  /** The value of key, or null. */
  public static String e(Map<String, String> values, String key) {
    return values.get(key);
  }

  /** A snapshot of the values. */
  public static Map<String, String> b(Map<String, String> values) {
    return new HashMap<>(values);
  }

  /** Records that an activated value was read. */
  public void a(String key, Map<String, String> values) {
    Log.d(TAG, "Activated value read: " + key + "=" + values.get(key));
  }

  public static void g(String key, String type) {
    Log.w(TAG, "No value of type '" + type + "' exists for parameter key '" + key + "'.");
  }
}
