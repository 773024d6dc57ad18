// Stand-in for Firebase Remote Config's component (not served): one config per namespace.
package f.d.d.v;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class p {
  public final Context context;
  public final Map<String, g_2> configs = new HashMap<>();

  public p(Context context) {
    this.context = context;
  }

  public synchronized g_2 b(String namespace) {
    g_2 config = configs.get(namespace);
    if (config == null) {
      config = new g_2(context, Executors.newCachedThreadPool());
      configs.put(namespace, config);
    }
    return config;
  }
}
