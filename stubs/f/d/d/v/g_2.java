// Stand-in for Firebase Remote Config's config object (no registry serves Firebase Remote
// Config). Defaults come from an XML resource (d), fetches read the "server": a local values file
// (key=value lines) named by the system property remoteconfig.server; with no such setting or an
// unreadable file the fetch fails, as when offline. Fetched values take effect on activation (a).
package f.d.d.v;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import f.d.d.v.r.m_2;

public class g_2 {
  public static final String SERVER_PROPERTY = "remoteconfig.server";

  public final Context context;
  /** Runs fetches and the settings update off the main thread. */
  public final Executor c;
  /** Reads activated and default values. */
  public final m_2 h;
  /** Values of the last successful fetch, until they are activated. */
  public Map<String, String> fetched;
  public l_2 settings;

  public g_2(Context context, Executor executor) {
    this.context = context;
    this.c = executor;
    this.h = new m_2();
  }

  /** Fetches the server's values. */
  public Task<Void> b() {
    return Tasks.call(c, new Callable<Void>() {
      public Void call() throws IOException {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
          throw new IOException("No config server is set: offline");
        }
        Properties values = new Properties();
        try (Reader reader = new FileReader(server)) {
          values.load(reader);
        }
        Map<String, String> result = new HashMap<>();
        for (String key : values.stringPropertyNames()) {
          result.put(key, values.getProperty(key).trim());
        }
        synchronized (g_2.this) {
          fetched = result;
        }
        return null;
      }
    });
  }

  /** Activates the fetched values; true when there were any. */
  public synchronized Task<Boolean> a() {
    if (fetched == null) {
      return Tasks.forResult(false);
    }
    h.c.clear();
    h.c.putAll(fetched);
    fetched = null;
    return Tasks.forResult(true);
  }

  /** Sets the defaults from an XML resource of entry elements, each with a key and a value. */
  public void d(int xmlResource) {
    Map<String, String> defaults = new HashMap<>();
    try (XmlResourceParser parser = context.getResources().getXml(xmlResource)) {
      String tag = null;
      String key = null;
      String value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
          key = parser.getText().trim();
        } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
          value = parser.getText().trim();
        } else if (event == XmlPullParser.END_TAG) {
          if ("entry".equals(parser.getName()) && key != null) {
            defaults.put(key, value == null ? "" : value);
            key = null;
            value = null;
          }
          tag = null;
        }
      }
    } catch (Exception e) {
      throw new IllegalArgumentException("Can't read the defaults", e);
    }
    h.d.clear();
    h.d.putAll(defaults);
  }

  /** The activated value, else the default, else 0. */
  public double getDouble(String key) {
    for (Map<String, String> values : new Map[]{h.c, h.d}) {
      String value = m_2.e(values, key);
      if (value != null) {
        try {
          return Double.parseDouble(value);
        } catch (NumberFormatException e) {
          // try the next source
        }
      }
    }
    m_2.g(key, "double");
    return 0;
  }
}
